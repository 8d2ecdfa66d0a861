/*
 * Builds the request map from the fragment's arguments, sends it through the model, and routes the
 * response by state. State 0 is the first load or a search, state 1 is a pull-to-refresh, and any
 * other value is load-more. A failed request or a non-matching result code ends the view's
 * indicators.
 */
package cn.com.valbenia.profile.fragment.iBClientsActive;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.profile.bean.iBClients.IBClientsBean;
import cn.com.valbenia.profile.bean.iBClients.IBClientsObj;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class IBClientsActivePresenter extends IBClientsActiveContract.Presenter {


    @Override
    void queryIBClientsCustomer(String userId, int status, int mt4AccountId, int pageNo, int pageSize, String condition, int state) {
        // Only state 0 opens the blocking dialog, because refresh and load-more already show their
        // own indicators.
        if (state == 0) {
            mView.showNetDialog();
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("status", status);
        param.put("mt4AccountId", mt4AccountId);
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        param.put("condition", condition);

        // The observer's callbacks read state from the enclosing call, so each request keeps its
        // own routing even when several requests are pending.
        mModel.queryIBClientsCustomer(param, new BaseObserver<IBClientsBean>() {
            @Override
            public void onNext(IBClientsBean ibClientsBean) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // Only a result code equal to this literal counts as success. Anything else shows
                // the server's msgInfo as a toast and calls stopLoading, which also steps back
                // pageNo if a load-more is running.
                if ("00000000".equals(ibClientsBean.getResultCode())) {
                    List<IBClientsObj> mList = ibClientsBean.getData().getObj();
                    if (state == 0) {
                        mView.refreshIBClientsCustomer(mList, 0);
                    } else if (state == 1) {
                        mView.refreshIBClientsCustomer(mList, 1);
                    } else {
                        mView.loadMoreIBClientsCustomer(mList);
                    }
                } else {
                    ToastUtils.showToast(ibClientsBean.getMsgInfo());
                    if (mView != null) {
                        mView.stopLoading();
                    }
                }
            }

            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The dialog is hidden on failure too, because a state-0 request opened it, and
                // the refresh or load-more indicator ends.
                if (mView != null) {
                    mView.hideNetDialog();
                    mView.stopLoading();
                }
            }

        });
    }

}
