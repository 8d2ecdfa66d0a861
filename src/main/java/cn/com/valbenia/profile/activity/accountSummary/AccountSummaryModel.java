/*
 * Sends the account summary request: the presenter's map goes unchanged to the HTTP service's
 * queryAccountSummary call, and HttpUtils.loadData runs the resulting Observable and delivers its
 * result or error to the given observer.
 */
package cn.com.valbenia.profile.activity.accountSummary;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.bean.accountSummary.AccountSummaryBean;

import io.reactivex.Observable;

import java.util.HashMap;

public class AccountSummaryModel implements AccountSummaryContract.Model{

    @Override
    public void queryAccountSummary(HashMap<String, Object> map, BaseObserver<AccountSummaryBean> observer) {
        Observable<AccountSummaryBean> submit = RetrofitHelper.getHttpService().queryAccountSummary(map);
        HttpUtils.loadData(submit,observer);
    }
}
