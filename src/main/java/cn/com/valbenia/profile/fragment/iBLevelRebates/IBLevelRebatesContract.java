/*
 * Declares the view, model and presenter of the IB level rebates screen: the presenter turns
 * paging arguments into a query, the model sends it, and the view shows the rows. loadType is 0
 * for the first load, 1 for pull-to-refresh and 2 for load-more; only 0 and 1 reach
 * refreshIBLevelRebates.
 */
package cn.com.valbenia.profile.fragment.iBLevelRebates;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.profile.bean.iBLevel.IBLevelBean;
import cn.com.valbenia.profile.bean.iBLevel.IBLevelObj;

import java.util.HashMap;
import java.util.List;

public interface IBLevelRebatesContract {

    interface View extends BaseView {

        void refreshIBLevelRebates(List<IBLevelObj> rebatesList, int loadType);

        void loadMoreIBLevelRebates(List<IBLevelObj> rebatesList);

        /** Ends the pull-to-refresh and load-more indicators of a request that brought no list. */
        void stopLoading();

    }

    interface Model extends BaseModel {

        void queryIBLevelUsers(HashMap<String, Object> params, BaseObserver<IBLevelBean> observer);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * An empty token or email leaves that field out of the request.
         */
        abstract void queryIBLevelUsers(String token, int childStatus , int mt4AccountId, int pageNo ,int pageSize, String email, int loadType);

    }

}
