package cn.com.valbenia.profile.fragment.iBCommissionInProgress;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.profile.bean.CommissionData;

import java.util.HashMap;
import java.util.List;

/**
 * Contract for the in-progress IB commission list screen, tying its view, model and presenter
 * together.
 */
public interface IBCommissionInProgressContract {
    interface View extends BaseView{
        // status: 0:请求数据  1,刷新数据
        void refreshIBCommission(List<CommissionData.CommissionBean> list, int status);

        void loadMoreIBCommission(List<CommissionData.CommissionBean> list);

        /**
         * Ends the pull-to-refresh and load-more indicators of a request that brought no list; the
         * list shown stays, and a failed load-more's page is asked for again next time.
         */
        void stopLoading();

    }

    interface Model extends BaseModel{
        void queryIBCommission(HashMap<String,Object> map, BaseObserver<CommissionData> callBack);
    }

    /**
     * state decides how a result is delivered: 0 and 1 go to refreshIBCommission and 2 goes to
     * loadMoreIBCommission. Only state 0 shows the loading dialog. status is sent to the server as
     * is.
     */
    abstract class Presneter extends BasePresenter<Model,View>{
        // state: 0:请求数据  1,刷新数据   2，加载更多
        abstract void queryIBCommission(String token, int mt4AccountId, int status, String queryFrom, String queryTo, int pageNo, int pageSize, int state);


    }
}
