/*
 * Runs a nation search for a keyword and stores the hits in listData, which the activity and its
 * adapter read.
 */
package cn.com.valbenia.page.common.selectNationSearch

import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.common.selectNation.bean.NationDetail
import cn.com.valbenia.page.common.selectNation.bean.NationListBean

import com.blankj.utilcode.util.LogUtils

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashMap

class SelectNationSearchPresenter : SelectNationSearchContract.Presenter() {
    /**
     * Changed only in place with clear and addAll, since the adapter holds this same object.
     */
    var listData: ArrayList<NationDetail> = ArrayList<NationDetail>()

    override fun goSearch(keyWord: String) {
        LogUtils.w("---------")
        // An empty keyword shows a toast and sends no request.
        if (TextUtils.isEmpty(keyWord)) {
            val string = mView?.ac?.getString(R.string.please_enter_the_correct_search_key)
            ToastUtils.showToast(string)
            return
        }

        val map = HashMap<String, String>()
        map.put("nationality", keyWord)
        mModel.goSearch(map, object : BaseObserver<NationListBean>() {
            override fun onHandleSubscribe(d: Disposable?) {
            }

            override fun onNext(data: NationListBean) {
                // Only result code V00000 replaces the list; any other code shows msgInfo as a
                // toast and leaves the old results on screen. Only the first group is used: with
                // groups A and B, only A's entries appear, and a null or empty obj clears the
                // list.
                if (data.resultCode == "V00000") {
                    listData.clear()
                    listData.addAll(data.data?.obj?.getOrNull(0)?.list ?: ArrayList())
                    mView?.updateListData()
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }
        })
    }
}
