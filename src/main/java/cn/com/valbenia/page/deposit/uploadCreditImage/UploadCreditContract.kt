/*
 * Defines the MVP contract for the credit-card image verification screen. The View renders the
 * chosen image, a photo-source dialog and the deposit result. The Presenter holds the selected
 * file path and drives upload, order and payment, and the Model issues the network calls. Every
 * Model method takes a BaseObserver typed to its response and returns a Disposable.
 */
package cn.com.valbenia.page.deposit.uploadCreditImage

import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.deposit.data.DepositData
import cn.com.valbenia.page.deposit.data.NetellerOrderBean
import cn.com.valbenia.page.deposit.data.PayToDayPreOrderBean
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.MultipartBody

interface UploadCreditContract {
    interface Model : BaseModel {
        fun uploadFile(
            body: MultipartBody,
            baseObserver: BaseObserver<UploadImageBean>
        ): Disposable

        fun goApplyOrder(map: HashMap<String, Any>, baseObserver: BaseObserver<DepositData>): Disposable
        fun goPayCredit(
            map: HashMap<String, Any>,
            baseObserver: BaseObserver<NetellerOrderBean>
        ): Disposable

        fun goPayCredit3D(
            map: java.util.HashMap<String, Any>,
            baseObserver: BaseObserver<PayToDayPreOrderBean>
        ): Disposable
    }

    interface View : BaseView {
        /**
         * msgInfo defaults to an empty string, so callers may pass only the result flag and text.
         */
        fun showDepositResultDialog(result: Boolean,result_str:String,msgInfo:String = "")
        fun updateImage()
        fun showPhotoBottomDialog()
        fun finishAc()
    }

    /**
     * The Presenter is bound to this Model and View through BasePresenter's type parameters.
     */
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun onSelectMethod(selectType: Int)
        abstract fun saveFilePath(filePath: String)
        abstract fun deleteItem()
        abstract fun uploadFile()
        abstract fun goApplyOrder()
        abstract fun goPay(orderNo:String)
    }
}
