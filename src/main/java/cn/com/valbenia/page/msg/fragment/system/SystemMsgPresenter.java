package cn.com.valbenia.page.msg.fragment.system;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.SystemUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.page.msg.bean.system.SystemMsgBean;
import cn.com.valbenia.page.msg.bean.system.SystemMsgObj;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class SystemMsgPresenter extends SystemMsgContract.Presenter {
    @Override
    void querySystemMsg(String token, String createTime, int state) {
        if (state == 0) {
            // Only the first load shows the dialog; refresh and load-more have their own
            // indicators.
            mView.showNetDialog();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("timeZone", SystemUtil.getTimeZoneRawOffsetToHour());
        // Only load-more sends a cursor; the first load and refresh pass null, and their request
        // carries no createTime key.
        if(state == 2){
            map.put("createTime", createTime);
        }

        mModel.querySystemMsg(map, new BaseObserver<SystemMsgBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SystemMsgBean systemMsgBean) {
                if(mView != null) {
                    mView.hideNetDialog();
                }
                // Both result codes count as success. Any other code shows the returned message,
                // ends the refresh or load-more indicator and leaves the list untouched.
                if (!"00000000".equals(systemMsgBean.getResultCode()) && !"00000001".equals(systemMsgBean.getResultCode())) {
                    ToastUtils.showToast(systemMsgBean.getMsgInfo());
                    if(mView != null) {
                        mView.stopLoading();
                    }
                } else {
                    // state is captured from the call, so each reply is routed by the state of the
                    // request that made it, even if another request is still in flight.
                    List<SystemMsgObj> list = systemMsgBean.getData().getObj();
                    if(state == 0){
                        mView.refreshSystemMsg(list, 0);
                    } else if (state == 1){
                        mView.refreshSystemMsg(list, 1);
                    } else {
                        mView.loadMoreSystemMsg(list);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs before the view is told.
                super.onError(e);
                if(mView != null) {
                    mView.hideNetDialog();
                    // A failed refresh or load-more only stops its indicator; the list shown stays.
                    mView.stopLoading();
                }
            }
        });
    }
}
