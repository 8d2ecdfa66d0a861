/*
 * Runs a deposit in two chained requests once the bank list is loaded. getBankList fills bankList
 * and tells the view through freshBank. goApplyOrder creates the order and, on success, calls
 * goNext, which sends the chosen bank's code for that order number, opens the returned page in
 * HtmlActivity and finishes the current screen. The view sets the deposit details through the
 * setters beforehand, and every request reads the token from DbManager at call time. Subscriptions
 * go to mRxManager.
 */
package cn.com.valbenia.page.deposit.payToDay;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.page.deposit.data.DepositData;
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean;
import cn.com.valbenia.page.deposit.data.ThaiBanListBean;
import cn.com.valbenia.page.deposit.data.ThaiBanListObj;
import cn.com.valbenia.page.html.HtmlActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Deposit through a Thai bank: lists the banks of the channel, applies for the deposit order and
 * then asks the chosen bank's payment page for it, which opens in the web screen.
 */
public class PayToDayPresenter extends PayToDayContract.Presenter {

    /**
     * Read by both the order and the pre-order request, so a value set before goApplyOrder reaches
     * both; if it is never set, "0.00" is sent.
     */
    private String orderAmount = "0.00";
    private String couponId;
    private String userCouponId;
    private String mt4AccountId;
    private String currency;
    private String rate = "1.00";
    private String reallyAmount = "0.00";
    /**
     * Index into bankList chosen by the view; it is not checked when set, only clamped in goNext.
     */
    private int selectBankPosition = 0;
    private String orderNum;
    /**
     * Final, so clearing and refilling keeps the same list object that getBankList_2 hands out,
     * and a reference the view holds sees each reload.
     */
    private final List<ThaiBanListObj> bankList = new ArrayList<>();

    /**
     * A null token is sent as an empty string, so the map never holds null here.
     */
    private String loginToken() {
        String token = DbManager.getInstance().getUserInfo().getLoginToken();
        return token == null ? "" : token;
    }

    @Override
    public void getBankList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", loginToken());
        // The bank list is requested for the current currency, so it reflects whatever currency
        // was set before this call.
        map.put("currency", currency == null ? "" : currency);
        mModel.getBankList(map, new BaseObserver<ThaiBanListBean>() {
            @Override
            public void onHandleSubscribe(Disposable d) {
                mRxManager.add(d);
            }

            @Override
            public void onNext(ThaiBanListBean bean) {
                if (!"00000000".equals(bean.getResultCode())) {
                    ToastUtils.showToast(bean.getMsgInfo());
                    return;
                }
                // The list is cleared only after a successful result code, so a failed reload
                // keeps the banks already loaded.
                bankList.clear();
                if (bean.getData() != null && bean.getData().getObj() != null) {
                    bankList.addAll(bean.getData().getObj());
                }
                if (mView != null) {
                    mView.freshBank();
                }
            }
        });
    }

    @Override
    public void goApplyOrder() {
        // With no banks loaded nothing is sent, because goNext needs a bank code; the tap then has
        // no visible effect.
        if (bankList.isEmpty()) {
            return;
        }
        // The dialog stays up through both the order and the pre-order; on success it is hidden
        // only in goNext's response.
        mView.showNetDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", loginToken());
        map.put("currency", currency == null ? "" : currency);
        map.put("accountId", mt4AccountId == null ? "" : mt4AccountId);
        map.put("amount", orderAmount);
        map.put("couponId", couponId == null ? "" : couponId);
        map.put("userCouponId", userCouponId == null ? "" : userCouponId);
        mModel.createOrder(map, new BaseObserver<DepositData>() {
            @Override
            public void onHandleSubscribe(Disposable d) {
                mRxManager.add(d);
            }

            @Override
            public void onNext(DepositData data) {
                // On failure the dialog is hidden here, because goNext will not run.
                if (!"00000000".equals(data.getResultCode())) {
                    if (mView != null) {
                        mView.hideNetDialog();
                    }
                    ToastUtils.showToast(data.getMsgInfo());
                    return;
                }
                // The order number is stored in a field because goNext reads it from there, not
                // from a parameter.
                orderNum = data.getData().getObj().getOrderNum();
                goNext();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }
        });
    }

    @Override
    public void goNext() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", loginToken());
        map.put("currency", currency == null ? "" : currency);
        map.put("accountId", mt4AccountId == null ? "" : mt4AccountId);
        map.put("orderNo", orderNum == null ? "" : orderNum);
        map.put("amount", orderAmount);
        // The selected position is clamped to the last bank, so position 5 with 3 banks uses index
        // 2. When goNext is reached from goApplyOrder, the list holds at least one bank.
        String bankCode = bankList.get(Math.min(selectBankPosition, bankList.size() - 1)).getBankCode();
        map.put("bankCode", bankCode == null ? "" : bankCode);
        mModel.preOrder(map, new BaseObserver<PayToDayPreOrderBean>() {
            @Override
            public void onHandleSubscribe(Disposable d) {
                mRxManager.add(d);
            }

            @Override
            public void onNext(PayToDayPreOrderBean bean) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // A success code with no data is treated as a failure and shown as a toast.
                if (!"00000000".equals(bean.getResultCode()) || bean.getData() == null) {
                    ToastUtils.showToast(bean.getMsgInfo());
                    return;
                }
                // The web screen gets the pre-order's content as its url, the deposit title, and
                // isNeedBack and isNeedFresh both false. A dataType of "2" maps to tradeType 3,
                // and any other value maps to -1.
                Bundle bundle = new Bundle();
                bundle.putString("url", bean.getData().getObj().getContent());
                bundle.putString("title", mView.getAc().getString(R.string.deposit));
                bundle.putInt("tradeType", TextUtils.equals(bean.getData().getObj().getDataType(), "2") ? 3 : -1);
                bundle.putBoolean("isNeedBack", false);
                bundle.putBoolean("isNeedFresh", false);
                openActivity(HtmlActivity.class, bundle);
                // The deposit screen is finished once the web page is launched, so it is no longer
                // on the back stack behind the page.
                mView.getAc().finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, so callers see every later reload of the bank list.
     */
    public List<ThaiBanListObj> getBankList_2() {
        return bankList;
    }

    public void setSelectBankPosition(int selectBankPosition) {
        this.selectBankPosition = selectBankPosition;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getMt4AccountId() {
        return mt4AccountId;
    }

    public void setMt4AccountId(String mt4AccountId) {
        this.mt4AccountId = mt4AccountId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getReallyAmount() {
        return reallyAmount;
    }

    public void setReallyAmount(String reallyAmount) {
        this.reallyAmount = reallyAmount;
    }
}
