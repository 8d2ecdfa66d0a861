/*
 * Sends the client-list query by handing the presenter's parameter map to the shared Retrofit
 * service, then passing that call and the caller's observer to HttpUtils.loadData; nothing is
 * stored between calls.
 */
package cn.com.valbenia.profile.activity.iBClients;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.bean.iBClients.IBClientsBean;

import java.util.HashMap;

public class IBClientsModel implements IBClientsContract.Model{

    @Override
    public void queryIBClientsCustomer(HashMap<String, Object> params, BaseObserver<IBClientsBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryIBClientsCustomer(params), observer);
    }
}
