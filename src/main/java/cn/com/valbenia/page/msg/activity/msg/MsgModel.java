/*
 * Performs the message screen's network calls: each method asks RetrofitHelper for the HTTP
 * service, builds that endpoint's Observable from the given map, and hands it with the caller's
 * observer to HttpUtils.loadData. The map contents come entirely from MsgPresenter, which supplies
 * the token.
 */
package cn.com.valbenia.page.msg.activity.msg;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.signals.bean.personalInfo.PersonalInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class MsgModel implements MsgContract.Model {

    @Override
    public void queryPersonalInfo(HashMap<String,String> map, BaseObserver<PersonalInfoBean> observer) {
        Observable observable = RetrofitHelper.getHttpService()
                .queryPersonalInfo(map);
        HttpUtils.loadData(observable, observer);
    }

    @Override
    public void updateSystemRead(HashMap<String,Object> map, BaseObserver<BaseBean> observer) {
        Observable observable = RetrofitHelper.getHttpService()
                .updateSystemRead(map);
        HttpUtils.loadData(observable, observer);
    }

    @Override
    public void updateOtherRead(HashMap<String,Object> map, BaseObserver<BaseBean> observer) {
        Observable observable = RetrofitHelper.getHttpService()
                .updateOtherRead(map);
        HttpUtils.loadData(observable, observer);
    }
}
