/*
 * Hands the query map to the HTTP service's queryIBLevelUsers call, then passes that call and the
 * presenter's observer to HttpUtils.loadData; the response is not processed here.
 */
package cn.com.valbenia.profile.fragment.iBLevelRebates;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.bean.iBLevel.IBLevelBean;

import java.util.HashMap;

public class IBLevelRebatesModel implements IBLevelRebatesContract.Model {

    @Override
    public void queryIBLevelUsers(HashMap<String, Object> params, BaseObserver<IBLevelBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryIBLevelUsers(params), observer);
    }

}
