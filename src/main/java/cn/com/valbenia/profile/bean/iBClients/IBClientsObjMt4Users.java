/*
 * Plain holder for one client trading account. Every field, including the balance, is kept as text
 * exactly as received.
 */
package cn.com.valbenia.profile.bean.iBClients;

/**
 * The trading account of a client of the IB: its login, contact details, currency and balance.
 */
public class IBClientsObjMt4Users {

    private String login;
    private String phone;
    private String email;
    private String currency;
    /**
     * Balance is a String, so it must be parsed before any arithmetic; for example, "100.50"
     * parses to 100.5.
     */
    private String balance;

    public String getLogin() { return login; }
    public void setLogin(String login) { this.login = login; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getBalance() { return balance; }
    public void setBalance(String balance) { this.balance = balance; }
}
