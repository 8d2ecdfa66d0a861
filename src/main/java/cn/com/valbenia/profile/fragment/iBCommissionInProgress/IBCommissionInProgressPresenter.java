/*
 * Turns the fragment's query arguments into a request map and asks the model for the data. It then
 * routes each reply to the view according to the state the request was made with. A reply whose
 * result code equals "00000000" delivers its list to refreshIBCommission for states 0 and 1, and
 * to loadMoreIBCommission for any other state. Any other result code shows the server message as a
 * toast, and a network error runs the base handling; both then end the loading indicators.
 */
package cn.com.valbenia.profile.fragment.iBCommissionInProgress;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.profile.bean.CommissionData;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class IBCommissionInProgressPresenter extends IBCommissionInProgressContract.Presneter {
    @Override
    public void queryIBCommission(String token, int mt4AccountId, int status, String queryFrom, String queryTo, int pageNo, int pageSize, int state) {
        // Only the first load (state 0) shows the dialog; refresh and load-more rely on the
        // layout's own indicators.
        if (state == 0) {
            mView.showNetDialog();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("mt4AccountId", mt4AccountId);
        map.put("status",status);
        map.put("queryFrom", queryFrom);
        map.put("queryTo", queryTo);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        mModel.queryIBCommission(map, new BaseObserver<CommissionData>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommissionData data) {
                if (mView!= null) {
                    mView.hideNetDialog();
                }
                if ("00000000".equals(data.getResultCode())) {
                    // The anonymous observer captures state, so each reply reaches the callback
                    // for the gesture that made its request, even if another request was started
                    // meanwhile.
                    List<CommissionData.CommissionBean> list = data.getData().getObj();
                    if (state == 0) {
                        mView.refreshIBCommission(list, 0);
                    } else {
                        if (state == 1) {
                            mView.refreshIBCommission(list, 1);
                        } else {
                            mView.loadMoreIBCommission(list);
                        }
                    }
                } else {
                    // stopLoading then ends the indicators and, if a load-more was running, steps
                    // pageNo back so the same page is asked for again.
                    ToastUtils.showToast(data.getMsgInfo());
                    if (mView != null) {
                        mView.stopLoading();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                // After the base error handling, the dialog is hidden and the refresh or load-more
                // indicator ends, and the list is left unchanged.
                super.onError(ex);
                if (mView!= null) {
                    mView.hideNetDialog();
                    mView.stopLoading();
                }
            }
        });
    }
}
