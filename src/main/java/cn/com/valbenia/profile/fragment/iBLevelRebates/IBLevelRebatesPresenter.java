/*
 * Builds the request map from the fragment's arguments, sends it through the model, and routes the
 * answer to the view by loadType. A response with the success result code refreshes or extends the
 * list with the returned rows. Any other code shows the server's message as a toast and calls
 * stopLoading, and so does an error.
 */
package cn.com.valbenia.profile.fragment.iBLevelRebates;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.profile.bean.iBLevel.IBLevelBean;
import cn.com.valbenia.profile.bean.iBLevel.IBLevelObj;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class IBLevelRebatesPresenter extends IBLevelRebatesContract.Presenter {

    @Override
    public void queryIBLevelUsers(String token, int childStatus, int mt4AccountId, int pageNo, int pageSize, String email, int loadType) {
        // Only the first load shows the blocking dialog; refresh and load-more rely on the refresh
        // layout's indicators.
        if (loadType == 0) {
            mView.showNetDialog();
        }

        HashMap<String, Object> map = new HashMap<>();
        // An empty token or email is left out of the map, while status, account id, page number
        // and page size are always sent.
        if (!"".equals(token)) {
            map.put("token", token);
        }
        map.put("status", childStatus);
        map.put("mt4AccountId", mt4AccountId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        if (!"".equals(email)) {
            map.put("email", email);
        }

        mModel.queryIBLevelUsers(map, new BaseObserver<IBLevelBean>() {

            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(IBLevelBean bean) {
                if (mView != null) {
                    // Hidden on every response, including refresh and load-more responses, for
                    // which it was never shown.
                    mView.hideNetDialog();
                }
                if ("00000000".equals(bean.getResultCode())) {
                    List<IBLevelObj> rebatesList = bean.getData().getObj();

                    // 0 and 1 both replace the list; any other value, 2 as the fragment sends it,
                    // appends the rows.
                    if (loadType == 0) {
                        mView.refreshIBLevelRebates(rebatesList, 0);
                    } else if (loadType == 1) {
                        mView.refreshIBLevelRebates(rebatesList, 1);
                    } else {
                        mView.loadMoreIBLevelRebates(rebatesList);
                    }
                } else {
                    // On a failure code the rows are ignored, and stopLoading steps a failed
                    // load-more back.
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
                    mView.stopLoading();
                }
            }
        });
    }

}
