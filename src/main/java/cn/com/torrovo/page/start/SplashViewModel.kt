package cn.com.torrovo.page.start

import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.init.ImgQueryData
import com.bumptech.glide.Glide
import unnamed.HttpRequest
import unnamed.ScreenUtil
import unnamed.UserDataUtil
import unnamed.Xy2
import unnamed.fh0
import unnamed.ifNull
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
    private fun handleImgQuery(_mData: ApiResponse<ImgQueryData>) {
        if (!_mData.isSuccess()) return
        val imgUrl = _mData.data?.obj?.imgUrl.ifNull()
        if (imgUrl.isNotEmpty()) {
            SpManager.setAppStartUpImageUrl(imgUrl)
            (Glide.with(VauApplication.getAppContext()).load(imgUrl)
                .g(fh0.c) as Xy2)
                .J0()
        } else {
            SpManager.setAppStartUpImageUrl("")
        }
    }

    /**
     * imgQuery network request
     */
    private suspend fun queryImgData(): ApiResponse<ImgQueryData> {
        val screenRatio = ScreenUtil.getScreenHeight().toFloat() / ScreenUtil.getScreenWidth()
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
            put("userId", UserDataUtil.getUserId())
        }
        return HttpRequest.getService().imgQuery(imgParams)
    }

}
