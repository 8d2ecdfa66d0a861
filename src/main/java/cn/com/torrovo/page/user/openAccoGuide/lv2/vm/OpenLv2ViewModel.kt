package cn.com.torrovo.page.user.openAccoGuide.lv2.vm

import androidx.lifecycle.MutableLiveData
import cn.com.torrovo.common.mvvm.base.BaseViewModel
import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.torrovo.data.account.AccoSelectData
import cn.com.torrovo.data.account.GetProcessData
import cn.com.torrovo.data.account.SaveProcessData
import cn.com.valbenia.page.accountOpen.bean.AccoSelectItem
import cn.com.valbenia.page.accountOpen.bean.GetProcessObj
import cn.com.valbenia.page.user.openAcountForth.bean.UploadFileObj
import cn.com.valbenia.page.user.openAcountSecond.bean.UploadFileData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiClient
import unnamed.AppContextProvider
import unnamed.FileHelper
import unnamed.RequestLauncher
import unnamed.UnitLiveData
import unnamed.UploadItem
import unnamed.UserSession

/**
 * Shared by the two pages of the level-2 account-opening guide (one per activity): the ID
 * information saved so far (getData, step 5), the ID types (getAccountSelect), the chosen type and
 * number, the ID photos uploaded one by one through file/fileUpload, and the step saved through
 * "process". A request's failure closes the loading dialog.
 */
class OpenLv2ViewModel : BaseViewModel() {

    /** What the server holds of the ID information (the getData answer's obj). */
    var openData: GetProcessObj? = null

    /** The country's ID rule: 1 or 2 lets an identification card (type 1) be checked without photos. */
    var specialCountry: Int = -1

    var selectedIDType: AccoSelectItem? = null

    var idSerialNum: String? = null

    /** The guide was opened from the wallet, which it goes back to once the ID is submitted. */
    var fromWallet = false

    val accountSelectLiveData = MutableLiveData<AccoSelectData>()

    val getProcessLiveData = MutableLiveData<GetProcessData>()

    /** The save of the ID information page (the checked identification card). */
    val saveProcessLiveData1 = MutableLiveData<SaveProcessData>()

    /** The save of the ID photo page. */
    val saveProcessLiveData2 = MutableLiveData<SaveProcessData>()

    /** The chosen ID type's id. */
    val idTypeLiveData = UnitLiveData<Int>()

    val environmentStoragePermission = UnitLiveData<Boolean>()

    val initUploadPage = UnitLiveData()

    val destroyUploadPage = UnitLiveData()

    val selectedPhotoLiveData = UnitLiveData<UploadItem>()

    /** The answer to each photo's upload. */
    val uploadPhotoLiveData = MutableLiveData<ApiResponse<UploadFileData>>()

    fun showLiveDataLoading() = showLoading()

    fun hideLiveDataLoading() = hideLoading()

    fun getProcess() {
        val params = hashMapOf<String, Any>("token" to UserSession.getToken(), "step" to "5", "openAccountMethod" to 1)
        request({ ApiClient.getApiService().getProcess(params) }) { getProcessLiveData.value = it }
    }

    fun getAccountSelect() {
        request({ ApiClient.getApiService().getAccoSelect() }) { accountSelectLiveData.value = it }
    }

    fun saveProcessID3(params: Map<String, Any>) {
        request({ ApiClient.getApiService().saveProcess(HashMap(params)) }) { saveProcessLiveData1.value = it }
    }

    fun saveProcess(params: Map<String, Any>) {
        request({ ApiClient.getApiService().saveProcess(HashMap(params)) }) {
            hideLoading()
            saveProcessLiveData2.value = it
        }
    }

    /**
     * Uploads one photo slot: a file picked on the phone is sent; one the server holds already
     * (restored from getData) is answered at once with its path. The blank slot sends nothing.
     */
    fun eachUpload(item: UploadItem?) {
        val uri = item?.uri
        if (uri == null) {
            if (!item?.filePath.isNullOrEmpty()) {
                uploadPhotoLiveData.value = ApiResponse("V00000", data = UploadFileData(UploadFileObj(imgFile = item?.filePath)))
            } else {
                hideLoading()
            }
            return
        }
        request({
            val bytes = AppContextProvider.getApp().contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", UserSession.getToken())
                .addFormDataPart("imgFile", FileHelper.getFileName(uri), bytes.toRequestBody("multipart/form-data".toMediaTypeOrNull()))
                .build()
            ApiClient.getApiService().uploadFile(body)
        }) { uploadPhotoLiveData.value = it }
    }

    private fun <T> request(block: suspend () -> T, onSuccess: (T) -> Unit) {
        RequestLauncher.launch(this, block, onSuccess, onError = { hideLoading() })
    }
}
