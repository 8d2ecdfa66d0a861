/*
 * Requests one page of videos and routes the reply to the view. Each reply updates the paging
 * state kept in two public fields. The view then either replaces or extends its list.
 */
package cn.com.valbenia.webtv.activity;

import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.webtv.bean.YtVideoBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class VideoDetailsPresenter extends VideoDetailsContract.Presenter {
    /**
     * Holds the last non-empty token the server returned. A reply without a token leaves it
     * unchanged, so callers must check isNoMoreData before asking for more.
     */
    public String nextPageToken = "";
    public boolean isNoMoreData = false;

    @Override
    void queryWebTVList(String pageToken) {
        mView.showNetDialog();
        HashMap hashMap = new HashMap();
        hashMap.put("pageToken", pageToken);
        mModel.queryWebTVList(hashMap, new BaseObserver<YtVideoBean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(YtVideoBean bean) {
                if(mView != null){
                    mView.hideNetDialog();
                }

                // Any result code other than "V00000" shows the server message, ends the refresh or
                // load-more indicator and leaves the tokens and the list unchanged.
                if (bean != null && !bean.getResultCode().equals("V00000")){
                    ToastUtils.showToast(bean.getMsgInfo());
                    if(mView != null){
                        mView.stopLoading();
                    }
                    return;
                }

                // Reached only when the result code is "V00000" or the bean is null.
                String mNextPageToken = bean.getData().getObj().getNextPageToken();

                if(mNextPageToken == null || mNextPageToken.isEmpty()){
                    isNoMoreData = true;
                } else {
                    isNoMoreData = false;
                    nextPageToken = mNextPageToken;
                }

                // The request's own token picks the view call. For example, "" leads to
                // refreshVideoList, and a stored token such as "abc" leads to loadMoreVideoList.
                if(!pageToken.isEmpty()){
                    mView.loadMoreVideoList(bean.getData().getObj().getItems(),isNoMoreData);
                } else {
                    mView.refreshVideoList(bean.getData().getObj().getItems());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // The view may already be detached when the error arrives, so both calls are
                // guarded.
                if(mView != null){
                    mView.hideNetDialog();
                    mView.stopLoading();
                }
            }
        });
    }
}
