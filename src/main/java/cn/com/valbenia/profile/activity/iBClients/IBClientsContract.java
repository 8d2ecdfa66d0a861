/*
 * Ties the client-list screen together: the presenter builds a paged, filterable query, the model
 * sends it and the view receives the resulting client rows.
 */
package cn.com.valbenia.profile.activity.iBClients;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.profile.bean.iBClients.IBClientsBean;
import cn.com.valbenia.profile.bean.iBClients.IBClientsObj;

import java.util.HashMap;
import java.util.List;

public interface IBClientsContract {

    interface View extends BaseView {
        void refreshIBClientsCustomer(List<IBClientsObj> list);
    }
    interface Model extends BaseModel {

        void queryIBClientsCustomer(HashMap<String, Object> params, BaseObserver<IBClientsBean> observer);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * The third int is named type here, but the presenter sends it as "mt4AccountId". The
         * paging values and condition are passed on unchanged.
         */
        abstract void queryIBClientsCustomer(String userId, int status, int type, int pageNo, int pageSize, String condition);
    }
}
