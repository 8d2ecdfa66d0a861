/*
 * Builds the request map for one page of commissions and sends it through the model. The answer
 * goes back to the view by state: 0 is the first load and shows a dialog, 1 is a pull-to-refresh,
 * and any other value is a load-more. The list reaches the view only when the result code equals
 * the value checked in onNext. Otherwise the server's message is shown as a toast and stopLoading
 * ends the indicators.
 */
package cn.com.valbenia.profile.fragment.iBCommissionCompleted;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.profile.bean.CommissionData;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class IBCommissionCompletedPresenter extends IBCommissionCompletedContract.Presneter{
    @Override
    public void queryIBCommission(String token, int mt4AccountId,int status, String queryFrom, String queryTo, int pageNo, int pageSize, int state) {
        // Only the first load shows the blocking dialog, but every answer hides it, and so do
        // errors.
        if(state ==0){
            mView.showNetDialog();
        }
        // These keys are the field names that the model passes straight to the HTTP service.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token",token);
        map.put("mt4AccountId",mt4AccountId);
        map.put("status",status);
        map.put("queryFrom",queryFrom);
        map.put("queryTo",queryTo);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        mModel.queryIBCommission(map, new BaseObserver<CommissionData>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommissionData commissionData) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                if ("00000000".equals(commissionData.getResultCode())) {
                    List<CommissionData.CommissionBean> list = commissionData.getData().getObj();
                    // Any state other than 0 or 1 is treated as load-more, so it appends rows
                    // instead of replacing them.
                    if (state == 0) {
                        mView.refreshIBCommission(list, 0);
                    }else if(state==1){
                        mView.refreshIBCommission(list, 1);
                    }else {
                        mView.loadMoreIBCommission(list);
                    }
                } else {
                    ToastUtils.showToast(commissionData.getMsgInfo());
                    if (mView != null) {
                        mView.stopLoading();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog is hidden and the refresh or load-more indicator ends. The
                // view gets no list callback.
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                    mView.stopLoading();
                }
            }
        });
    }
}
