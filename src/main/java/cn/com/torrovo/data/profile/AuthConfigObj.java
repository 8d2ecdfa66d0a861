package cn.com.torrovo.data.profile;

/**
 * How the user verifies a sensitive action: validateType (0 identity verification first, 2 SMS,
 * otherwise e-mail), the e-mail used, and whether an authenticator app is bound (totpBindStatus 1).
 */
public class AuthConfigObj {

    private String email;
    private Integer totpBindStatus;
    private Integer validateType;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getTotpBindStatus() {
        return totpBindStatus;
    }

    public void setTotpBindStatus(Integer totpBindStatus) {
        this.totpBindStatus = totpBindStatus;
    }

    public Integer getValidateType() {
        return validateType;
    }

    public void setValidateType(Integer validateType) {
        this.validateType = validateType;
    }
}
