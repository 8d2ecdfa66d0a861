/*
 * Sends each chat request through HttpUtils.loadData on the Retrofit service and hands the
 * response to the presenter's observer.
 */
package cn.com.valbenia.page.msg.activity.artificialService;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.msg.bean.artificialService.ArtificialServiceBean;

import java.util.HashMap;

public class ArtificialServiceModel implements ArtificialServiceContract.Model {

    @Override
    public void queryASChatRecord(HashMap<String, Object> map, BaseObserver<ArtificialServiceBean> observer) {
        HttpUtils.loadData(RetrofitHelper.getHttpService().queryASChatRecord(map), observer);
    }

    @Override
    public void addASReply(HashMap<String, String> map, BaseObserver<BaseBean> observer) {
        // Replies go out through the service's getCSReply call.
        HttpUtils.loadData(RetrofitHelper.getHttpService().getCSReply(map), observer);
    }
}
