/*
 * Groups the interfaces of the fifth account-opening step. Model declares four network requests;
 * each takes its parameters as a map or a multipart body, plus a callback, and returns a
 * Dismissible. Presenter declares the screen's actions: fetching and saving the info, choosing a
 * method, selecting or deleting items, storing a file Uri, uploading, and requesting permissions.
 */
package cn.com.torrovo.page.user.openAccountFifth

import android.net.Uri
import okhttp3.MultipartBody
import unnamed.BaseModel
import unnamed.BasePresenter
import unnamed.Dismissible
import unnamed.ResponseCallback

class OpenAccountFifthContract {
    /**
     * Every request hands its result to the callback and returns a Dismissible to the caller.
     */
    interface Model : BaseModel {
        fun getRealInfo(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback,
        ): Dismissible

        fun saveRealInfo(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback,
        ): Dismissible

        fun uploadFile(
            body: MultipartBody,
            baseObserver: ResponseCallback,
        ): Dismissible

        fun registerRealAccount(
            map: HashMap<String, Any>,
            baseObserver: ResponseCallback,
        ): Dismissible
    }

    abstract class Presenter : BasePresenter() {
        /**
         * Has an empty default body, so subclasses may skip it; every other presenter member must
         * be overridden.
         */
        open fun nextStep() {}
        abstract fun initUpload()
        abstract fun getRealInfo()
        abstract fun onSelectMthod(selectType: Int)
        abstract fun onItemSelect(position: Int)
        abstract fun deleteItem(position: Int)
        abstract fun saveRealInfo()
        abstract fun uploadFile()
        abstract fun saveFilePath(uri: Uri)
        abstract fun initPermission()
    }
}
