/*
 * Ties the notices view, presenter and model together. The presenter takes a token, a publishTime
 * cursor and a state, and builds the map the model sends. It then answers the view with
 * refreshNotices for states 0 and 1, or loadMoreNotices for any other state.
 */
package cn.com.valbenia.page.msg.fragment.notices;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.page.msg.bean.notices.NoticesBean;
import cn.com.valbenia.page.msg.bean.notices.NoticesObj;

import java.util.HashMap;
import java.util.List;

public interface NoticesContract {

    abstract class Presenter extends BasePresenter<NoticesContract.Model, NoticesContract.View> {
        /**
         * State 0 is the first load, 1 a pull-to-refresh and 2 a load-more; an empty publishTime
         * means no cursor.
         */
        abstract void queryNotices(String token, String publishTime, int state);
    }

    interface View extends BaseView {
        void refreshNotices(List<NoticesObj> obj, int state);

        void loadMoreNotices(List<NoticesObj> obj);

        /** Ends the refresh and load-more indicators; the list shown stays. */
        void stopLoading();
    }

    interface Model extends BaseModel {

        void queryNotices(HashMap<String, Object> map, BaseObserver<NoticesBean> observer);
    }
}
