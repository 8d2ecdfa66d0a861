/*
 * Drives the ID-upload step: choosing camera or gallery opens the picker, and the compressed path
 * of the first picked image is sent as a multipart form together with the stored login token. The
 * returned image name is then handed back to the view. saveProcess separately posts a field map
 * and reports the server's flag. Both requests show the network dialog first and hide it on reply
 * or error. Each treats only result code "V00000" as success and otherwise toasts the server
 * message, and each adds its subscription to mRxManager.
 */
package cn.com.valbenia.page.accountOpen.presenter

import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ImagePicker
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.accountOpen.bean.BaseAccountBean
import cn.com.valbenia.page.accountOpen.bean.SaveProcessData
import cn.com.valbenia.page.accountOpen.contract.UpLoadIdContract
import cn.com.valbenia.page.user.openAcountForth.bean.UploadImageBean
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class UpLoadIdPresenter : UpLoadIdContract.Presenter() {

    /**
     * Camera and gallery share this callback and use only the first result; a null or empty list,
     * or a cancel, does nothing, so no dialog appears.
     */
    private val galleryCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) return
            uploadFile(result.getOrNull(0)?.compressPath ?: "")
        }

        override fun onCancel() {
        }

    }

    override fun onSelectMethod(selectType: Int) {
        // A value of 0 opens the camera; any other value opens the gallery.
        if(selectType == 0){
            ImagePicker.openCamera(mView.ac,galleryCallback)
        }else {
            ImagePicker.openGallery(mView.ac,galleryCallback)
        }
    }

    override fun uploadFile(identityPathList: String) {
        mView.showNetDialog()
        val file = File(identityPathList)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("token", DbManager.getInstance().userInfo.loginToken)
        // The file is streamed as the body of the "imgFile" part, sent alongside the plain "token"
        // field.
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        builder.addFormDataPart("imgFile", file.name, requestBody)
        val requestBodyParam = builder.build()

        mModel.uploadFile(requestBodyParam, object : BaseObserver<UploadImageBean>() {
            override fun onNext(data: UploadImageBean) {
                mView.hideNetDialog()
                if (data.resultCode == "V00000") {
                    // A missing image name reaches the view as an empty string.
                    mView.uploadImageFile(data.data?.obj?.imgFile?:"")
                } else {
                    ToastUtils.showToast(data.msgInfo)
                    mView?.hideNetDialog()
                }
            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }


    override fun saveProcess(map: HashMap<String, Any>) {
        mView.showNetDialog()
        mModel.saveProcess(map,object :BaseObserver<BaseAccountBean<SaveProcessData>>(){
            override fun onNext(data: BaseAccountBean<SaveProcessData>) {
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {
                    // If obj or flag is missing, the step counts as saved with flag true.
                    mView.saveProcessSuccess(data.data?.obj?.flag ?: true)
                } else {
                    ToastUtils.showToast(data.msgInfo)

                }
            }

            override fun onHandleSubscribe(d: Disposable?) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

}
