/*
 * Binds the wire transfer screen's view, presenter and model in one contract. The view displays
 * the bank details, the photo source menu, image refreshes and the order result. The presenter
 * turns screen actions into model calls. Each model call takes a request map or multipart body and
 * an observer that receives the response, and it returns a Disposable.
 */
package cn.com.valbenia.page.deposit.bankWireTranfer

import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter
import cn.com.valbenia.common.base.mvp.BaseView
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.page.deposit.data.WireTransferBankInfoEntry
import cn.com.valbenia.page.deposit.data.WireTransferBankInfoObj
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean

import io.reactivex.disposables.Disposable

import java.util.HashMap

import okhttp3.MultipartBody

interface BankWireTransferContract {
    interface View : BaseView {
        fun showBankInfo(bankInfo: WireTransferBankInfoObj?)
        fun showPhotoBottomDialog()
        /**
         * A currentType of 1 refreshes the single image; any other value refreshes the screenshot
         * list.
         */
        fun updateImage(currentType: Int)
        fun showDepositResultDialog(result: Boolean, result_str: String)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getBankInfo()
        /**
         * type selects the single image (1) or the list (0); position is the list index and is 0
         * for the single image.
         */
        abstract fun getImagePath(type: Int, position: Int)
        abstract fun uploadFile(filePath: String)
        /**
         * The screen passes 0 for taking a photo and 1 for choosing from the album.
         */
        abstract fun onSelectMethod(selectType: Int)
        /**
         * type and position follow the same convention as getImagePath.
         */
        abstract fun deleteItem(type: Int, position: Int)
        abstract fun createOrder()
    }

    interface Model : BaseModel {
        fun getBankInfo(
            map: HashMap<String, Any>, baseObserver: BaseObserver<WireTransferBankInfoEntry>
        ): Disposable

        fun createOrder(
            map: HashMap<String, Any>, baseObserver: BaseObserver<BaseBean>
        ): Disposable

        fun uploadFile(
            body: MultipartBody, baseObserver: BaseObserver<UploadImageBean>
        ): Disposable
    }
}
