/*
 * Sends the request map to the HTTP service's queryIBClientsCustomer call, and lets
 * HttpUtils.loadData run it and deliver the response to the given observer.
 */
package cn.com.valbenia.profile.fragment.iBClientsActive;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.bean.iBClients.IBClientsBean;

import java.util.HashMap;

public class IBClientsActiveModel implements IBClientsActiveContract.Model {

    @Override
    public void queryIBClientsCustomer(HashMap<String, Object> param, BaseObserver<IBClientsBean> baseObserver) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryIBClientsCustomer(param), baseObserver);
    }

}
