/*
 * Ties the account summary screen together. The presenter turns user id, account code and data
 * source id into a request map, the model sends that map and reports an AccountSummaryBean to an
 * observer, and the view only receives the unpacked AccountSummaryObj to display.
 */
package cn.com.valbenia.profile.activity.accountSummary;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.profile.bean.accountSummary.AccountSummaryBean;
import cn.com.valbenia.profile.bean.accountSummary.AccountSummaryObj;

import java.util.HashMap;

public interface AccountSummaryContract {
    interface Model extends BaseModel {
        void queryAccountSummary (HashMap<String, Object> map, BaseObserver<AccountSummaryBean> observer);
    }

    interface View extends BaseView {
        void refreshInfo(AccountSummaryObj accountSummaryBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void queryAccountSummary (String userId,String accountCd,int dataSourceId);
    }
}
