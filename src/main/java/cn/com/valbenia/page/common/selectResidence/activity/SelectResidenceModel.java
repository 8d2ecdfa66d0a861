/*
 * Implements the model by passing the parameter map unchanged to the HTTP service's residence
 * request and letting HttpUtils.loadData deliver the response to the given observer.
 */
package cn.com.valbenia.page.common.selectResidence.activity;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.common.selectResidence.bean.ResidenceBean;

import java.util.HashMap;

public class SelectResidenceModel implements SelectResidenceContract.Model {
    @Override
    public void queryResidence(HashMap<String, Object> params, BaseObserver<ResidenceBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryResidence(params), observer);
    }
}
