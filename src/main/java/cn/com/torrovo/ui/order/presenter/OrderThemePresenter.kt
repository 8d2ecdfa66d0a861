/*
 * Requests the stock activity list for the logged-in user. The view is told to show the stock
 * showcase only when the response succeeds and carries at least one item. The lifecycle flags and
 * the fragment and title lists are not read in this class.
 */
package cn.com.torrovo.ui.order.presenter

import androidx.fragment.app.Fragment
import cn.com.torrovo.data.trade.FreeOrdersBean
import io.reactivex.disposables.Disposable
import unnamed.BaseObserver
import unnamed.UserManager

class OrderThemePresenter: OrderThemeContract.Presenter() {
    var isViewCreated = false // fragement的View是否创建完毕
    var isUIVisible = false // fragment是否可见

    val fragmentList = ArrayList<Fragment>()
    val titleList = ArrayList<String>()

    override fun stockActivityStockListDetail() {
        val paramMap = HashMap<String, Any>()
        // Login and server ID are read from UserManager at call time.
        paramMap["login"] = UserManager.getLogin()
        paramMap["serverID"] = UserManager.getServerID()
        // With mModel null, no request is made and the view is never notified.
        mModel?.stockActivityStockListDetail(paramMap, object : BaseObserver<FreeOrdersBean>(){
            override fun onSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onNext(t: FreeOrdersBean) {
                handleResult(t)
            }

            private fun handleResult(bean: FreeOrdersBean?) {
                // Only result code V00000 counts as success; any other code, or a null bean, is
                // silently ignored.
                if ("V00000" == bean?.resultCode) {
                    // A null data or obj gives 0: a missing or empty list skips the callback,
                    // while one item shows the showcase.
                    val freeLength = bean?.data?.obj?.size ?: 0
                    if (freeLength > 0){
                        // 可领取的股票可数量大于0时显示股票橱窗 且加载请求到的内容UI
                        mView?.onStockListLoaded()
                    }
                }
            }
        })
    }
}
