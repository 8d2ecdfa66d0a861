/*
 * Defines the three roles for the security password change: the view shows the screen and can be
 * told to refresh, the presenter takes the raw field values, and the model sends a prepared map
 * and reports back through a BaseObserver.
 */
package cn.com.valbenia.profile.activity.changeSecurityPWD;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;

import java.util.HashMap;

public interface ChangeSecurityPWDContract {

    abstract class Presenter extends BasePresenter<Model, View> {

        abstract void updateFundPWD(String userToken, String optType, String oldFundPwd, String fundPwd, String confirmPwd);
    }

    interface Model extends BaseModel {

        void updateFundPWD(HashMap<String, Object> hashMap, BaseObserver<BaseBean> observer);
    }

    interface View extends BaseView {

        void refreshFundPWD();
    }
}
