/*
 * Requests trading attributes for the given symbols and passes the returned list to the view. It
 * reads the stored user record, builds a parameter map, turns it into JSON, wraps that JSON string
 * as the single data field of an outer JSON object, and posts it through the model. The loading
 * dialog shown first is hidden on either a response or an error.
 */
package cn.com.valbenia.trade.presenter;

import android.text.TextUtils;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.socket.data.ProductsAttrData;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能: 产品的规格
 */

public class ContractAttrPresenter extends ContractAttrContract.Presenter {

    @Override
    public void tradeProductAttr(String symbols) {
        mView.showNetDialog();
        Gson gson = new Gson();
        UserInfoDetail userInfoDetail = DbManager.getInstance().getUserInfo();
        HashMap params = new HashMap();
        // Account fields are added only when an account code exists and the MT4 state is not "4";
        // otherwise only symbols is sent. Here the state string is parsed as an integer.
        if(!TextUtils.isEmpty(userInfoDetail.getAccountCd()) && !"4".equals(userInfoDetail.getMt4State())){
            params.put("login",userInfoDetail.getAccountCd());
            params.put("accountType",Integer.valueOf(userInfoDetail.getMt4State()));
            params.put("token",userInfoDetail.getLoginToken());
            params.put("serverId",userInfoDetail.getServerId());
        }
        params.put("symbols",symbols);

        HashMap<String, Object> reqParams = new HashMap<>();
        // The parameters are encoded twice: symbols "A" with no account gives the body
        // {"data":"{\"symbols\":\"A\"}"}.
        reqParams.put("data", gson.toJson(params));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(reqParams));
        mModel.tradeProductAttr(body, new BaseObserver<ProductsAttrData>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }
            @Override
            public void onNext(ProductsAttrData productsAttrData) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // The view is refreshed only when the response code is 200; any other code just
                // closes the dialog.
                if(productsAttrData.getCode() == 200){
                    if (mView != null) {
                        mView.refreshData(productsAttrData.getObj());
                    }
                }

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




}
