package cn.com.valbenia.page.msg.fragment.other;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.msg.bean.other.OtherMsgBean;

import java.util.HashMap;

public class OtherMsgModel implements OtherMsgContract.Model {
    @Override
    public void queryOtherMsg(HashMap<String, Object> params, BaseObserver<OtherMsgBean> observer) {
        // Sends params to the queryOtherMsg call. The result or error is delivered to observer.
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryOtherMsg(params), observer);
    }
}
