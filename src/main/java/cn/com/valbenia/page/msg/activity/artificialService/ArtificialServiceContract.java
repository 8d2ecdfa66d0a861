/*
 * Ties the support-chat screen's view, model and presenter together. The presenter turns the
 * view's requests into model calls and answers through the View callbacks.
 */
package cn.com.valbenia.page.msg.activity.artificialService;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.page.msg.bean.artificialService.ArtificialServiceBean;
import cn.com.valbenia.page.msg.bean.artificialService.ArtificialServiceObj;

import java.util.HashMap;
import java.util.List;

public interface ArtificialServiceContract {
    interface  View extends BaseView {
        /**
         * Type 0 replaces the shown list; type 1 appends to it.
         */
        void refreshAS(List<ArtificialServiceObj> list, int type);

        void loadMoreAS(List<ArtificialServiceObj> list);

        /** Ends the pull-to-refresh indicator of a request that brought no list; the list shown stays. */
        void stopLoading();
    }
    interface Model extends BaseModel {
        void queryASChatRecord(HashMap<String, Object> map, BaseObserver<ArtificialServiceBean> observer);

        void addASReply(HashMap<String, String> map, BaseObserver<BaseBean> observer);
    }
    abstract class  Presenter  extends BasePresenter<Model, View> {
        /**
         * State 0 is the first load and shows a dialog. Any other state loads an older page before
         * createTime.
         */
        abstract void queryASChatRecord(String token, String createTime, int state);

        abstract void addASReply(String token, String content);
    }
}
