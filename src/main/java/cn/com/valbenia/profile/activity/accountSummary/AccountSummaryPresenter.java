/*
 * Runs the account summary request for the view. It shows the loading dialog and builds the
 * parameter map. On reply it hides the dialog and either hands the payload to the view or shows
 * the server message as a toast; on error it hides the dialog after the base observer's handling.
 */
package cn.com.valbenia.profile.activity.accountSummary;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.profile.bean.accountSummary.AccountSummaryBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class AccountSummaryPresenter extends AccountSummaryContract.Presenter{

    @Override
    void queryAccountSummary(String userId, String accountCd, int dataSourceId) {
        mView.showNetDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The server key for the account code is mt4AccountId; the other two keys match their
        // parameter names.
        map.put("mt4AccountId", accountCd);
        map.put("dataSourceId", dataSourceId);

        mModel.queryAccountSummary(map, new BaseObserver<AccountSummaryBean>() {
            @Override
            public void onNext(AccountSummaryBean bean) {
                if (mView!=null)
                {
                    mView.hideNetDialog();
                }

                // Only the result code V00000 counts as success; any other code shows msgInfo as a
                // toast and leaves the screen's labels unchanged.
                if (bean.getResultCode().equals("V00000")){
                    mView.refreshInfo(bean.getData().getObj());
                }else{
                    ToastUtils.showToast(bean.getMsgInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView!=null)
                {
                    mView.hideNetDialog();
                }
            }

            @Override
            protected void onHandleSubscribe(Disposable d) {

            }
        });
    }
}
