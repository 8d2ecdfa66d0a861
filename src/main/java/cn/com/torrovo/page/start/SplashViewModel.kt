/*
 * Fetches the start-up image for later splashes when the view model is created. queryImgData sends
 * image type 0, a fit model chosen from the screen's aspect ratio and the user id. handleImgQuery
 * stores the returned URL and preloads it into Glide's disk cache, or clears the stored URL when
 * none comes back. A failed response leaves the stored value as it was.
 */
package cn.com.torrovo.page.start

import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.home.bean.home.HomeEventImgData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.HttpRequest
import cn.com.valbenia.common.utils.ScreenUtil
import unnamed.UserSession
import cn.com.valbenia.common.utils.ifNull
import unnamed.netRequestOriginal

class SplashViewModel : BaseViewModel() {

    init {
        imgQuery()
    }

    fun imgQuery() {
        netRequestOriginal({ queryImgData() }, { handleImgQuery(it) })
    }

    /**
     * handle imgQuery
     * @param _mData original ApiResponse
     */
    private fun handleImgQuery(_mData: ApiResponse<HomeEventImgData>) {
        if (!_mData.isSuccess()) return
        val imgUrl = _mData.data?.obj?.imgUrl.ifNull()
        if (imgUrl.isNotEmpty()) {
            SpManager.setAppStartUpImageUrl(imgUrl)
            // Preloads with the DATA disk strategy, the same strategy the splash uses when loading
            // this URL, so the next launch can use the cached source.
            Glide.with(VauApplication.appContext!!).load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .preload()
        } else {
            SpManager.setAppStartUpImageUrl("")
        }
    }

    /**
     * imgQuery network request
     */
    private suspend fun queryImgData(): ApiResponse<HomeEventImgData> {
        // Height over width picks the fit model: 1920x1080 gives 1.78 and model 2, 2160x1080 gives
        // exactly 2.0 and model 3, and 2340x1080 gives 2.17 and model 4.
        val screenRatio = ScreenUtil.getScreenHeight(VauApplication.appContext).toFloat() / ScreenUtil.getScreenWidth(VauApplication.appContext)
        val fitModel = if (screenRatio < 2.0f) {
            2
        } else {
            if (screenRatio == 2.0f) {
                3
            } else {
                4
            }
        }
        val imgParams = HashMap<String, Any>().apply {
            put("imgType", 0)
            put("fitModel", fitModel)
            put("userId", UserSession.getUserId())
        }
        return HttpRequest.getService().queryImg(imgParams)
    }

}
