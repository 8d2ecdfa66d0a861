package cn.com.valbenia.common.greendao.dbUtils;

/**
 * An email address signed in with before, offered again on the sign-in screen.
 */
public class UserEmailHistory {

    private Long id;
    private String email;

    public UserEmailHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
