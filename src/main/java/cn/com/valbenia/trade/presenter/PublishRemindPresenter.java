/*
 * Publishes a product reminder: it shows a loading dialog, sends the user token, time, content,
 * product code and the device time zone offset through the model, then hides the dialog and either
 * refreshes the view or shows the server message as a toast.
 */
package cn.com.valbenia.trade.presenter;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.SystemUtil;
import cn.com.valbenia.common.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 功能: 发布提醒
 */

public class PublishRemindPresenter extends PublishRemindContract.Presenter {

    @Override
    public void publishProductRemind(String userToken, String remindTime, String content, String productCode){
        mView.showNetDialog();
        HashMap<String, Object> reqParams = new HashMap<>();
        reqParams.put("userToken",userToken);
        reqParams.put("remindTime",remindTime);
        reqParams.put("content",content);
        reqParams.put("productCode",productCode);
        // The device's raw time zone offset, converted to hours by SystemUtil, is sent along with
        // remindTime.
        reqParams.put("timeZone", SystemUtil.getTimeZoneRawOffsetToHour());
        mModel.publishProductRemind(reqParams, new BaseObserver<BaseBean>() {
            @Override
            public void onHandleSubscribe(Disposable d) {

            }
            @Override
            public void onNext(BaseBean bean) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // Only this exact result code counts as success; any other code, including null,
                // shows msgInfo as a toast and leaves the page as it is.
                if ("00000000".equals(bean.getResultCode())) {
                    if (mView != null) {
                        mView.refreshCurrentPage();
                    }
                } else {
                    ToastUtils.showToast(bean.getMsgInfo());
                }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                }
            }
        });
    }
}
