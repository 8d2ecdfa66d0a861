package cn.com.valbenia.profile.activity.iBCommissionDetails;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.profile.bean.iBCommissionDetails.IBCommissionDetailsBean;
import cn.com.valbenia.profile.bean.iBCommissionDetails.IBCommissionDetailsObjResultList;

import java.util.HashMap;
import java.util.List;

/**
 * MVP contract for the commission details screen.
 */
public interface IBCommissionDetailsContract {
    interface View extends BaseView{
        void refreshDetails(List<IBCommissionDetailsObjResultList> list, int state);
        void loadMoreDetails(List<IBCommissionDetailsObjResultList> list);
        /**
         * Ends the pull-to-refresh and load-more indicators of a request that brought no list; the
         * list shown stays, and a failed load-more's page is asked for again next time.
         */
        void stopLoading();
    }

    abstract class Presenter extends BasePresenter<Model,View> {
        /**
         * state is 0 for the initial load with a progress dialog, 1 for pull-to-refresh, any other
         * value for load-more; it picks which View method gets the result.
         */
        abstract void queryIBCommissionDetails(String token, int mt4AccountId, String queryFrom, String queryTo, int pageNo, int pageSize, int state);
    }

    interface Model extends BaseModel{
        void queryIBCommissionDetails(HashMap<String, Object> params, BaseObserver<IBCommissionDetailsBean> observer);
    }
}
