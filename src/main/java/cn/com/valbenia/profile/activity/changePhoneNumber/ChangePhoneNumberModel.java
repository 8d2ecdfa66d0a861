/*
 * Sends the change-number SMS request through the shared HTTP service and hands the reply to the
 * caller's observer.
 */
package cn.com.valbenia.profile.activity.changePhoneNumber;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;

import io.reactivex.Observable;

import java.util.HashMap;

public class ChangePhoneNumberModel implements ChangePhoneNumberContract.Model {
    @Override
    public void getBindingTelSMS(HashMap<String, Object> map, BaseObserver<BaseBean> observer) {
        // Uses the shared getTelSMS endpoint; loadData subscribes the observer to the request.
        Observable ob = RetrofitHelper.getHttpService().getTelSMS(map);
        HttpUtils.loadData(ob, observer);
    }
}
