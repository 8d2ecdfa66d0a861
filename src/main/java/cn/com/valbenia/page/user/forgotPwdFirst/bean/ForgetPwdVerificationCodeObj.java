package cn.com.valbenia.page.user.forgotPwdFirst.bean;

/**
 * smsCodeId names the verification code that was sent.
 */
public class ForgetPwdVerificationCodeObj {
    private String smsCodeId;

    public String getSmsCodeId() {
        return smsCodeId;
    }

    public void setSmsCodeId(String smsCodeId) {
        this.smsCodeId = smsCodeId;
    }
}
