/*
 * Sends the query map through the app's Retrofit service. HttpUtils.loadData then hands the
 * CommissionData response, or the error, to the observer that the presenter supplies.
 */
package cn.com.valbenia.profile.fragment.iBCommissionCompleted;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.bean.CommissionData;

import java.util.HashMap;

public class IBCommissionCompletedModel implements IBCommissionCompletedContract.Model{

    @Override
    public void queryIBCommission(HashMap<String, Object> map, BaseObserver<CommissionData> baseObserver) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryIBCommission(map), baseObserver);
    }
}
