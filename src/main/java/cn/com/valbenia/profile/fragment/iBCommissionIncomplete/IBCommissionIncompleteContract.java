package cn.com.valbenia.profile.fragment.iBCommissionIncomplete;

import cn.com.valbenia.common.base.BaseBean;
import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.profile.bean.CommissionData;

import java.util.HashMap;
import java.util.List;

/**
 * Contract linking the model, view and presenter of the IB commission list screen.
 */
public interface IBCommissionIncompleteContract {

    interface Model extends BaseModel {
        //查询返佣
        void queryIBCommission(HashMap<String,Object> map, BaseObserver<CommissionData> observer);
        //申请返佣
        void applyIBCommission(HashMap<String,Object> map,BaseObserver<BaseBean> observer);
    }

    /**
     * In refreshIBCommission, type 0 rebuilds the list adapter and any other value reuses it.
     */
    interface View extends BaseView {
        // 下拉刷新
        void refreshIBCommission(List<CommissionData.CommissionBean> list,int type);
        // 上拉加载
        void loadMoreIBCommission(List<CommissionData.CommissionBean> list);
        // 申请成功后，刷新当前页
        void refreshCurrentPage();
        // Ends the pull-to-refresh and load-more indicators of a request that brought no list; a
        // failed load-more's page is asked for again next time.
        void stopLoading();
    }

    /**
     * The state argument picks the reply path: 0 is the first load with a dialog, 1 is a pull
     * refresh, anything else is load more.
     */
    abstract class Presneter extends BasePresenter<Model,View> {
        //查询佣金
        abstract void queryIBCommission(String token,int mt4AccountId, int status, String queryFrom,String queryTo,int page, int pageSize, int state);
        // 申请佣金
        abstract void applyIBCommission(String token,int mt4AccountId,String queryFrom,String queryTo);
    }
}
