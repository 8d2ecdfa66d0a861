package cn.com.valbenia.page.user.forgotPwdFirst.bean;

/**
 * Middle layer of the verification-code response, holding its ForgetPwdVerificationCodeObj, which
 * is null until set.
 */
public class ForgetPwdVerificationCodeData {
    private ForgetPwdVerificationCodeObj obj;

    public ForgetPwdVerificationCodeObj getObj() {
        return obj;
    }

    public void setObj(ForgetPwdVerificationCodeObj obj) {
        this.obj = obj;
    }
}
