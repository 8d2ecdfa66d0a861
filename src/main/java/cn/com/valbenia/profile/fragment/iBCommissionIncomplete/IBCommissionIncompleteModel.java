/*
 * Sends the commission query and apply requests: each method passes the presenter's parameter map
 * unchanged to the matching Retrofit service call, then hands that call, together with the
 * presenter's observer, to HttpUtils.loadData.
 */
package cn.com.valbenia.profile.fragment.iBCommissionIncomplete;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.bean.CommissionData;

import java.util.HashMap;

public class IBCommissionIncompleteModel implements IBCommissionIncompleteContract.Model {

    @Override
    public void queryIBCommission(HashMap<String, Object> map, BaseObserver<CommissionData> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryIBCommission(map), observer);
    }

    @Override
    public void applyIBCommission(HashMap<String, Object> map, BaseObserver<BaseBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().applyIBCommission(map),observer);
    }
}
