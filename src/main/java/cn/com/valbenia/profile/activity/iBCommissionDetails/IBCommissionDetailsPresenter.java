/*
 * Builds the commission-details request from the view's arguments, sends it through the model and
 * routes the response back to the view by state code. States 0 and 1 go to refreshDetails, and any
 * other value goes to loadMoreDetails. A failed result code or an error only hides the dialog and
 * ends the loading indicators through stopLoading.
 */
package cn.com.valbenia.profile.activity.iBCommissionDetails;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.profile.bean.iBCommissionDetails.IBCommissionDetailsBean;
import cn.com.valbenia.profile.bean.iBCommissionDetails.IBCommissionDetailsObjResultList;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class IBCommissionDetailsPresenter extends IBCommissionDetailsContract.Presenter{
    @Override
    void queryIBCommissionDetails(String token, int mt4AccountId, String queryFrom, String queryTo, int pageNo, int pageSize, int state) {
        // Only the first load shows the blocking dialog; refresh and load-more rely on the refresh
        // layout's own indicators.
        if(state == 0) {
            mView.showNetDialog();
        }
        // The state code is not sent; it only picks the view callback once the response arrives.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token",token);
        params.put("mt4AccountId",mt4AccountId);
        params.put("queryFrom",queryFrom);
        params.put("queryTo",queryTo);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        mModel.queryIBCommissionDetails(params, new BaseObserver<IBCommissionDetailsBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IBCommissionDetailsBean bean) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // Only this result code counts as success; any other code shows the response's
                // message and only ends the refresh or load-more indicator.
                if ("00000000".equals(bean.getResultCode())) {
                    if (bean.getData().getObj() != null) {
                        List<IBCommissionDetailsObjResultList> list = bean.getData().getObj().getResultList();
                        if(state == 0){
                            mView.refreshDetails(list,0);
                        }else if(state == 1){
                            mView.refreshDetails(list,1);
                        } else{
                            mView.loadMoreDetails(list);
                        }
                    }else{
                        // A successful response without an obj is passed on as a null list, which
                        // the view treats as no data: the empty view for a refresh, the end of the
                        // data for a load-more.
                        if(state == 0){
                            mView.refreshDetails(null,0);
                        }else if(state == 1){
                            mView.refreshDetails(null,1);
                        } else{
                            mView.loadMoreDetails(null);
                        }
                    }
                }else {
                    ToastUtils.showToast(bean.getMsgInfo());
                    if (mView != null) {
                        mView.stopLoading();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null) {
                    mView.hideNetDialog();
                    // On an error the rows already shown stay; only the dialog and the indicators
                    // end.
                    mView.stopLoading();
                }
            }
        });
    }
}
