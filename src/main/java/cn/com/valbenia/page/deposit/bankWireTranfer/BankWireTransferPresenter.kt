/*
 * Presenter for a bank wire deposit screen that gathers one receipt image and a list of statement
 * images, uploads each picked photo and then submits the deposit order. getImagePath records which
 * slot is being filled and asks the view for a photo dialog. onSelectMethod then opens the camera
 * or gallery, and galleryCallback hands the picked file to uploadFile. uploadFile stores the
 * returned path according to currentType and refreshes the view. createOrder checks the stored
 * paths and posts the order, while getBankInfo fetches bank details for the current currency.
 */
package cn.com.valbenia.page.deposit.bankWireTranfer

import android.text.TextUtils

import cn.com.valbenia.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ImagePicker
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.deposit.data.WireTransferBankInfoEntry
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BankWireTransferPresenter : BankWireTransferContract.Presenter() {
    var couponId: String? = null
    var mt4AccountId: String? = null
    var currency: String? = null
    var userCouponId: String? = null
    var isMuchOf = 1
    var orderAmount = "0.00"
    /**
     * Type 1 means the receipt slot and any other value means the statement list. getImagePath
     * sets it and the upload callback reads it, so a result lands in whichever slot was last
     * selected.
     */
    var currentType = 1
    var currentSelectPosition = 0
    var billImage: String? = null
    var billImageOss: String? = null
    /**
     * These two lists move in step: uploadFile adds to both, and deleteItem removes the same index
     * from both.
     */
    var transferImage = mutableListOf<String>()
    var transferImageOss = arrayListOf<String>()
    /**
     * Read once when the presenter is created; uploadFile reads the token from DbManager again
     * instead.
     */
    var loginToken = DbManager.getInstance().userInfo.loginToken

    override fun createOrder() {
        // A receipt is required in every case; a null or empty path stops here with a toast.
        if (TextUtils.isEmpty(billImage)) {
            ToastUtils.showToast(mView.getAc().getString(R.string.please_upload_your_receipt))
            return
        }

        // Statement images are demanded only when the last selected slot was type 0.
        if (currentType == 0 && transferImage.size == 0) {
            ToastUtils.showToast(mView.getAc().getString(R.string.please_upload_your_statement))
            return
        }
        ImagePicker.clearCache(mView.getAc())
        val map: HashMap<String, Any> = HashMap()
        // Null or empty values are sent as "", so every key is always present in the request.
        map["userToken"] = if (loginToken.isNullOrEmpty()) "" else loginToken.orEmpty()
        map["currency"] = if (currency.isNullOrEmpty()) "" else currency.orEmpty()
        map["accountId"] = if (mt4AccountId.isNullOrEmpty()) "" else mt4AccountId.orEmpty()
        map["userCouponId"] = if (userCouponId.isNullOrEmpty()) "" else userCouponId.orEmpty()
        map["amount"] = orderAmount
        // The check at the top guarantees billImage is non-empty here, so the non-null assertion
        // holds.
        map["etfBillPath"] = billImage!!
        map["couponId"] = if (couponId.isNullOrEmpty()) "" else couponId.orEmpty()
        // Each statement path gets an indexed key; two images give accountTransForms[0] and
        // accountTransForms[1].
        transferImage.forEachIndexed { index, _ ->
            map["accountTransForms[$index]"] = transferImage[index]
        }
        mView.showNetDialog()
        mModel.createOrder(map, object : BaseObserver<BaseBean>() {
            override fun onNext(dataBean: BaseBean?) {
                mView?.hideNetDialog()
                // Success is result code "00000000". The dialog text puts the outcome string and
                // the server's msgInfo on separate lines.
                val isSuccess = "00000000" == dataBean?.resultCode
                mView.showDepositResultDialog(isSuccess, "${if (isSuccess) mView.getAc().getString(R.string.your_funds_will_hours) else mView.getAc().getString(R.string.unfortunately_your_deposit_unsuccessful)}\n${dataBean?.msgInfo}")
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable) {

            }
        })
    }


    override fun getBankInfo() {
        val map: HashMap<String, Any> = HashMap()
        map["userToken"] = if (loginToken.isNullOrEmpty()) "" else loginToken.orEmpty()
        map["currency"] = if (currency.isNullOrEmpty()) "" else currency.orEmpty()
        mView.showNetDialog()
        mModel.getBankInfo(map, object : BaseObserver<WireTransferBankInfoEntry>() {
            override fun onNext(dataBean: WireTransferBankInfoEntry?) {
                mView?.hideNetDialog()
                // On success the bank details object goes to the view; any other code shows the
                // server message as a toast.
                if ("00000000" == dataBean?.resultCode) {
                    mView.showBankInfo(dataBean?.data!!.obj)
                } else ToastUtils.showToast(dataBean?.msgInfo)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable?) {
            }
        })
    }

    /**
     * The slot and position are stored before the dialog opens, because the upload result is filed
     * using currentType.
     */
    override fun getImagePath(type: Int, position: Int) {
        currentType = type
        currentSelectPosition = position
        mView.showPhotoBottomDialog()
    }

    override fun deleteItem(type: Int, position: Int) {
        // Type 1 blanks the receipt fields. Any other type removes the statement at position from
        // both lists, keeping their indices aligned.
        if (type == 1) {
            billImage = ""
            billImageOss = ""
        } else {
            transferImage.removeAt(position)
            transferImageOss.removeAt(position)
        }
        mView.updateImage(type)
    }

    override fun onSelectMethod(selectType: Int) {
        // 0 opens the camera and any other value opens the gallery; both report back to
        // galleryCallback.
        if (selectType == 0) {
            ImagePicker.openCamera(mView.getAc(), galleryCallback)
        } else {
            ImagePicker.openGallery(mView.getAc(), galleryCallback)
        }
    }

    private val galleryCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {

            if (!result.isNullOrEmpty()) {
                // Only the first picked item is uploaded, and a null compressPath becomes "".
                uploadFile(result?.getOrNull(0)?.compressPath ?: "")
            }
        }

        override fun onCancel() {

        }
    }


    override fun uploadFile(filePath: String) {
        mView.showNetDialog()
        val file = File(filePath)
        // The form carries the token field plus the file itself under the imgFile part.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", DbManager.getInstance().userInfo.loginToken)
        val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        builder.addFormDataPart("imgFile", file.name, body)
        val requestBody: MultipartBody = builder.build()
        mModel.uploadFile(requestBody, object : BaseObserver<UploadImageBean>() {
            override fun onNext(data: UploadImageBean) {
                mView?.hideNetDialog()
                // This upload checks for "V00000", not the "00000000" code used by the order and
                // bank info calls.
                if (data.resultCode == "V00000") {
                    val OOS = data.data?.obj?.imgFileoos
                    // Type 1 replaces the single receipt; otherwise the new image is appended to
                    // the statement lists.
                    if (currentType == 1) {
                        billImage = data.data?.obj?.imgFile ?: ""
                        billImageOss = OOS
                    } else {
                        transferImage.add(data.data?.obj?.imgFile ?: "")
                        transferImageOss.add(OOS ?: "")
                    }
                    mView.updateImage(currentType)
                } else
                    ToastUtils.showToast(data.msgInfo)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }

            override fun onHandleSubscribe(d: Disposable?) {

            }
        })
    }

}
