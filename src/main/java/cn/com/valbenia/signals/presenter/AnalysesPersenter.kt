/*
 * Loads a paged list of analyses using a cursor. The cursor is the createTime of the last item
 * received. A refresh clears the cursor and sets REFRESH mode; load-more keeps the cursor and sets
 * LOAD_MORE. Both then call analysesList, which sends the cursor (when it is set) and the
 * time-zone offset. On a success code, the cursor moves to the new last item. The page replaces
 * dataList on refresh and is appended on load-more. Every outcome, success, failed code or error,
 * ends in refreshAdapter, so the view can always stop its loading state.
 */
package cn.com.valbenia.signals.presenter

import android.text.TextUtils
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.SystemUtil
import cn.com.valbenia.page.user.accountManager.AnalysesContract
import cn.com.valbenia.signals.bean.analyses.AnalysesData
import cn.com.valbenia.signals.bean.analyses.AnalysesObjData
import io.reactivex.disposables.Disposable

class AnalysesPersenter : AnalysesContract.Presenter() {

    /**
     * Holds every page received since the last successful refresh.
     */
    var dataList: ArrayList<AnalysesObjData> = arrayListOf()
    /**
     * An empty value means the request asks for the first page, because the createTime key is then
     * left out.
     */
    var createTime: String = ""
    var refreshState = Constants.REFRESH

    override fun refreshAnalysesList() {
        refreshState = Constants.REFRESH
        createTime = ""
        // Refresh and load-more never show the blocking network dialog. Only a direct call with
        // true does.
        analysesList(false)
    }

    override fun loadMoreAnalysesList() {
        refreshState = Constants.LOAD_MORE
        analysesList(false)
    }

    override fun analysesList(isShowDialog: Boolean) {
        if (isShowDialog) {
            mView.showNetDialog()
        }
        var map = hashMapOf<String, Any>()
        if (!TextUtils.isEmpty(createTime)) {
            map["createTime"] = createTime
        }
        map["timeZone"] = SystemUtil.getTimeZoneRawOffsetToHour()
        mModel.analysesList(map, object : BaseObserver<AnalysesData>() {
            override fun onNext(dataBean: AnalysesData?) {
                mView?.hideNetDialog()
                // Putting the constant first means a null dataBean counts as a failure.
                if ("00000000" == dataBean?.resultCode) {
                    (dataBean.data.obj as ArrayList<AnalysesObjData>).let {
                        // An empty page leaves the cursor as it was. A following load-more then
                        // sends the same createTime again.
                        if (it.size > 0) {
                            createTime = it.last().createTime.toString()
                        }
                        // The list is cleared only when a refresh succeeds, so a failed refresh
                        // keeps the old items on screen.
                        if (refreshState == Constants.REFRESH) {
                            dataList.clear()
                        }
                        dataList.addAll(it)
                        mView?.refreshAdapter()
                    }
                } else {
                    mView?.refreshAdapter()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mView?.hideNetDialog()
                mView?.refreshAdapter()
            }

            // The subscription's Disposable is not stored, so these requests cannot be cancelled
            // from here.
            override fun onHandleSubscribe(d: Disposable?) {
            }
        })
    }
}
