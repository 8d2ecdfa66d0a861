/*
 * Declares the three roles of the video details screen: a view that shows or appends video rows, a
 * model that runs the list request, and a presenter that joins them. A call runs view to presenter
 * to model, and the result comes back to the view through an observer.
 */
package cn.com.valbenia.webtv.activity;

import cn.com.valbenia.common.base.mvp.BaseModel;
import cn.com.valbenia.common.base.mvp.BasePresenter;
import cn.com.valbenia.common.base.mvp.BaseView;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.webtv.bean.YtVideoBean;
import cn.com.valbenia.webtv.bean.YtVideoObjItems;

import java.util.HashMap;
import java.util.List;

public interface VideoDetailsContract {
    /**
     * 参数P：Presenter名+Presenter
     */
    abstract class Presenter extends BasePresenter<Model,View>{
        /**
         * An empty token asks for the first page and replaces the list; a non-empty one asks for
         * the page after it and appends.
         */
        abstract void queryWebTVList(String pageToken);
    }

    /**
     * 参数M：Model名+Model
     */
    interface Model extends BaseModel {
        void queryWebTVList(HashMap<String, Object> map, BaseObserver<YtVideoBean> observer);
    }

    /**
     * 参数V：Activity + Contract.View
     */
    interface View extends BaseView {
        void refreshVideoList(List<YtVideoObjItems> items);
        /**
         * isNoMoreData is true when the response carried no next page token.
         */
        void loadMoreVideoList(List<YtVideoObjItems> items,boolean isNoMoreData);
        /**
         * Ends the refresh and load-more indicators of a request that brought no list; the list
         * shown stays.
         */
        void stopLoading();
    }
}
