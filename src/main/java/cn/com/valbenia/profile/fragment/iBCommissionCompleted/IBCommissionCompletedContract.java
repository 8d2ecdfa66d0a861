package cn.com.valbenia.profile.fragment.iBCommissionCompleted;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.profile.bean.CommissionData;

import java.util.HashMap;
import java.util.List;

public interface IBCommissionCompletedContract {

    interface View extends BaseView {

        public void refreshIBCommission(List<CommissionData.CommissionBean> list, int state);

        public void loadMoreIBCommission(List<CommissionData.CommissionBean> list);

        /**
         * Ends the pull-to-refresh and load-more indicators of a request that brought no list; the
         * list shown stays, and a failed load-more's page is asked for again next time.
         */
        void stopLoading();
    }

    interface Model extends BaseModel {

        public void queryIBCommission(HashMap<String,Object> map, BaseObserver<CommissionData> baseObserver);
    }

    abstract class Presneter extends BasePresenter<IBCommissionCompletedContract.Model, IBCommissionCompletedContract.View> {

        /**
         * state selects how results are shown: 0 is the first load (with a progress dialog), 1
         * replaces the list on pull-to-refresh, and any other value appends a page.
         */
        abstract void queryIBCommission(String token,int mt4AccountId,int status,String queryFrom,String queryTo,int pageNo, int pageSize, int state);
    }
}
