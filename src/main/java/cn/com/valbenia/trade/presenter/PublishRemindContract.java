/*
 * Declares the MVP contract for publishing a product reminder: the presenter takes the user token,
 * reminder time, content and product code, the model sends them as a parameter map, and the view
 * reloads its page on success.
 */
package cn.com.valbenia.trade.presenter;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;

import java.util.HashMap;

public interface PublishRemindContract {
    abstract class Presenter extends BasePresenter<Model,View> {
        public abstract void publishProductRemind(String userToken, String remindTime, String content, String productCode);
    }
    interface View extends BaseView{
        void refreshCurrentPage();
    }
    interface Model extends BaseModel {
        void publishProductRemind(HashMap<String, Object> reqParams, BaseObserver<BaseBean> observer);
    }
}
