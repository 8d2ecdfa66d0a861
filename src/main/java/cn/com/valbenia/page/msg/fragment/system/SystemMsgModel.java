package cn.com.valbenia.page.msg.fragment.system;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.msg.bean.system.SystemMsgBean;

import java.util.HashMap;

public class SystemMsgModel implements SystemMsgContract.Model {
    @Override
    public void querySystemMsg(HashMap<String, Object> params, BaseObserver<SystemMsgBean> observer) {
        // Sends params to the querySystemMsg call. The result or error is delivered to observer.
        HttpUtils.loadData(RetrofitHelper.getHttpService().querySystemMsg(params), observer);
    }
}
