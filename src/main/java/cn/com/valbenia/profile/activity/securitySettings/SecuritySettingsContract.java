/*
 * Defines the security settings contract. The presenter's two requests, removing the phone number
 * and checking for a funds password, each become a model call with a map and an observer. Their
 * outcomes reach the view as loginOut or refreshwhetherSetUpFundsPWD.
 */
package cn.com.valbenia.profile.activity.securitySettings;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.profile.bean.whetherSetUpFundsPWD.WhetherSetUpFundsPWDBean;

import java.util.HashMap;

public interface SecuritySettingsContract {

    interface Model extends BaseModel {
        void deletePhone(HashMap<String, Object> params, BaseObserver<BaseBean> observer);
        void whetherSetUpFundsPWD(HashMap<String, Object> params, BaseObserver<WhetherSetUpFundsPWDBean> observer);

    }

    interface View extends BaseView {
        void loginOut();

        void refreshwhetherSetUpFundsPWD(String obj);

    }

    /**
     * Its methods are package-private, so only classes in this package, such as the activity, can
     * call them.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        abstract void deletePhone(String userId);

        abstract void whetherSetUpFundsPWD(String userToken);
    }
}
