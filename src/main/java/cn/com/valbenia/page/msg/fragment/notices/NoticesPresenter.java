package cn.com.valbenia.page.msg.fragment.notices;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.SystemUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.page.msg.bean.notices.NoticesBean;
import cn.com.valbenia.page.msg.bean.notices.NoticesObj;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class NoticesPresenter extends NoticesContract.Presenter {
    @Override
    void queryNotices(String token, String publishTime, int state) {
        // Only the first load shows the blocking dialog; refresh and load more use the layout's
        // own indicators.
        if (state == 0) {
            mView.showNetDialog();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        // An empty publishTime is left out, so the server returns the newest page.
        if (!"".equals(publishTime)) {
            map.put("publishTime", publishTime);
        }
        map.put("timeZone", SystemUtil.getTimeZoneRawOffsetToHour());
        mModel.queryNotices(map, new BaseObserver<NoticesBean>() {


            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NoticesBean bean) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // Only this result code hands data to the view; any other shows the server's
                // message, ends the refresh or load-more indicator and leaves the list as it is.
                if ("00000000".equals(bean.getResultCode())) {
                    List<NoticesObj> obj = bean.getData().getObj();
                    if (state == 0) {
                        mView.refreshNotices(obj, 0);
                    } else if (state == 1) {
                        mView.refreshNotices(obj, 1);
                    } else {
                        // Any state other than 0 or 1 is treated as load more.
                        mView.loadMoreNotices(obj);
                    }
                } else {
                    ToastUtils.showToast(bean.getMsgInfo());
                    if (mView != null) {
                        mView.stopLoading();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hides the dialog on errors too, so a failed first load does not leave it on
                // screen, and ends a failed refresh's or load-more's indicator.
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                    mView.stopLoading();
                }
            }
        });
    }
}
