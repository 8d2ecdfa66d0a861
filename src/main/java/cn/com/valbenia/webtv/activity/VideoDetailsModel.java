/*
 * Passes a parameter map to the list endpoint of the shared HTTP service and hands the reply to
 * the caller's observer.
 */
package cn.com.valbenia.webtv.activity;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.webtv.bean.YtVideoBean;

import java.util.HashMap;

public class VideoDetailsModel implements VideoDetailsContract.Model {
    @Override
    public void queryWebTVList(HashMap<String, Object> map, BaseObserver<YtVideoBean> observer) {
        // The map goes to the service unchanged, so the presenter must fill in the key the server
        // expects.
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryWebTVList(map), observer);
    }
}
