/*
 * Lets the user attach ID document images or files for level-2 account opening, upload them one by
 * one, and then save the step with the collected server paths. Picks from the camera, media picker
 * or document picker pass through handleSelectedFile, which checks type and size before
 * refreshImageList rebuilds the adapter list with a trailing blank slot. Finish resets uploadIndex
 * and uploadedFilePaths and uploads the first item. Each successful upload response then triggers
 * the next one, and the last one calls saveProcess, whose result shows a dialog or opens the
 * result screen. The ViewModel is scoped to the host activity, so other screens of that activity
 * can feed it.
 */
package cn.com.torrovo.page.user.openAccoGuide.lv2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.page.user.openAccoGuide.OpenAccoGuideBaseActivity
import cn.com.torrovo.page.user.openAccoGuide.lv2.vm.OpenLv2ViewModel
import cn.com.torrovo.page.user.openAccoGuide.result.OpenAccountLvResultActivity
import cn.com.torrovo.util.widget.dialog.BottomSelectListDialog
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog

import org.json.JSONObject

import java.io.IOException

import unnamed.Analytics
import unnamed.AppStateHolder
import unnamed.BaseFragment
import unnamed.EventBusManager
import unnamed.FileHelper
import unnamed.LogUtil
import unnamed.MediaPickerHelper
import unnamed.PermissionHelper
import unnamed.SensorsAnalyticsManager
import unnamed.ThemeColorUtil
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.NextButtonController
import unnamed.UploadAdapter
import unnamed.UploadItem
import unnamed.FragmentOpenLv2IdBinding
import unnamed.nullToEmpty
import unnamed.orDefault
import unnamed.toIntOrDefault

class OpenLv2IdUploadFragment : BaseFragment() {

    companion object {
        fun create(): OpenLv2IdUploadFragment = OpenLv2IdUploadFragment()
    }

    /**
     * Lazy, so the first access inflates the layout and onCreateView, initView and every observer
     * share that one instance.
     */
    val binding by lazy { FragmentOpenLv2IdBinding.inflate(layoutInflater) }
    private val nextButtonController = NextButtonController()
    /**
     * Scoped to requireActivity(), so every fragment asking the same activity gets this instance
     * and sees the same process data and ID type.
     */
    private val viewModel: OpenLv2ViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OpenLv2ViewModel::class.java)
    }
    private val uploadAdapter = UploadAdapter()
    /**
     * Index into uploadAdapter.data of the item being uploaded. Valid items always sit before the
     * blank slot in the list that refreshImageList builds, so this index also counts valid items.
     */
    private var uploadIndex = 0
    /**
     * Paths returned by the server for uploaded files, joined with commas into idDocFilePathList
     * when the step is saved.
     */
    private val uploadedFilePaths = mutableListOf<CharSequence>()

    /**
     * Launchers are registered as property initializers, which meets the Activity Result API rule
     * that registration happens before the fragment is started.
     */
    private val pickMediaLauncher = MediaPickerHelper.registerPickMedia(this) { uri ->
        handleSelectedFile(uri)
    }

    /**
     * Created anew on each camera launch, so every capture gets its own file.
     */
    private var cameraUri: Uri? = null

    /**
     * The callback only reports success, so the target uri has to be kept in cameraUri by
     * launchCamera before launching.
     */
    private val cameraLauncher = MediaPickerHelper.registerTakePicture(this) { success ->
        if (success) {
            cameraUri?.let { handleSelectedFile(it) }
        }
    }

    /**
     * The picked document uri comes from result.data?.data; a cancelled pick or a missing uri is
     * ignored.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            if (uri != null) {
                handleSelectedFile(uri)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        // The adapter is attached before refreshImageList so the first blank slot is set on it,
        // and the enabled state is then computed from the adapter's valid items.
        binding.rvUpload.adapter = uploadAdapter
        refreshImageList()
        nextButtonController
            .setInitialEnabled(getValidUploadItems().isNotEmpty())
            .bindView(binding.tvNext)
            .setOnNextClick(::onFinishClicked)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        uploadAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivClose) {
                uploadAdapter.removeAt(position)
                refreshImageList()
            } else if (view.id == R.id.clUpload) {
                val item = uploadAdapter.getItem(position)
                // An empty slot starts a new selection; a filled one opens the image preview.
                if (item.filePath.isNullOrEmpty() && item.uri == null) {
                    // Tapping a blank slot asks for storage and camera permission first; the
                    // source dialog opens only from the permission callback.
                    if (activity != null) {
                        requestCameraPermission()
                    }
                    // The blank slot sits at position 0 only when nothing has been added yet, so
                    // it is tracked as the first upload and any later blank slot as "Add More".
                    if (position == 0) {
                        trackUploadClick("Upload Document")
                    } else {
                        trackUploadClick("Add More")
                    }
                    return@setOnItemChildClickListener
                }

                // Only image types open a preview; tapping a pdf, doc or docx item does nothing.
                if (item.fileType == "png" || item.fileType == "jpg" || item.fileType == "jpeg" || item.fileType == "bmp") {
                    // fileName wins over filePath. A freshly picked item has neither, so path is
                    // "" and the preview has only the uri to work with.
                    val path = when {
                        item.filePath.isNullOrEmpty() && item.fileName.isNullOrEmpty() -> ""
                        !item.fileName.isNullOrEmpty() -> item.fileName
                        else -> item.filePath
                    }
                    openActivity(
                        OpenUoloadPreviewActivity::class.java,
                        bundleOf(
                            "title" to "${context?.getString(R.string.photo_name)} ${position + 1}",
                            "path" to path,
                            "uri" to item.uri,
                        ),
                    )
                }
            }
        }
        // The picker dialog opens on every emission while the fragment is attached.
        viewModel.environmentStoragePermission.observe(this) { granted ->
            if (activity != null) {
                showPickSourceDialog()
            }
        }
        viewModel.initUploadPage.observe(this) { loadProcessData() }
        // Clearing the data first makes refreshImageList find no valid items, leaving one blank
        // slot and disabling Next.
        viewModel.destroyUploadPage.observe(this) {
            uploadAdapter.data.clear()
            refreshImageList()
            uploadAdapter.notifyDataSetChanged()
        }
        // ID types 1, 2 and 4 each get their own title and sample image. Any other value clears
        // the title and uses INVISIBLE, so the image keeps its space in the layout.
        viewModel.idTypeLiveData.observe(this) { idType ->
            // Title and sample image follow the selected ID type.
            if (idType == 1) {
                binding.tvIdTypeTitle.text = getString(R.string.identification_card_photo)
                // The sample drawable is read from a theme attribute, so it follows the current
                // theme.
                binding.ivIdType.setImageResource(
                    ThemeColorUtil.resolveAttr(requireContext(), R.attr.imgIdentificationCard)
                )
                binding.ivIdType.visibility = View.VISIBLE
            } else if (idType == 2) {
                binding.tvIdTypeTitle.text = getString(R.string.passport_photo)
                binding.ivIdType.setImageResource(
                    ThemeColorUtil.resolveAttr(requireContext(), R.attr.imgPassport)
                )
                binding.ivIdType.visibility = View.VISIBLE
            } else if (idType == 4) {
                binding.tvIdTypeTitle.text = getString(R.string.drivers_license_photo)
                binding.ivIdType.setImageResource(
                    ThemeColorUtil.resolveAttr(requireContext(), R.attr.imgDriversLicense)
                )
                binding.ivIdType.visibility = View.VISIBLE
            } else {
                binding.tvIdTypeTitle.text = ""
                binding.ivIdType.visibility = View.INVISIBLE
            }
        }
        viewModel.selectedPhotoLiveData.observe(this) { item ->
            refreshImageList(imageBean = item)
        }
        viewModel.uploadPhotoLiveData.observe(this) { resultBean ->
            // Files are uploaded one at a time; the collected paths are saved after the last one.
            if ("V00000" == resultBean.resultCode) {
                val filePath = resultBean.data?.obj?.imgFile.nullToEmpty()
                // An empty returned path is skipped, so the joined list can hold fewer paths than
                // uploaded items.
                if (filePath.isNotEmpty()) {
                    uploadedFilePaths.add(filePath)
                }
                // With 3 valid items, the responses for index 0 and 1 each start the next upload
                // (2 != 0, 2 != 1), and the response for index 2 saves the step.
                if (getValidUploadItems().size - 1 != uploadIndex) {
                    uploadIndex++
                    viewModel.eachUpload(uploadAdapter.data.getOrNull(uploadIndex))
                } else {
                    // Names, nationality and country come from the process data loaded earlier;
                    // missing values are sent as "" or -1.
                    val getProcessObj = viewModel.getProcessLiveData.value?.data?.obj
                    val parameters = hashMapOf(
                        "token" to UserSession.getToken(),
                        "step" to "5",
                        "openAccountMethod" to 1,
                        "type" to 1,
                        "poiMethod" to 3,
                        "firstName" to getProcessObj?.firstName.nullToEmpty(),
                        "middleName" to getProcessObj?.middleName.nullToEmpty(),
                        "lastName" to getProcessObj?.lastName.nullToEmpty(),
                        "nationalityId" to getProcessObj?.nationalityId.toIntOrDefault(-1),
                        "countryId" to getProcessObj?.countryId.toIntOrDefault(-1),
                        "idType" to viewModel.selectedIDType?.id.toIntOrDefault(-1),
                        "idNumber" to viewModel.idSerialNum.nullToEmpty(),
                        "idDocFilePathList" to uploadedFilePaths.joinToString(",").orDefault(""),
                    )
                    viewModel.saveProcess(parameters)
                }
            } else {
                // A failed upload ends the chain and hides the loading state; the next Finish
                // starts over from the first item.
                viewModel.hideLiveDataLoading()
                ToastUtil.show(resultBean.msgInfo)
            }
        }
        viewModel.saveProcessLiveData2.observe(this) { resultBean ->
            if ("V00000" == resultBean.resultCode) {
                // When entered from the wallet, a confirmation dialog is shown, and its button
                // posts the back event and closes the activity.
                if (viewModel.fromWallet) {
                    CenterActionWithIconDialog.Builder(requireActivity())
                        .setLottie(R.raw.lottie_dialog_wait)
                        .setTitle(getString(R.string.id_verification_application_submitted))
                        .setMessage(getString(R.string.this_process_may_you_getting_approved))
                        .setCancelable(true)
                        .setPositiveText(getString(R.string.got_it))
                        .setPositiveClickListener { onOpenAccountBackClicked(it) }
                        .build()
                        .show()
                } else {
                    EventBusManager.instance.post("refresh_open_account_guide")
                    // Navigation and finishing are skipped when the fragment is no longer
                    // attached.
                    activity?.let {
                        SensorsAnalyticsManager.INSTANCE.loginWithEmail(resultBean.data?.obj?.emailEventID)
                        openActivity(
                            OpenAccountLvResultActivity::class.java,
                            bundleOf("num_step_open_account" to "2"),
                        )
                        it.finish()
                    }
                }
            } else {
                ToastUtil.show(resultBean.msgInfo)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackPageView()
    }

    override fun onTrackPageView() {
        super.onTrackPageView()
        // A host that is not OpenAccoGuideBaseActivity makes the prefix interpolate as "null",
        // giving "null-Lvl2-2".
        val pageName = "${(activity as? OpenAccoGuideBaseActivity)?.getPageName()}-Lvl2-2"
        Analytics.logEvent("register_live_page_view", hashMapOf("Page_name" to pageName))
    }

    override fun loadProcessData() {
        super.loadProcessData()
        // Previously uploaded files are restored only when their ID type matches the selected one.
        val fileList = viewModel.openData?.idFileList
        val sourceIdType = viewModel.openData?.idType.toIntOrDefault(-1)
        // No files are restored when no ID type is selected.
        if (viewModel.selectedIDType?.id != null && sourceIdType == viewModel.selectedIDType?.id) {
            if (fileList != null) {
                val previewList = arrayListOf<UploadItem>()
                for (file in fileList) {
                    // Restored items carry a filePath and no uri, and getValidUploadItems counts
                    // them through that path.
                    previewList.add(
                        UploadItem(
                            filePath = file.filePath,
                            from = true,
                            fileType = file.fileType,
                        ),
                    )
                }
                if (previewList.isNotEmpty()) {
                    // Clearing first makes refreshImageList start from no valid items, so the
                    // restored files replace the current list instead of being appended.
                    uploadAdapter.data.clear()
                    refreshImageList(null, previewList)
                }
            }
        }
        // The passport tip is shown only for ID type 2.
        binding.tvPassportTip.visibility = if (viewModel.selectedIDType?.id == 2) View.VISIBLE else View.GONE
    }

    private fun onFinishClicked() {
        // Resetting here makes a retry after a failed upload start again from index 0 with no
        // stale paths.
        uploadedFilePaths.clear()
        uploadIndex = 0
        viewModel.showLiveDataLoading()
        // getOrNull returns null for an empty list instead of throwing.
        viewModel.eachUpload(uploadAdapter.data.getOrNull(uploadIndex))
        trackUploadClick("Finish")
    }

    private fun onOpenAccountBackClicked(view: TextView) {
        EventBusManager.instance.post(DataEvent("html_jump_open_account_back"))
        activity?.finish()
    }

    private fun showPickSourceDialog() {
        // Options: camera = 0, photo library = 1, file = 2.
        BottomSelectListDialog.Builder(requireActivity())
            .setTitle(getString(R.string.add_picture_from))
            .setItems(
                listOf(
                    getString(R.string.camera),
                    getString(R.string.photo_library),
                    getString(R.string.file),
                ),
            )
            .setDefaultIndex(1)
            .setOnSelectListener { selectType ->
                when (selectType) {
                    // Each dialog index is passed through unchanged, matching the order of the
                    // items list.
                    0 -> selectUploadSource(0)
                    1 -> selectUploadSource(1)
                    2 -> selectUploadSource(2)
                }
            }
            .build()
            .show()
    }

    fun selectUploadSource(selectType: Int) {
        // Any value other than 0 or 1 opens the document picker.
        when (selectType) {
            0 -> launchCamera()
            1 -> launchMediaPicker()
            else -> launchFilePicker()
        }
    }

    fun requestCameraPermission() {
        // Storage permissions from AppStateHolder and CAMERA are requested in one call, so the
        // dialog needs all of them, even when the user then picks a file source.
        val permissions = arrayOf(*AppStateHolder.getStoragePermissions(), Manifest.permission.CAMERA)
        PermissionHelper.requestPermissions(requireActivity(), permissions) { granted ->
            if (granted) {
                showPickSourceDialog()
            } else {
                // On denial only a toast is shown, and the dialog is not opened.
                ToastUtil.show(context?.getString(R.string.please_give_us_settings))
            }
        }
    }

    private fun launchCamera() {
        // The uri is created and stored before launch, because the callback at cameraLauncher only
        // receives a success flag.
        cameraUri = MediaPickerHelper.createCameraUri(this)
        cameraLauncher.launch(cameraUri)
    }

    private fun launchMediaPicker() {
        MediaPickerHelper.launchPickMedia(pickMediaLauncher)
    }

    fun launchFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            // Any MIME type is allowed here; the allowed formats are enforced later by
            // handleSelectedFile.
            type = "*/*"
            // CATEGORY_OPENABLE limits results to documents that can be opened as a stream.
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        // If no activity can handle the intent, the exception is only logged and nothing is shown
        // to the user.
        try {
            filePickerLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleSelectedFile(selectedImageUri: Uri) {
        // Only the listed formats up to 15 MB are accepted.
        var fileType = ""
        val permissionSuffixArray = arrayOf("png", "jpg", "jpeg", "bmp", "pdf", "doc", "docx")
        var isSupportedType = false
        try {
            // An IOException while reading the type shows the upload-failed dialog and drops the
            // file.
            fileType = FileHelper.getFileType(selectedImageUri)
            LogUtil.w("fileType: $fileType")
            // The type is looked up exactly as FileHelper returns it against the seven allowed
            // values.
            if (permissionSuffixArray.contains(fileType)) {
                isSupportedType = true
            }
        } catch (e: IOException) {
            e.printStackTrace()
            CenterActionDialog.Builder(requireActivity())
                .setTitle(getString(R.string.upload_failed))
                .setMessage(getString(R.string.unfortunately_the_files_again))
                .setCancelable(true)
                .setPositiveText(getString(R.string.ok))
                .build()
                .show()
            return
        }
        if (!isSupportedType) {
            CenterActionDialog.Builder(requireActivity())
                .setTitle(getString(R.string.file_type_restriction))
                .setMessage(getString(R.string.please_choose_a_format))
                .setCancelable(true)
                .setPositiveText(getString(R.string.ok))
                .build()
                .show()
            return
        }
        // The limit is 15 * 1024 * 1024 = 15,728,640 bytes. Only larger files are rejected, so a
        // file of exactly that size passes.
        if (FileHelper.getFileSize(selectedImageUri) > (15 * 1024 * 1024)) {
            CenterActionDialog.Builder(requireActivity())
                .setTitle(getString(R.string.file_size_restriction))
                .setMessage(getString(R.string.the_selected_file_exceeds))
                .setCancelable(true)
                .setPositiveText(getString(R.string.ok).nullToEmpty())
                .build()
                .show()
            return
        }
        // The accepted file is appended after the current valid items as a uri-backed item.
        refreshImageList(imageBean = UploadItem(uri = selectedImageUri, fileType = fileType))
    }

    fun refreshImageList(imageBean: UploadItem? = null, list: ArrayList<UploadItem>? = null) {
        // Up to 6 items; below that a blank "add more" entry is appended.
        val photoList = ArrayList<UploadItem>()
        // Starting from the valid items drops the old blank slot, so the rebuilt list never holds
        // more than one.
        photoList.addAll(getValidUploadItems())
        if (imageBean != null) {
            photoList.add(imageBean)
        }
        if (list != null && list.isNotEmpty()) {
            photoList.addAll(list)
        }
        // For example, 5 valid items plus a new pick make 6: the limit tip appears and no blank
        // slot is added.
        binding.tvUploadLimit.visibility = if (photoList.size >= 6) View.VISIBLE else View.GONE
        val refreshList = ArrayList<UploadItem>().apply {
            addAll(photoList)
            if (photoList.size < 6) {
                add(UploadItem())
            }
        }
        uploadAdapter.setNewData(refreshList)
        // Next is enabled only when at least one real item exists, which keeps onFinishClicked
        // from starting with only the blank slot.
        nextButtonController.setEnabled(photoList.isNotEmpty())
    }

    fun getValidUploadItems(): List<UploadItem> {
        // Items without a path and without a uri are blank placeholders.
        return uploadAdapter.data.filter { !it.filePath.isNullOrEmpty() || it.uri != null }
    }

    private fun trackPageView() {
        // Sent on every onResume, so returning from a picker or preview logs the view again.
        SensorsAnalyticsManager.INSTANCE.trackEvent(
            "OpenIdentityPage_View",
            JSONObject().apply {
                put("openidentity_level", "Lv2.ID Authentication")
            },
        )
    }

    fun trackUploadClick(buttonName: String) {
        // buttonName is "Upload Document", "Add More" or "Finish" at the call sites here.
        SensorsAnalyticsManager.INSTANCE.trackEvent(
            "OpenIdentityPage_Click",
            JSONObject().apply {
                put("openidentity_level", "Lv2.ID Authentication")
                put("openidentity_step", "ID Photo")
                put("button_name", buttonName)
            },
        )
    }
}
