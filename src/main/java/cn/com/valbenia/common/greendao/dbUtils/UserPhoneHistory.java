package cn.com.valbenia.common.greendao.dbUtils;

/**
 * A phone number signed in with before, offered again on the sign-in screen.
 */
public class UserPhoneHistory {

    private Long id;
    private String phoneNumber;

    public UserPhoneHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
