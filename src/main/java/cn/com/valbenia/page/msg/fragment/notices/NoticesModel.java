/*
 * Sends the notices request map through the shared Retrofit service's queryNotices call, and gives
 * that call and the presenter's observer to HttpUtils.loadData.
 */
package cn.com.valbenia.page.msg.fragment.notices;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.msg.bean.notices.NoticesBean;

import java.util.HashMap;

public class NoticesModel implements NoticesContract.Model {

    @Override
    public void queryNotices(HashMap<String, Object> map, BaseObserver<NoticesBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryNotices(map), observer);
    }
}
