/*
 * Builds request maps from the login token and passes them to MsgModel, turning the activity's
 * calls into server requests. The two read-status updates send the token they are given and do
 * nothing with the reply. queryPersonalInfo reads the token from the stored user itself and, when
 * the result code is 00000000 or V00000, copies the returned username into the stored user's true
 * name and saves it.
 */
package cn.com.valbenia.page.msg.activity.msg;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.signals.bean.personalInfo.PersonalInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class MsgPresenter extends MsgContract.Presenter {

    @Override
    void updateSystemRead(String token) {
        HashMap<String,Object> map = new HashMap<>();
        // The server key is "token"; the same key is used in all three requests.
        map.put("token",token);
        mModel.updateSystemRead(map, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                // result is not handled
                if ("00000000".equals(bean.getResultCode())) {
                }
            }
        });
    }

    @Override
    void updateOtherRead(String token) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("token",token);
        mModel.updateOtherRead(map, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                // result is not handled
                if ("00000000".equals(bean.getResultCode())) {
                }
            }
        });
    }

    @Override
    void queryPersonalInfo() {
        HashMap<String,String> map = new HashMap<>();
        UserInfoDetail userInfo = DbManager.getInstance().getUserInfo();
        map.put("token",userInfo.getLoginToken());
        mModel.queryPersonalInfo(map, new BaseObserver<PersonalInfoBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PersonalInfoBean personalInfoBean) {
                if (personalInfoBean.getResultCode().equals("00000000") || personalInfoBean.getResultCode().equals("V00000")) {
                    // The user row is read again when the response arrives and written back with
                    // the DAO's update, which changes the existing row rather than inserting one.
                    UserInfoDetail userInfo = DbManager.getInstance().getUserInfo();
                    userInfo.setTrueName(personalInfoBean.getData().getObj().getUsername());
                    DbManager.getInstance().getDao().getUserInfoDetailDao().update(userInfo);
                }
            }
        });
    }
}
