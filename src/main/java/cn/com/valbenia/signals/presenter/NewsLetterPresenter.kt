/*
 * Fetches the newsletter list and passes it to the view together with refreshState, which tells
 * the view whether the page is a refresh or a load-more. refreshNewsLetterList and
 * loadMoreNewsLetterList only set that state before the shared request, so onNext reports
 * whichever state was set last.
 */
package cn.com.valbenia.signals.presenter

import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.home.bean.newsletter.PuNewsletterData
import io.reactivex.disposables.Disposable

class NewsLetterPresenter : NewsletterContract.Presenter() {
    var refreshState = Constants.REFRESH

    var createTime = ""

    override fun refreshNewsLetterList() {
        refreshState = Constants.REFRESH
        createTime = ""
        newsLetterList(false)
    }

    override fun loadMoreNewsLetterList() {
        refreshState = Constants.LOAD_MORE
        // Both entry points pass false, so neither shows the loading dialog; only a direct call to
        // newsLetterList can request it.
        newsLetterList(false)
    }

    override fun newsLetterList(isShowDialog: Boolean) {
        if (isShowDialog) {
            mView.showNetDialog()
        }
        // The request is sent with an empty parameter map.
        val map = HashMap<String, Any>()
        mModel.puNewsletterList(
            map,
            object : BaseObserver<PuNewsletterData>() {
                override fun onHandleSubscribe(d: Disposable) {
                    mRxManager?.add(d)
                }

                override fun onNext(dataBean: PuNewsletterData?) {
                    mView?.hideNetDialog()
                    // A null body or any other result code goes to the no-argument refreshAdapter,
                    // the same path a network error takes.
                    if ("V00000" == dataBean?.resultCode) {
                        val objList = dataBean.data.obj as ArrayList<PuNewsletterData.Obj>
                        mView?.refreshAdapter(objList, refreshState)
                    } else {
                        mView?.refreshAdapter()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.hideNetDialog()
                    mView?.refreshAdapter()
                }
            })
    }
}
