package cn.com.valbenia.page.msg.fragment.system;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.page.msg.bean.system.SystemMsgBean;
import cn.com.valbenia.page.msg.bean.system.SystemMsgObj;

import java.util.HashMap;
import java.util.List;

public interface SystemMsgContract {
    interface Model extends BaseModel {
        void querySystemMsg(HashMap<String, Object> params, BaseObserver<SystemMsgBean> observer);
    }

    interface View extends BaseView {
        /**
         * state matches the presenter's: 0 for the first load, 1 for pull-to-refresh; both replace
         * the whole list.
         */
        void refreshSystemMsg(List<SystemMsgObj> list, int state);
        void loadMoreSystemMsg(List<SystemMsgObj> list);
        /** Ends the refresh and load-more indicators; the list shown stays. */
        void stopLoading();
    }

    public abstract class Presenter extends BasePresenter<SystemMsgContract.Model, SystemMsgContract.View> {
        abstract void querySystemMsg(String token,  String createTime, int state);
    }
}
