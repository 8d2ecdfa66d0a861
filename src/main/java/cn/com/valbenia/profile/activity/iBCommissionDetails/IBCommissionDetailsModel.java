/*
 * Sends the commission-details request: the parameter map goes to the HTTP service's
 * queryIBCommissionDetails call, and HttpUtils.loadData runs the resulting Observable so that the
 * response or error reaches the given BaseObserver.
 */
package cn.com.valbenia.profile.activity.iBCommissionDetails;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.bean.iBCommissionDetails.IBCommissionDetailsBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class IBCommissionDetailsModel implements IBCommissionDetailsContract.Model{
    @Override
    public void queryIBCommissionDetails(HashMap<String, Object> params, BaseObserver<IBCommissionDetailsBean> observer) {
        Observable observable = RetrofitHelper.getHttpService().queryIBCommissionDetails(params);
        HttpUtils.loadData(observable, observer);
    }
}
