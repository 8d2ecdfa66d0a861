/*
 * Builds the request maps for the add, forgot and withdrawal calls, passes each to mModel with a
 * BaseObserver, and turns the reply into navigation, a toast or a view refresh. insertFundPWD and
 * forgotFundPWD show the view's progress dialog before sending; in all three calls both onNext and
 * onError hide it again, guarded by an mView null check. A reply counts as success only when its
 * result code equals "00000000"; any other code just shows the server's msgInfo. What
 * insertFundPWD does on success depends on sourceState, so setSourceState has to run before that
 * call for the setup flow to be taken.
 */
package cn.com.valbenia.profile.activity.addOrForgotSecurityPWD;

import android.content.Intent;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.ActivityManagerUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.profile.activity.SecurityPWDSuccessActivity;
import cn.com.valbenia.profile.activity.setSecurityCode.SetSecurityCodeActivity;
import cn.com.valbenia.profile.activity.smsVerification.SmsVerificationActivity;
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class AddOrForgotSecurityPWDPresenter extends AddOrForgotSecurityPWDContract.Presenter {
    /**
     * Only the value "setup" is tested, in insertFundPWD; the empty default and any other value
     * take the toast-and-refresh branch.
     */
    private String sourceState = "";// 设置状态也重置安全密码状态

    /**
     * Must be called before insertFundPWD to take effect, because the value is read inside that
     * call's success callback.
     */
    public void setSourceState(String sourceState) {
        this.sourceState = sourceState;
    }

    /**
     * Sends every argument under its own key, including both password fields, so any comparison of
     * fundPwd with confirmPwd is left to the server.
     */
    @Override
    void insertFundPWD(String userToken, String optType, String phone, String validateCode, String fundPwd, String confirmPwd, String code) {
        mView.showNetDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", userToken);
        map.put("optType", optType);
        map.put("phone", phone);
        map.put("validateCode", validateCode);
        map.put("fundPwd", fundPwd);
        map.put("confirmPwd", confirmPwd);
        map.put("code", code);

        mModel.insertFundPWD(map, new BaseObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // Constant comes first in equals, so a null result code falls to the else branch
                // instead of throwing.
                if ("00000000".equals(bean.getResultCode())) {
                    // In the setup flow this screen and the two earlier screens are closed, and
                    // the success screen is opened from mView's activity.
                    if ("setup".equals(sourceState)) {
                        Intent intent1 = new Intent(mView.getAc(), SecurityPWDSuccessActivity.class);
                        mView.getAc().startActivity(intent1);
                        // The success activity is started before the three screens are closed, so
                        // the activity reference from getAc is used while its screen is still
                        // open.
                        ActivityManagerUtil.getInstance().finishActivity(SetSecurityCodeActivity.class);
                        ActivityManagerUtil.getInstance().finishActivity(SmsVerificationActivity.class);
                        ActivityManagerUtil.getInstance().finishActivity(AddOrForgotSecurityPWDActivity.class);
                    } else {
                        ToastUtils.showToast(bean.getMsgInfo());
                        if (mView != null) {
                            // Passes 0 to tell the view the password was added; forgotFundPWD
                            // passes 1 for a reset.
                            mView.refreshFundPWD(0);
                        }
                    }
                } else {
                    ToastUtils.showToast(bean.getMsgInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }

            @Override
            protected void onHandleSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Same request as insertFundPWD but without optType; on success the view is refreshed with 1.
     */
    @Override
    void forgotFundPWD(String userToken, String phone, String validateCode, String fundPwd, String confirmPwd, String code) {
        mView.showNetDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", userToken);
        map.put("phone", phone);
        map.put("validateCode", validateCode);
        map.put("fundPwd", fundPwd);
        map.put("confirmPwd", confirmPwd);
        map.put("code", code);

        mModel.forgotFundPWD(map, new BaseObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {

                if (mView != null) {
                    mView.hideNetDialog();
                }
                if ("00000000".equals(bean.getResultCode())) {
                    ToastUtils.showToast(bean.getMsgInfo());
                    mView.refreshFundPWD(1);
                } else {
                    ToastUtils.showToast(bean.getMsgInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }

            @Override
            protected void onHandleSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Always sends the common fields; withdrawType then picks the method-specific fields, and any
     * value other than 1, 2, 3, 5, 6 or 7 sends only the common fields with no withdrawMethod.
     */
    @Override
    void withdrawal(String userToken, String accountId, String currency, boolean agreed, String amount, String cardHolder, String importantNotes,String bankName, String bankCardNo, String
            cardPreFourNum, String cardAfterThreeNum, String cardExpiry,String bsb,String bankBeneficiaryName,String swift,String bankAdress,String cardHolderAdress,
                    String sortCode,String bankBranchName,String skillEmail,String bankBranchProvince,String bankBranchCity,String fundSafePwd,int withdrawType){

        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", userToken);
        map.put("accountId", accountId);
        map.put("currency", currency);
        map.put("agreeed", agreed);
        map.put("amount", amount);
        map.put("importantNotes", importantNotes);
        map.put("fundSafePwd", fundSafePwd);

        // Type 1 sends withdrawMethod "1" with the card holder, the card's first four and last
        // three digits and its expiry.
        if(withdrawType == 1){
            map.put("withdrawMethod", "1");
            map.put("cardHolder", cardHolder);
            map.put("cardPreFourNum", cardPreFourNum);
            map.put("cardAfterThreeNum", cardAfterThreeNum);
            map.put("cardExpiry", cardExpiry);
        }else if(withdrawType == 2){
            map.put("withdrawMethod", "2");
            map.put("region", "Australia");
            map.put("cardHolder", cardHolder);
            map.put("bankName", bankName);
            map.put("bsb", bsb);
            map.put("bankBeneficiaryName", bankBeneficiaryName);
            map.put("swift", swift);
            map.put("bankCardNo", bankCardNo);
        }else if(withdrawType == 3){
            map.put("withdrawMethod", "2");
            map.put("region", "International");
            map.put("cardHolder", cardHolder);
            map.put("bankName", bankName);
            map.put("bankAdress", bankAdress);
            map.put("bankBeneficiaryName", bankBeneficiaryName);
            map.put("bankCardNo", bankCardNo);
            map.put("cardHolderAdress", cardHolderAdress);
            map.put("swift", swift);
            map.put("sortCode", sortCode);
        }else if(withdrawType == 5){
            map.put("withdrawMethod", "31");
            map.put("skillEmail",skillEmail );
        }else if(withdrawType == 7){
            map.put("withdrawMethod", "32");
            map.put("skillEmail",skillEmail );
        }else if(withdrawType == 6){
            map.put("withdrawMethod", "4");
            map.put("cardHolder", cardHolder);
            map.put("bankName", bankName);
            map.put("bankCardNo", bankCardNo);
            map.put("bankBranchProvince",bankBranchProvince);
            map.put("bankBranchCity",bankBranchCity);
            map.put("bankBranchName",bankBranchName);
            map.put("bankBeneficiaryName",bankBeneficiaryName);
        }

        mModel.withdrawal(map, new BaseObserver<WithdrawalBean>() {
            @Override
            public void onNext(WithdrawalBean withdrawalBean) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // Unlike the other two calls, equals is called on the result code itself, and on
                // success the view receives the obj inside the reply's data.
                if(withdrawalBean.getResultCode().equals("00000000")){
                    mView.refreshWithdrawal(withdrawalBean.getData().getObj());
                }else {
                    ToastUtils.showToast(withdrawalBean.getMsgInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }

            @Override
            protected void onHandleSubscribe(Disposable d) {

            }
        });
    }
}
