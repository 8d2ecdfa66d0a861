/*
 * Defines the MVP contract for the address-photo upload screen, binding an abstract Presenter, a
 * Model and a View. The Presenter is typed on this Model and View through BasePresenter, so a
 * concrete presenter reaches both. Model calls hand results to a BaseObserver and return a
 * Disposable? the caller can keep to cancel the request. The View offers the callbacks the
 * presenter drives: the picker dialog, list refresh and account details.
 */
package cn.com.valbenia.page.user.uploadAddressPhoto

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheObj
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.MultipartBody

interface UploadAddressPhotoContract {

    /**
     * Concrete presenters must implement every step listed here, from permissions and upload to
     * listing, deleting and saving file paths.
     */
    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun initPermission()
        abstract fun initUpload()
        abstract fun uploadFile()
        abstract fun getRealInfo()
        abstract fun saveRealInfo()
        abstract fun deleteItem(position : Int)
        abstract fun onItemSelect(position : Int)
        abstract fun onSelectMthod(selectType : Int)
        abstract fun saveFilePath(filePath : String)
    }

    interface Model : BaseModel {

        /**
         * The upload sends a multipart body, while the other two requests take a header map
         * instead.
         */
        fun uploadFile(body: MultipartBody, observer: BaseObserver<UploadImageBean>): Disposable?
        fun getRealInfo(header: HashMap<String,Any>,observer: BaseObserver<RealAccountCacheBean>): Disposable?
        fun fileUploadSave(header: HashMap<String,Any>,observer: BaseObserver<BaseBean>): Disposable?
    }

    /**
     * Each method here is a call from the presenter to the screen, so an implementing activity may
     * leave one empty if it does not apply.
     */
    interface View : BaseView {
        fun showBottomDialog()
        fun updateAdapter()
        fun showRealInfo(realAccountCacheObj: RealAccountCacheObj?)
    }
}
