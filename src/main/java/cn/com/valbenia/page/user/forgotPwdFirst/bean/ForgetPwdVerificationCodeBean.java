package cn.com.valbenia.page.user.forgotPwdFirst.bean;

import cn.com.valbenia.common.base.BaseBean;

/**
 * Response type extending BaseBean whose payload is a ForgetPwdVerificationCodeData; getData
 * returns null until setData runs.
 */
public class ForgetPwdVerificationCodeBean extends BaseBean {
    private ForgetPwdVerificationCodeData data;

    public ForgetPwdVerificationCodeData getData() {
        return data;
    }

    public void setData(ForgetPwdVerificationCodeData data) {
        this.data = data;
    }
}
