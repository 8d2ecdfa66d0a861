/*
 * Declares the MVP contract for this step. Model offers four asynchronous network calls. Each
 * takes a parameter map or a multipart body plus a BaseObserver that receives the result, and each
 * returns a Disposable. Presenter is bound to this Model and View through BasePresenter's type
 * parameters, and it pushes results to View through methods such as showRealInfo and
 * updateAdapter.
 */
package cn.com.valbenia.page.user.openAcountFifth

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean

import io.reactivex.disposables.Disposable

import okhttp3.MultipartBody

interface OpenAccountFifthContract {
    interface Model  : BaseModel{
        /**
         * Results arrive later through the observer, and the returned Disposable is the handle for
         * cancelling the call.
         */
        fun getRealInfo(map: HashMap<String, Any>, baseObserver: BaseObserver<RealAccountCacheBean>): Disposable
        fun saveRealInfo(map: HashMap<String,Any>,baseObserver: BaseObserver<RealAccountCacheBean>):Disposable
        fun  uploadFile(body: MultipartBody, baseObserver: BaseObserver<UploadImageBean>): Disposable
        fun registerRealAccount(map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>): Disposable
    }

    interface View : BaseView {
        fun showRealInfo(data: RealAccountCacheObj)
        fun showBottomDialog()
        fun updateAdapter(morethanone: Boolean)
        /**
         * It has an empty default body, so implementations of View need not override it.
         */
        fun registerRealAccountSuccess() {

        }
    }

    /**
     * Abstract, so a concrete presenter must supply every step: fetch and save info, select and
     * delete items, record file paths, and handle uploads and permissions.
     */
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getRealInfo()
        abstract fun saveRealInfo()
        abstract fun onItemSelect(position: Int)
        abstract fun deleteItem(position: Int)
        abstract fun saveFilePath(filePath: String)
        abstract fun uploadFile()
        abstract fun onSelectMthod(selectType: Int)
        abstract fun initPermission()
        abstract fun initUpload()
    }
}
