package cn.com.valbenia.profile.fragment.iBClientsActive;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.profile.bean.iBClients.IBClientsBean;
import cn.com.valbenia.profile.bean.iBClients.IBClientsObj;

import java.util.HashMap;
import java.util.List;

/**
 * Contract linking the active-clients list screen to its model and presenter. The inactive
 * contract has the same shape.
 */
public interface IBClientsActiveContract {

    interface Model extends BaseModel {

        void queryIBClientsCustomer(HashMap<String, Object> param, BaseObserver<IBClientsBean> baseObserver);

    }

    interface View extends BaseView {

        /**
         * state 0 rebuilds the list and adapter from scratch, while 1 reuses the existing adapter.
         */
        void refreshIBClientsCustomer(List<IBClientsObj> mList, int state);

        void loadMoreIBClientsCustomer(List<IBClientsObj> mList);

        /**
         * Ends the pull-to-refresh and load-more indicators of a request that brought no list; the
         * list shown stays, and a failed load-more's page is asked for again next time.
         */
        void stopLoading();

    }

    abstract class Presenter extends BasePresenter<IBClientsActiveContract.Model, IBClientsActiveContract.View> {

        /**
         * Package-private, so only classes in this package can implement or call it. state is 0
         * for a first load or search, 1 for pull-to-refresh, and anything else loads the next
         * page.
         */
        abstract void queryIBClientsCustomer(String userId, int status, int mt4AccountId, int pageNo, int pageSize, String condition, int state);

    }

}
