/*
 * Handles the product details screen's actions that need a login: adding the product to or
 * removing it from the user's optional list, and opening the new-order screen. editProd checks the
 * login and then calls updOptionalProd with 1 or 0, chosen from netBean's current flag. The
 * request goes either to the ST service as JSON or to the default service as a map. Only a success
 * code copies the edited list into the shared TradeDataUtils list and redraws the button through
 * the activity. startNewOrderActivity uses the activity's clickAble field as a two-second lock and
 * may send the user to account management instead. Both set KLineDataUtils flags before leaving
 * the screen.
 */
package cn.com.valbenia.trade.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.StAccountInfoDetail;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.BaseData;
import cn.com.valbenia.common.socket.data.ShareSymbolData;
import cn.com.valbenia.common.utils.ClickUtil;
import cn.com.valbenia.common.utils.GsonUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.common.view.dialog.BaseDialog;
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity;
import cn.com.torrovo.page.user.login.LoginActivity;
import cn.com.valbenia.trade.activity.NewOrderActivity;
import cn.com.valbenia.trade.activity.ProductDetailsActivity;
import cn.com.valbenia.trade.bean.ProductDetailsNetBean;
import cn.com.valbenia.trade.bean.kchart.ChartTypeBean;
import cn.com.valbenia.trade.kchart.KLineDataUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 类描述：产品详情
 */

public class ProductDetailsModel {
    /**
     * Screen used for the loading dialog, navigation, the Rx disposables and redrawing the
     * optional button.
     */
    private ProductDetailsActivity activity;

    /**
     * Product shown on the screen; its nameEn identifies the symbol and its optional flag decides
     * between adding and removing.
     */
    private ProductDetailsNetBean netBean;

    private List<ChartTypeBean> chartTypeList;
    private List<String> chartNameList, subChartNameList;

    public String[] chartNames = new String[]{"BOLL", "BBI", "MIKE", "MA"};
    public String[] subChartNames = new String[]{"KD", "CCI", "RSI", "KDJ", "MACD"};
    public boolean isFirstRequest = true;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    public int index = 0;

    public ProductDetailsModel(ProductDetailsActivity activity, ProductDetailsNetBean netBean, List<ChartTypeBean> chartTypeList, List<String> chartNameList, List<String> subChartNameList) {
        this.activity = activity;
        this.netBean = netBean;
        this.chartTypeList = chartTypeList;
        this.chartNameList = chartNameList;
        this.subChartNameList = subChartNameList;
    }

    /**
     * An add value of 1 appends this product to the optional list, and any other value removes it.
     * A copy of the shared list from TradeDataUtils is edited before the request is sent, and the
     * shared list takes the change only when the server accepts it.
     */
    private void updOptionalProd(int add) {
        activity.showNetDialog();
        // The change is made on a copy, so a failed or rejected request leaves the shared list as
        // it was.
        ArrayList<ShareSymbolData> optionalList = new ArrayList<>(TradeDataUtils.getInstance().getOptionalList());
        HashMap<String, Object> map = new HashMap<>();

        // Adding looks up the full symbol entry by matching nameEn. If no symbol matches, the list
        // is unchanged but the request is still sent.
        if (add == 1) {
            CopyOnWriteArrayList<ShareSymbolData> symbolList = TradeDataUtils.getInstance().getSymbolList();
            for (int i = 0; i < symbolList.size(); i++) {
                ShareSymbolData bean = symbolList.get(i);
                if (bean.getSymbol().equals(netBean.getNameEn())) {
                    optionalList.add(bean);
                    break;
                }
            }
        } else {
            // Only the first entry with a matching symbol is removed.
            for (int j = 0; j < optionalList.size(); j++) {
                if (optionalList.get(j).getSymbol().equals(netBean.getNameEn())) {
                    optionalList.remove(j);
                    break;
                }
            }
        }

        // Builds a comma-terminated string, so symbols A and B give "A,B," and an empty list gives
        // "".
        String symbols = "";
        for (int k = 0; k < optionalList.size(); k++) {
            symbols = symbols + optionalList.get(k).getSymbol();
            symbols = symbols + ",";
        }
        map.put("symbols", symbols);

        //当前网络连接的账户信息
        if (DbManager.getInstance().getUserInfo().isStLogin()){
            StAccountInfoDetail stAccountInfo = DbManager.getInstance().getStAccountInfo();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("accountId", stAccountInfo.getAccountId());
            jsonObject.addProperty("symbols", symbols);
            RequestBody body = RequestBody.Companion.create(jsonObject.toString(), MediaType.Companion.get("application/json"));
            HttpUtils.loadData(RetrofitHelper.getStHttpService().updSTOptionalProd(body), new BaseObserver<BaseData>() {

                @Override
                protected void onHandleSubscribe(Disposable d) {
                    // The subscription is added to the activity's Rx manager, which ties the
                    // request to that screen.
                    activity.getRxManager().add(d);
                }

                @Override
                public void onNext(BaseData result) {
                    LogUtils.w(GsonUtil.INSTANCE.buildGson().toJson(result));
                    activity.hideNetDialog();
                    ToastUtils.showToast(result.getMsgInfo());
                    // On the ST path both "00000000" and "200" count as success. The message is
                    // shown as a toast whatever the code.
                    if ("00000000".equals(result.getResultCode()) || result.getResultCode().equals("200")) {
                        // Clearing and refilling changes the shared list in place, so everything
                        // holding that list sees the new contents.
                        TradeDataUtils.getInstance().getOptionalList().clear();
                        TradeDataUtils.getInstance().getOptionalList().addAll(optionalList);
                        // An add value of 1 marks the product as optional and 0 clears the mark,
                        // which flips the next editProd call.
                        netBean.setAddOptional(add != 0);
                        LogUtils.w("----------");
                        activity.initEditProdBg();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // After the base error handling only the dialog is hidden. Neither the shared
                    // list nor the flag changes.
                    super.onError(t);
                    activity.hideNetDialog();
                }
            });
        }else {
            // Other accounts send the login and token with the symbols in a parameter map to the
            // default service.
            UserInfoDetail userInfo = DbManager.getInstance().getUserInfo();
            map.put("login", userInfo.getAccountCd());
            map.put("token", userInfo.getLoginToken());


            HttpUtils.loadData(RetrofitHelper.getHttpService().updOptionalProd(map), new BaseObserver<BaseData>() {

                @Override
                protected void onHandleSubscribe(Disposable d) {
                    activity.getRxManager().add(d);
                }

                @Override
                public void onNext(BaseData result) {
                    activity.hideNetDialog();
                    ToastUtils.showToast(result.getMsgInfo());
                    // Here only "00000000" is accepted. Any other code stops after the toast and
                    // keeps the old list.
                    if (!"00000000".equals(result.getResultCode())) {
                        return;
                    }
                    TradeDataUtils.getInstance().getOptionalList().clear();
                    TradeDataUtils.getInstance().getOptionalList().addAll(optionalList);
                    netBean.setAddOptional(add != 0);
                    activity.initEditProdBg();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    activity.hideNetDialog();
                }
            });
        }

    }

    /**
     * Returns at once when ClickUtil.isFastClick() is false. Otherwise it sends users who are not
     * logged in to the login screen.
     */
    public void editProd() {
        if (!ClickUtil.isFastClick()) {
            return;
        }
        if (!DbManager.getInstance().isLogin()) {
            // Flags are set before leaving for login, as on the other screen-leaving paths.
            KLineDataUtils.isJumpToHKLine = false;
            KLineDataUtils.isStartActivity = true;
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return;
        }
        //编辑自选合约列表
        if (netBean.isAddOptional()) {
            updOptionalProd(0);
        } else {
            updOptionalProd(1);
        }

    }

    /**
     * tradeType is passed on unchanged as the "trade_type" extra, with the product's nameEn as
     * "product_name".
     */
    public void startNewOrderActivity(final int tradeType) {
        if (!DbManager.getInstance().isLogin()) {
            activity.openActivity(LoginActivity.class);
            return;
        }
        // Clears clickAble and posts a reset 2000 ms later on the current thread's looper. Calls
        // in between do nothing, whichever branch was taken.
        if (activity.clickAble) {
            activity.clickAble = false;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    activity.clickAble = true;
                }
            }, 2000);

            // An mt4State of "4" shows a one-button dialog instead of the order screen. Confirming
            // it opens account management with is_from set to 2.
            if ("4".equals(DbManager.getInstance().getUserInfo().getMt4State())) {
                new BaseDialog(activity)
                        .setConfirmStr(activity.getResources().getString(R.string.login))
                        .setMsg(activity.getResources().getString(R.string.you_must_be_trade))
                        .showDeleteButton()
                        .singleButton(true)
                        .setButtonListener(new BaseDialog.CancelButtonListener() {
                            @Override
                            public void onConfirmButtonListener() {
                                KLineDataUtils.isJumpToHKLine = false;
                                KLineDataUtils.isStartActivity = true;
                                Bundle bundle = new Bundle();
                                bundle.putInt("is_from", 2);
                                activity.startActivity(new Intent(activity, AccountManagerActivity.class).putExtras(bundle));
                            }

                            @Override
                            public void onCancelButtonListener() {

                            }
                        })
                        .show();
                return;
            }

            // Flags are set before opening the order screen.
            KLineDataUtils.isJumpToHKLine = false;
            KLineDataUtils.isStartActivity = true;
            Intent intent = new Intent(activity, NewOrderActivity.class);
            intent.putExtra("trade_type", tradeType);
            intent.putExtra("product_name", netBean.getNameEn());
            activity.startActivity(intent);
        }
    }

}
