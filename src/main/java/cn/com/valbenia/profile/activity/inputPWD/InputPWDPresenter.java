/*
 * Builds request maps for withdrawals and transfers and turns the responses into view callbacks.
 * withdrawal takes 24 positional arguments; it always sends the base fields, and the last argument
 * chooses which of the rest are copied under server keys and which withdrawMethod is sent.
 * goTransfer reads the account codes and amount from public fields that the activity fills from
 * its extras, plus the user id from DbManager. Both show the network dialog before the call and
 * hide it in onNext or onError, then route the result code to a success callback, the transfer
 * error dialog or a toast of the server message.
 */
package cn.com.valbenia.profile.activity.inputPWD;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.page.user.transfer.bean.TransferDealBean;
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class InputPWDPresenter extends InputPWDContract.Presenter{

    /**
     * Set by the activity from its extras; null becomes "" in the transfer map, and this value
     * also stands in for a missing trading code.
     */
    public String amount;
    public String selectToAccountCode;
    public String selectFromAccountCode;

    @Override
    void withdrawal(String token,String accountCd,String currency,boolean agreeed,
                    String amount,//取款额
                String  optType,//取款银行卡持有人
                String  remark,//重要注意
                String  cardName,//银行卡名称
                String  cardNumber,//银行卡号
                String  cardNum1,//银行卡号前四位（提交信用卡银行卡号用）
                String  cardNum2,//银行卡号后三位（提交信用卡银行卡号用）
                String  validity,//信用卡有效期
                String  withdrawAddress,//澳元银行编码（BSB）
                String  issueUser,//收款人名称
                String  withdrawPayAddressEntity,//SWIFT代码
                String  bankNumber,//开户行地址
                String  retBankAddress,//账户持有人地址
                String  partnerMerId,//Sort Code
                String  operCode,//支行名称
                String  isXinxi,//Skrill/Neteller邮箱
                String  province,//取款银行省
                String  city,//取款银行市
                String  fundSafePwd,//资金安全码（校验用）
                int i) {
        // Shown before the request is built and hidden again in onNext or onError.
        mView.showNetDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken",token);
        map.put("accountId",accountCd);
        map.put("currency",currency);
        // These keys go with every withdrawal; the branches below add the keys for each type.
        map.put("agreeed",agreeed);
        map.put("amount",amount);
        map.put("importantNotes",remark);
        map.put("fundSafePwd",fundSafePwd);
        // Each branch sends only the slots it reads, and the other arguments are dropped. For
        // example, i==2 sends bsb from withdrawAddress and swift from withdrawPayAddressEntity,
        // while i==3 shares withdrawMethod "2" but sends region "International" and sortCode
        // instead. A value of i not listed here adds no type-specific keys.
        if (i==1){//信用卡取款
            map.put("withdrawMethod","1");
            map.put("cardHolder",optType);
            map.put("cardPreFourNum",cardNum1);
            map.put("cardAfterThreeNum",cardNum2);
            map.put("cardExpiry",validity);
        } else if (i==2){//澳元电汇取款
            map.put("withdrawMethod","2");
            map.put("region","Australia");
            map.put("cardHolder",optType);
            map.put("bankName",cardName);
            map.put("bsb",withdrawAddress);
            map.put("bankBeneficiaryName",issueUser);
            map.put("swift",withdrawPayAddressEntity);
            map.put("bankCardNo",cardNumber);

        } else if (i==3){//国际电汇取款
            map.put("withdrawMethod","2");
            map.put("region","International");
            map.put("cardHolder",optType);
            map.put("bankName",cardName);
            map.put("bankAdress",bankNumber);
            map.put("bankBeneficiaryName",issueUser);
            map.put("bankCardNo",cardNumber);
            map.put("cardHolderAdress",retBankAddress);
            map.put("swift",withdrawPayAddressEntity);
            map.put("sortCode",partnerMerId);

        } else if (i==5){
            // Types 5 and 7 both send the email under "skillEmail" and differ only in the
            // withdrawMethod value.
            map.put("withdrawMethod","31");
            map.put("skillEmail",isXinxi);
        } else if (i==7){
            map.put("withdrawMethod","32");
            map.put("skillEmail",isXinxi);
        } else if (i==6){
            // province and city arrive already split from the activity's branch-region string.
            map.put("withdrawMethod","4");
            map.put("cardHolder",optType);
            map.put("bankName",cardName);
            map.put("bankCardNo",cardNumber);
            map.put("bankBranchProvince",province);
            map.put("bankBranchCity",city);
            map.put("bankBranchName",operCode);
            map.put("bankBeneficiaryName",issueUser);
        }
        mModel.withdrawal(map, new BaseObserver<WithdrawalBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WithdrawalBean bean) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // Success only when the result code equals this exact string; the response's data
                // obj then becomes the number shown by refreshWithdrawal, and any other code shows
                // the server's msgInfo as a toast.
                if (bean.getResultCode().equals("00000000")) {
                    mView.refreshWithdrawal(bean.getData().getObj());
                } else {
                    ToastUtils.showToast(bean.getMsgInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the dialog is hidden here; the view gets no withdrawal callback on a failed
                // request.
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }

        });
    }

    @Override
    void goTransfer(String password) {
        // Read at call time, so the transfer uses the user id as stored when Next is tapped.
        UserInfoDetail userInfo = DbManager.getInstance().getUserInfo();

        HashMap<String, Object> map = new HashMap<>();
        map.put("loginUserId",userInfo.getUserId());
        map.put("optType",1);
        map.put("fundPwd",password);
        // Null fields become "" so every key is always present in the request.
        map.put("formMt4Account",selectFromAccountCode==null?"":selectFromAccountCode);
        map.put("transferAmount",amount==null?"":amount);
        map.put("toMt4Account",selectToAccountCode==null?"":selectToAccountCode);
        // Here the dialog is shown after the map is built, not before as in withdrawal; nothing
        // between the two depends on that order.
        mView.showNetDialog();
        mModel.goTransfer(map, new BaseObserver<TransferDealBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TransferDealBean bean) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // Three outcomes: the success code opens the success dialog with the trading code,
                // the second compared code opens the error dialog, and any other code shows the
                // server's msgInfo.
                if (bean.getResultCode().equals("V00000")) {
                    String tradingCode = bean.getData().getObj().getTradingCode();
                    // If the response has no trading code, the amount is shown instead, so a
                    // transfer of "100" shows "100" in the success message.
                    if (tradingCode == null){
                        tradingCode = amount;
                    }
                    if(mView!=null){
                        mView.showTransferSuccessDialog(tradingCode);
                    }
                }else if (bean.getResultCode().equals("V10027")){
                    if(mView!=null){
                        mView.showTransferErrorDialog();
                    }
                } else {
                    ToastUtils.showToast(bean.getMsgInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Like withdrawal, a failed request only hides the dialog and shows no transfer
                // dialog.
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }

        });
    }
}
