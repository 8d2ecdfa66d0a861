/*
 * Turns the fragment's query and apply arguments into request maps, sends them through the model,
 * and routes each reply back to the view. A query's state decides both whether the network dialog
 * shows and which view callback receives the list. An apply that succeeds makes the view reload
 * its first page.
 */
package cn.com.valbenia.profile.fragment.iBCommissionIncomplete;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.profile.bean.CommissionData;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class IBCommissionIncompletePresenter extends IBCommissionIncompleteContract.Presneter {

    @Override
    public void queryIBCommission(String token, int mt4AccountId,int status,String queryFrom,String queryTo,int page, int pageSize, int state) {
        // Only state 0 shows the dialog, while the reply hides it for every state; refresh and
        // load-more use the refresh widget's own indicators.
        if (state == 0){
            mView.showNetDialog();
        }
        // The map goes to the HTTP service unchanged, so these key names are the request's field
        // names; status is 0 in every call the fragment makes.
        HashMap<String,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("mt4AccountId",mt4AccountId);
        map.put("status",status);
        map.put("queryFrom",queryFrom);
        map.put("queryTo",queryTo);
        map.put("pageNo",page);
        map.put("pageSize",pageSize);
        mModel.queryIBCommission(map, new BaseObserver<CommissionData>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {}

            @Override
            public void onNext(CommissionData commissionData) {
                if (mView != null) {
                    mView.hideNetDialog();
                }
                // "00000000" is the success code; any other code shows the server message and ends
                // the indicators without touching the list.
                if ("00000000".equals(commissionData.getResultCode())){
                    List<CommissionData.CommissionBean> obj = commissionData.getData().getObj();
                    // States 0 and 1 both replace the list and are passed through as its type; any
                    // other state, such as 2, appends a page.
                    if (state == 0) {
                        mView.refreshIBCommission(obj,0);
                    }else if(state == 1){
                        mView.refreshIBCommission(obj,1);
                    }else {
                        mView.loadMoreIBCommission(obj);
                    }
                }else {
                    ToastUtils.showToast(commissionData.getMsgInfo());
                    if (mView != null) {
                        mView.stopLoading();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // On failure the dialog is hidden and the refresh or load-more indicator ends; the
                // view receives no list call.
                super.onError(t);
                if (mView != null) {
                    mView.hideNetDialog();
                    mView.stopLoading();
                }
            }
        });
    }

    @Override
    void applyIBCommission(String token, int mt4AccountId, String queryFrom, String queryTo) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("token",token);
        map.put("mt4AccountId",mt4AccountId);
        map.put("queryFrom",queryFrom);
        map.put("queryTo",queryTo);
        // No onError override here, so a failed apply is left to BaseObserver's handling and
        // reaches no view callback.
        mModel.applyIBCommission(map, new BaseObserver<BaseBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {}

            @Override
            public void onNext(BaseBean baseBean) {
                // Both branches show the server message, but only success reloads the page.
                if ("00000000".equals(baseBean.getResultCode())){
                    // 申请成功后，刷新当前页
                    ToastUtils.showToast(baseBean.getMsgInfo());
                    mView.refreshCurrentPage();
                }else {
                    ToastUtils.showToast(baseBean.getMsgInfo());
                }
            }
        });
    }

}
