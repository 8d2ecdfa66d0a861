/*
 * Declares the split for setting or resetting the fund password and submitting a withdrawal. The
 * presenter turns the activity's plain arguments into maps, and the model sends each map to its
 * endpoint and reports to an observer. The view hears back through refreshFundPWD for password
 * calls and through refreshWithdrawal for a withdrawal, which carries the server's transaction
 * number.
 */
package cn.com.valbenia.profile.activity.addOrForgotSecurityPWD;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBean;

import java.util.HashMap;

public interface AddOrForgotSecurityPWDContract {
    interface Model extends BaseModel {
        void insertFundPWD (HashMap<String, Object> map, BaseObserver<BaseBean> observer);
        void forgotFundPWD (HashMap<String, Object> map, BaseObserver<BaseBean> observer);
        void withdrawal(HashMap<String, Object> map, BaseObserver<WithdrawalBean> observer);
    }

    interface View extends BaseView {
        /**
         * The activity treats source 0 as the cue to continue according to its source state; other
         * values only close the screen.
         */
        void refreshFundPWD(int source);
        void refreshWithdrawal(String wdTraxNo);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void insertFundPWD(String loginToken,String type,String mobileNumber,String verificationCode,String fundPwd,String confirmPwd,String telCode);
        abstract void forgotFundPWD(String loginToken,String mobileNumber,String verificationCode,String fundPwd,String confirmPwd,String telCode);

        /**
         * Parameters are filled by position, not by type: the activity passes the chosen
         * withdrawal type's amount, name and notes in the X1-named slots, and an empty string in
         * every slot that type does not use.
         */
        abstract void withdrawal(String loginToken,
                                 String accountCd,
                                 String currencyType,
                                 boolean isAgreeed,
                                 String amountX1,
                                 String nameOnCardX1,
                                 String importantNotesX1,
                                 String australianBankNameX2,
                                 String bankAccountNumberX2,
                                 String first4DigitsX1,
                                 String last3DigitsX1,
                                 String cardExpiryX1,
                                 String bsbX2,
                                 String bankBeneficiaryNameX2,
                                 String swiftX2,
                                 String bankAddressX3,
                                 String accountHolderAddressX3,
                                 String aBASortCodeX3,
                                 String bankBranchX6,
                                 String skrillNetellerEmailX5,
                                 String bankBranchRegionX61,
                                 String bankBranchRegionX62,
                                 String strPwd,
                                 int withdrawalType);
    }
}
