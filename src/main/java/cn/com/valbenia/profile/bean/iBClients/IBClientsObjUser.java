package cn.com.valbenia.profile.bean.iBClients;

/**
 * The person behind a client account of the IB.
 */
public class IBClientsObjUser {

    private String real_name;

    public String getReal_name() { return real_name; }
    public void setReal_name(String real_name) { this.real_name = real_name; }
}
