/*
 * Ties together the other-messages list: the presenter turns a login token, an optional createTime
 * cursor and a state into a Model query, then passes the reply to the View's refresh or load-more
 * method.
 */
package cn.com.valbenia.page.msg.fragment.other;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.page.msg.bean.other.OtherMsgBean;
import cn.com.valbenia.page.msg.bean.other.OtherMsgObj;

import java.util.HashMap;
import java.util.List;

public interface OtherMsgContract {
    interface Model extends BaseModel {
        void queryOtherMsg(HashMap<String, Object> params, BaseObserver<OtherMsgBean> observer);
    }

    interface View extends BaseView {
        /**
         * state matches the presenter's: 0 for the first load, 1 for pull-to-refresh; both replace
         * the whole list.
         */
        void refreshOtherMsg(List<OtherMsgObj> list, int state);
        void loadMoreOtherMsg(List<OtherMsgObj> list);
        /** Ends the refresh and load-more indicators; the list shown stays. */
        void stopLoading();
    }

    public abstract class Presenter extends BasePresenter<Model, View> {
        abstract void queryOtherMsg(String token,  String createTime, int state);
    }
}
