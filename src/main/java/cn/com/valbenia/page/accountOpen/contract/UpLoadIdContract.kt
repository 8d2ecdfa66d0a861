/*
 * Declares the contract for uploading an ID image as a multipart body and saving progress. Model
 * calls answer through a BaseObserver and return a Disposable for the pending request. The view
 * handles an image path, reports the save result and shows a bottom dialog.
 */
package cn.com.valbenia.page.accountOpen.contract

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.MultipartBody

class UpLoadIdContract {
    //Model 层定义接口，外部只需关注 Model 返回的数据，无需关注内部细节
    interface Model : BaseModel {
        /**
         * Takes a ready MultipartBody, so the implementation must turn the path given to
         * Presenter.uploadFile into a body first.
         */
        fun uploadFile(body: MultipartBody, baseObserver: BaseObserver<UploadImageBean>): Disposable
        fun saveProcess(map: HashMap<String, Any>, baseObserver:  BaseObserver<BaseAccountBean<SaveProcessData>>): Disposable
    }

    //View 层定义接口，外部只需关注 View 层显示的数据，无需关注内部细节
    interface View : BaseView {
        fun uploadImageFile(imagePath: String)
        fun saveProcessSuccess(isFlag: Boolean)
        fun showBottomDialog()
    }

    //Presenter 层定义抽象类，外部只需关注 View 层数据的获取，无需关注内部细节
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun uploadFile(identityPathList:String)
        abstract fun saveProcess(map: HashMap<String, Any>)
        /**
         * selectType is a plain Int, and this contract does not fix which values are valid.
         */
        abstract fun onSelectMethod(selectType:Int)
    }
}
