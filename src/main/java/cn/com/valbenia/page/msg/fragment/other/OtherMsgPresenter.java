package cn.com.valbenia.page.msg.fragment.other;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.SystemUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.page.msg.bean.other.OtherMsgBean;
import cn.com.valbenia.page.msg.bean.other.OtherMsgObj;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class OtherMsgPresenter extends OtherMsgContract.Presenter {
    @Override
    void queryOtherMsg(String token, String createTime, int state) {
        if (state == 0) {
            mView.showNetDialog();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        // An empty createTime, sent by the first load and refresh, leaves the key out; any other
        // value, as from load-more, is sent as the cursor.
        if(!"".equals(createTime)){
            map.put("createTime", createTime);
        }
        // Sent on every request, whatever the state.
        map.put("timeZone", SystemUtil.getTimeZoneRawOffsetToHour());
        mModel.queryOtherMsg(map, new BaseObserver<OtherMsgBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OtherMsgBean otherMsgBean) {
                if(mView != null) {
                    mView.hideNetDialog();
                }
                // Both result codes count as success. Any other code shows the returned message,
                // ends the refresh or load-more indicator and leaves the list untouched.
                if (!"00000000".equals(otherMsgBean.getResultCode()) && !"00000001".equals(otherMsgBean.getResultCode())) {
                    ToastUtils.showToast(otherMsgBean.getMsgInfo());
                    if(mView != null) {
                        mView.stopLoading();
                    }
                } else {
                    // state is captured from the call, so each reply is routed by the state of the
                    // request that made it, even if another request is still in flight.
                    List<OtherMsgObj> list = otherMsgBean.getData().getObj();
                    if(state == 0){
                        mView.refreshOtherMsg(list, 0);
                    } else if (state == 1){
                        mView.refreshOtherMsg(list, 1);
                    } else {
                        mView.loadMoreOtherMsg(list);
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
