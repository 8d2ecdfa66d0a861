/*
 * Declares the MVP contract for the message screen: the Model sends three requests, each taking a
 * parameter map and a result observer; the View adds nothing to BaseView; and the Presenter offers
 * package-private calls that MsgActivity makes, taking the login token when a read status is
 * updated.
 */
package cn.com.valbenia.page.msg.activity.msg;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.signals.bean.personalInfo.PersonalInfoBean;

import java.util.HashMap;

public interface MsgContract {
    interface Model extends BaseModel {
        void queryPersonalInfo(HashMap<String,String> map, BaseObserver<PersonalInfoBean> observer);

        void updateSystemRead(HashMap<String,Object> map , BaseObserver<BaseBean> observer);

        void updateOtherRead(HashMap<String,Object> map , BaseObserver<BaseBean> observer);
    }

    interface View extends BaseView {
    }

    public abstract class Presenter extends BasePresenter<MsgContract.Model, MsgContract.View> {
        abstract void queryPersonalInfo();

        abstract void updateSystemRead(String token);

        abstract void updateOtherRead(String token);
    }
}
