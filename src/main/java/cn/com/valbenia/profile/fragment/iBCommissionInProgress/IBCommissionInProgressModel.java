/*
 * Builds the commission query call from the request map and passes it, with the presenter's
 * observer, to HttpUtils.loadData.
 */
package cn.com.valbenia.profile.fragment.iBCommissionInProgress;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.bean.CommissionData;

import java.util.HashMap;

public class IBCommissionInProgressModel implements IBCommissionInProgressContract.Model {

    @Override
    public void queryIBCommission(HashMap<String, Object> map, BaseObserver<CommissionData> callBack) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryIBCommission(map), callBack);
    }
}
