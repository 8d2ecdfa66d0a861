/*
 * Sends the reminder parameters through the default HTTP service, and the caller's observer
 * receives the result and any error.
 */
package cn.com.valbenia.trade.model;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.trade.presenter.PublishRemindContract;

import java.util.HashMap;

public class PublishRemindModel implements PublishRemindContract.Model {

    @Override
    public void publishProductRemind(HashMap<String, Object> params, BaseObserver<BaseBean> baseObserver) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().publishProductRemind(params),baseObserver);
    }
}
