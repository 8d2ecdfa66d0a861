/*
 * Contract linking the change-number screen, its presenter and its model: the presenter asks the
 * model to request a binding SMS and then tells the view to move on.
 */
package cn.com.valbenia.profile.activity.changePhoneNumber;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;

import java.util.HashMap;

/**
 * 变更手机号
 */
public interface ChangePhoneNumberContract {

    interface View extends BaseView {
        void proceedNextPage();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The area arguments are stored under phoneCountryCode and code, and type selects the kind
         * of SMS.
         */
        abstract void getBindingTelSMS(String userTel, String phoneCountryCode, String code, String type);
    }

    interface Model extends BaseModel {
        void getBindingTelSMS(HashMap<String, Object> map, BaseObserver<BaseBean> observer);
    }
}
