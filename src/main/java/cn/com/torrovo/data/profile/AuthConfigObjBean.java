package cn.com.torrovo.data.profile;

/**
 * How the user verifies a sensitive action (get-auth-config): validateType (0 identity verification
 * first, 2 SMS, otherwise e-mail), whether an authenticator app is bound (totpBindStatus 1), and the
 * contact details the code goes to: email and phone (with its dialling code and country).
 */
public class AuthConfigObjBean {

    private String email;
    private String phone;
    private String phoneCode;
    private String phoneCountryCode;
    private Integer totpBindStatus;
    private Integer validateType;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }
}
