/*
 * Runs the proof-of-address screen. A tapped document button stores its index, and once the picker
 * permissions pass, a bottom dialog offers the camera or the gallery. Each picture the picker
 * returns is appended to filePathList, and the list is redrawn. uploadFile then sends only the
 * newest path as a multipart form. A success reply stores the returned image path and goes
 * straight on to saveRealInfo, which submits that path with the document index. Every request
 * shows the net dialog, hides it on reply or error, and hands its subscription to mRxManager.
 */
package cn.com.valbenia.page.user.uploadAddressPhoto

import cn.com.valbenia.common.Permission
import cn.com.valbenia.common.base.BaseBean
import cn.com.valbenia.common.base.rx.BaseObserver
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.ImagePicker
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.page.user.openAcountFirst.RealAccountCacheBean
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

/**
 * Proof of address: the document type tapped on the screen, then a picture taken or picked, is sent
 * to file/fileUpload, and the stored file is handed in with addressUpload.
 */
class UploadAddressPhotoPresenter : UploadAddressPhotoContract.Presenter() {

    /**
     * Index of the document button tapped: 0 bank statement, 1 utility bill, 2 letter from a third
     * party.
     */
    var addressType = 0
    /**
     * Holds the picked paths in the order they were picked. The adapter shows this list, and
     * uploadFile reads its last entry, so removing an entry sends nothing to the server.
     */
    val filePathList = ArrayList<String>()
    /**
     * Holds the server path of the latest upload. It is null until the first success and becomes
     * "" when the reply has no imgFile.
     */
    var fileUrl: String? = null

    private val galleryCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // A cancelled or empty pick adds nothing. Only the first result is used, and a missing
            // compressPath is stored as an empty path.
            if (result.isNullOrEmpty()) return
            saveFilePath(result.getOrNull(0)?.compressPath ?: "")
        }

        override fun onCancel() {
        }
    }

    override fun onItemSelect(position: Int) {
        // The index is stored before the permission check, so it is the type that saveRealInfo
        // sends later; it stays 0 if no button was ever tapped.
        addressType = position
        initPermission()
    }

    override fun initPermission() {
        // When checkPermission returns false, this call ends without showing the dialog.
        if (Permission.checkPermission(mView.ac, ImagePicker.permission)) {
            initUpload()
        }
    }

    override fun initUpload() {
        mView.showBottomDialog()
    }

    /**
     * 0 opens the camera. Any other value opens the gallery.
     */
    override fun onSelectMthod(selectType: Int) {
        if (selectType == 0) {
            ImagePicker.openCamera(mView.ac, galleryCallback)
        } else {
            ImagePicker.openGallery(mView.ac, galleryCallback)
        }
    }

    override fun saveFilePath(filePath: String) {
        // The path must be added before uploadFile runs, because uploadFile takes the list's last
        // entry as the file to send.
        filePathList.add(filePath)
        mView.updateAdapter()
        uploadFile()
    }

    override fun deleteItem(position: Int) {
        // removeAt throws IndexOutOfBoundsException for a position outside the list.
        filePathList.removeAt(position)
        mView.updateAdapter()
    }

    /**
     * Sends the last picture picked.
     */
    override fun uploadFile() {
        // With an empty list, the method returns before the net dialog is shown.
        val file = File(filePathList.lastOrNull() ?: return)
        mView.showNetDialog()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("token", DbManager.getInstance().userInfo.loginToken)
        builder.addFormDataPart("imgFile", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
        mModel.uploadFile(builder.build(), object : BaseObserver<UploadImageBean>() {
            override fun onNext(data: UploadImageBean) {
                mView?.hideNetDialog()
                // Only the "V00000" code leads on to saveRealInfo. Any other code leaves fileUrl
                // unchanged and shows the server message.
                if (data.resultCode == "V00000") {
                    fileUrl = data.data?.obj?.imgFile ?: ""
                    saveRealInfo()
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                // The base handling runs first, then the dialog is hidden so that it does not stay
                // up after a failed request.
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    override fun getRealInfo() {
        val map = HashMap<String, Any>()
        map["token"] = DbManager.getInstance().userInfo.loginToken
        mView.showNetDialog()
        mModel.getRealInfo(map, object : BaseObserver<RealAccountCacheBean>() {
            override fun onNext(data: RealAccountCacheBean) {
                mView?.hideNetDialog()
                if (data.resultCode == "V00000") {
                    // The obj passed to showRealInfo may be null when the reply has no data.
                    mView.showRealInfo(data.data?.obj)
                } else {
                    ToastUtils.showToast(data.msgInfo)
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }

    /**
     * Hands in the uploaded file with its document type; on success the screen closes.
     */
    override fun saveRealInfo() {
        val map = HashMap<String, Any>()
        map["token"] = DbManager.getInstance().userInfo.loginToken
        map["type"] = addressType
        map["fileUrl"] = fileUrl ?: ""
        mView.showNetDialog()
        mModel.fileUploadSave(map, object : BaseObserver<BaseBean>() {
            override fun onNext(data: BaseBean) {
                mView?.hideNetDialog()
                // The message is shown on success and on failure alike. Only "V00000" closes the
                // activity.
                ToastUtils.showToast(data.msgInfo)
                if (data.resultCode == "V00000") {
                    mView.ac.finish()
                }
            }

            override fun onHandleSubscribe(d: Disposable) {
                mRxManager.add(d)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView?.hideNetDialog()
            }
        })
    }
}
