/*
 * Ties together the fund password screen. The Model sends the withdrawal and transfer requests,
 * each as a parameter map, and delivers the parsed bean to the given observer. The Presenter takes
 * the typed values and the password. The View shows the outcome: refreshWithdrawal with a
 * transaction number, or one of the two transfer dialogs.
 */
package cn.com.valbenia.profile.activity.inputPWD;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.page.user.transfer.bean.TransferDealBean;
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBean;

import java.util.HashMap;

/**
 * Contract of the fund password screen, which confirms a withdrawal or a transfer between accounts
 * with the fund password.
 */
public interface InputPWDContract {

    interface View extends BaseView {
        void refreshWithdrawal(String transNumber);

        void showTransferErrorDialog();

        void showTransferSuccessDialog(String tradingCode);
    }

    interface Model extends BaseModel {
        void withdrawal(HashMap<String, Object> map, BaseObserver<WithdrawalBean> observer);

        void goTransfer(HashMap<String, Object> map, BaseObserver<TransferDealBean> observer);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Every withdrawal field arrives as a separate argument, with fundSafePwd among them,
         * while Model.withdrawal takes a single map.
         */
        abstract void withdrawal(String token, String accountCd, String currency, boolean agreeed,
                                 String amount, String optType, String remark, String cardName,
                                 String cardNumber, String cardNum1, String cardNum2, String validity,
                                 String withdrawAddress, String issueUser, String withdrawPayAddressEntity,
                                 String bankNumber, String retBankAddress, String partnerMerId,
                                 String operCode, String isXinxi, String province, String city,
                                 String fundSafePwd, int i);

        /**
         * Only the password is passed in for a transfer, so any other transfer fields must come
         * from the Presenter's own state.
         */
        abstract void goTransfer(String password);
    }
}
