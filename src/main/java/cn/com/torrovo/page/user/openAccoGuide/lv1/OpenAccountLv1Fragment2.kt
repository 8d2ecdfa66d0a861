/*
 * Collects the first account-opening step's personal details (email, names, gender, date of birth,
 * country of residence and nationality) in a fragment that shares OpenLv1ViewModel with its host
 * activity. On load it asks the view model for gender options and saved step progress, and
 * LiveData observers fill the form from those results. Country and nationality are picked in other
 * activities through one shared result launcher, which tells them apart by a request code sent
 * back in the result intent. Pressing Next either moves straight to step 1 when checkParamSame
 * accepts the current values, or runs the chain of confirm dialog, email check, save and then step
 * change.
 */
package cn.com.torrovo.page.user.openAccoGuide.lv1

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import cn.com.torrovo.R
import cn.com.torrovo.data.account.AccoSelectData
import cn.com.valbenia.common.Constants
import cn.com.valbenia.page.accountOpen.bean.AccoSelectItem
import cn.com.torrovo.data.account.CheckEmailData
import cn.com.torrovo.data.account.GetProcessData
import cn.com.torrovo.data.account.SaveProcessData
import cn.com.valbenia.page.common.selectNation.SelectNationActivity
import cn.com.valbenia.page.common.selectNation.bean.NationDetail
import cn.com.valbenia.page.user.bindEmail.BindEmailActivity
import cn.com.torrovo.page.user.openAccoGuide.OpenAccoGuideBaseActivity
import cn.com.torrovo.page.user.openAccoGuide.lv1.vm.OpenLv1ViewModel
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.NextButtonController
import unnamed.OpenAccountLv1Binding
import unnamed.SensorsAnalyticsManager
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.ifNull
import unnamed.orDefault

class OpenAccountLv1Fragment2 : BaseFragment() {

    /*--------------- 2.定义全局成员变量 ---------------*/

    val binding: OpenAccountLv1Binding by lazy {
        OpenAccountLv1Binding.inflate(layoutInflater)
    }
    /**
     * Receives seven input views in registerListeners, and middleNameInput is not among them.
     */
    private var formValidator: NextButtonController = NextButtonController()

    private val viewModel: OpenLv1ViewModel by lazy {
        // Scoped to requireActivity(), so the instance is shared with the host activity. Its
        // fields, such as confirmDialog, processParam1 and tempParam, outlive this fragment's
        // views. It can only be read once the fragment is attached.
        ViewModelProvider(requireActivity()).get(OpenLv1ViewModel::class.java)
    }

    /**
     * Both pickers use the same activityLauncher. Each request code is put into its launch intent
     * and read back from the result's "requestCode" extra to tell which picker answered.
     */
    private val countryRequestCode = 0xAA
    private val nationalityRequestCode = 0xAB

    /**
     * These ids are kept as strings. They come from saved progress, where a missing id becomes
     * "-1", or from the picker results, and they are sent as-is by saveProcess.
     */
    private var countryId = ""
    private var nationalityId = ""

    /**
     * Stays index-aligned with the display names handed to genderSelect, so a selected index maps
     * directly to an item here.
     */
    private val genderList = mutableListOf<AccoSelectItem>()
    /**
     * When restored from saved progress, only valueName is set on this item. Its valueName is what
     * gets submitted as "gender", with a null selection passed through ifNull.
     */
    private var selectedItem: AccoSelectItem? = null

    /*--------------- 3. View生命周期方法(尽量按照下面写法进行命名方法命名) ---------------*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun registerListeners() {
        super.registerListeners()

        // EventBus throws if an already registered subscriber registers again, so the check keeps
        // repeated calls harmless. This registration is paired with the unregister in
        // onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        formValidator.setInputViews(listOf(
            binding.emailInput, // Email
            binding.firstNameInput, // FirstName
            binding.lastNameInput, // LastName
            binding.genderSelect, // Gender
            binding.dobSelect, // DOB
            binding.countrySelect, // Country (OpenAccountForActivityResult)
            binding.nationalitySelect // Nationality (OpenAccountForActivityResult)
        ))
            .setNextButton(binding.nextButton)
            .setOnNextClick {
                // Runs only when the controller's Next button is clicked.
                submitForm()
            }
    }

    override fun loadData() {
        super.loadData()
        // --- 在这里处理Fragment显示数据 ---

        viewModel.getAccountSelect()
        // The result arrives through getProcessLiveData1 and is applied by handleProcessResult.
        viewModel.getProcess("1", true)

        // 配置Country Residence的ActivityForResult
        binding.countrySelect.launch(
            activityLauncher,
            SelectCountryResidenceActivity.newIntent(
                requireContext(),
                "from_not_asic_lv1",
                countryRequestCode
            )
        )

        // 配置Nationality的ActivityForResult
        binding.nationalitySelect.launch(
            activityLauncher,
            Intent(context, SelectNationActivity::class.java).apply {
                // The nationality picker gets its request code as an extra, to be echoed back in
                // its result.
                putExtras(bundleOf("requestCode" to nationalityRequestCode))
            }
        )
    }

    override fun observeLiveData() {
        // --- 在这里订阅LiveData ---

        super.observeLiveData()
        // Each stream is routed to its handler below. These handlers compare resultCode with
        // "V00000" and show msgInfo as a toast for any other code.
        viewModel.getProcessLiveData1.observe(this) { result ->
            handleProcessResult(result)
        }

        viewModel.accountSelectLiveData.observe(this) { result ->
            handleAccountSelectResult(result)
        }

        viewModel.checkEmailLiveData.observe(this) { result ->
            handleCheckEmailResult(result)
        }

        viewModel.saveProcessLiveData1.observe(this) { result ->
            handleSaveProcessResult(result)
        }
    }

    override fun onPageTrack() {
        super.onPageTrack()
        // --- 在这里收集页面埋点 ---

        val openGuideContext = activity as? OpenAccoGuideBaseActivity
        // If the host is not an OpenAccoGuideBaseActivity, the safe call gives null, and Kotlin's
        // String? concatenation then sends "null-Lvl1-1" as the page name.
        Analytics.trackEvent(
            "register_live_page_view",
            mapOf(
                "Page_name" to (openGuideContext?.getPageName() + "-Lvl1-1")
            )
        )
    }

    override fun onResume() {
        super.onResume()

        val jsonObject = JSONObject().apply {
            put("openidentity_level", "Lv1.Account Opening")
        }
        // Fires on every resume, not just the first display.
        SensorsAnalyticsManager.INSTANCE.trackEvent("OpenIdentityPage_View", jsonObject)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in registerListeners.
        EventBus.getDefault().unregister(this)
    }

    /*--------------- 4. 定义接口方法 ---------------*/

    //--- 用于按钮监听 ---

    // 取消邮箱绑定
    private fun onEditEmailClick(view: TextView) {
        // 清空输入框
        binding.emailInput.clear()
    }

    // 重新检测邮箱
    private fun onRecheckEmailClick(view: TextView): Unit {
        // 检测邮箱是否已被使用
        checkEmail2()
    }
    //----------------

    //--- 其他私有方法 ---

    fun checkEmail2() {
        // The loading indicator shown here is hidden in handleCheckEmailResult when the email
        // exists or the check fails, or otherwise in handleSaveProcessResult.
        showLoading()
        viewModel.checkEmail(binding.emailInput.getInputText())
    }

    fun saveProcess() {
        // Builds the same map as submitForm. "confirm" echoes the confirmDialog value that
        // handleProcessResult loaded from saved progress, and "gender" sends the item's valueName
        // rather than its display name.
        viewModel.saveProcess(
            1,
            mapOf(
                "token" to UserSession.getToken(),
                "step" to "1",
                "openAccountMethod" to 1,
                "email" to binding.emailInput.getInputText(),
                "firstName" to binding.firstNameInput.getInputText(),
                "middleName" to binding.middleNameInput.getInputText(),
                "lastName" to binding.lastNameInput.getInputText(),
                "nationalityId" to nationalityId,
                "countryId" to countryId,
                "dob" to binding.dobSelect.getInputText(),
                "gender" to (selectedItem?.valueName).ifNull(),
                "confirm" to (viewModel.confirmDialog)
            )
        )
    }

    fun showEmailConfirmDialog() {
        // Shows the typed email. Edit clears the field, and Confirm starts the email check through
        // onRecheckEmailClick.
        CenterActionDialog.Builder(requireActivity())
            .setTitle(getString(R.string.please_check_your_email))
            .setMessage(binding.emailInput.getInputText())
            .setLeftButton(getString(R.string.edit))
            .setRightButton(getString(R.string.confirm))
            .setLeftClickListener { view -> onEditEmailClick(view) }
            .setRightClickListener { view -> onRecheckEmailClick(view) }
            .build()
            .show()
    }

    private fun submitForm() {
        viewModel.apply {
            // 判断参数是否相同
            if (checkParamSame(
                    mapOf(
                        "token" to UserSession.getToken(),
                        "step" to "1",
                        "openAccountMethod" to 1,
                        "email" to binding.emailInput.getInputText(),
                        "firstName" to binding.firstNameInput.getInputText(),
                        "middleName" to binding.middleNameInput.getInputText(),
                        "lastName" to binding.lastNameInput.getInputText(),
                        "nationalityId" to nationalityId,
                        "countryId" to countryId,
                        "dob" to binding.dobSelect.getInputText(),
                        "gender" to (selectedItem?.valueName).ifNull(),
                        "confirm" to (viewModel.confirmDialog)
                    )
                )
            ) {
                (activity as OpenAccoGuideBaseActivity?)?.goToStep(1)
            } else {
                context?.let {
                    showEmailConfirmDialog()
                }
            }
        }
        // Sent on every Next click, whichever branch was taken.
        trackNextClick()
    }

    private fun trackNextClick() {
        val jsonObject = JSONObject().apply {
            put("openidentity_level", "Lv1.Account Opening")
            put("openidentity_step", "Lv1-Personal Information")
            put("button_name", "Lv1-Next")
        }
        SensorsAnalyticsManager.INSTANCE.trackEvent("OpenIdentityPage_Click", jsonObject)
    }

    private fun handleProcessResult(data: GetProcessData) {
        data.run {
            if ("V00000" == this.resultCode) {
                this.data?.run {
                    obj?.run {
                        // ifNull is applied to every server field before it is shown.
                        binding.emailInput.setText(email.ifNull())
                        binding.firstNameInput.setText(firstName.ifNull())
                        binding.middleNameInput.setText(middleName.ifNull())
                        binding.lastNameInput.setText(lastName.ifNull())
                        binding.genderSelect.setText(gender.ifNull())
                        binding.dobSelect.setText(dob.ifNull())
                        binding.countrySelect.setText(countryName.ifNull())
                        binding.nationalitySelect.setText(nationalityName.ifNull())
                        // nationalityId
                        this@OpenAccountLv1Fragment2.nationalityId = nationalityId.orDefault(-1).toString()
                        // countryId
                        this@OpenAccountLv1Fragment2.countryId = countryId.orDefault(-1).toString()
                        // Kept in the view model so that later submits send back the server's
                        // value.
                        viewModel.confirmDialog = confirmDialog
                        if (!gender.isNullOrEmpty()) {
                            // Only the stored value is known here, so the gender field shows that
                            // raw value through setText. Picking from the list later replaces this
                            // item.
                            selectedItem = AccoSelectItem(valueName = gender)
                        }
                    }
                }
            } else {
                ToastUtil.show(msgInfo)
            }
        }
    }

    private fun handleAccountSelectResult(data: AccoSelectData) {
        data.run {
            if ("V00000" == this.resultCode) {
                // A null list becomes empty, so genderList and the picker options are both
                // emptied.
                val items = this.data?.obj?.accountGenderList ?: mutableListOf()
                genderList.clear()
                genderList.addAll(items)
                // Null display names are passed through ifNull so the two lists keep the same
                // length and order.
                binding.genderSelect.setDataList(items.map { it.displayName.ifNull() }.toMutableList())
                    .setOnItemSelectListener { index ->
                        selectGender(index)
                    }
            } else {
                ToastUtil.show(msgInfo)
            }
        }
    }

    private fun selectGender(po: Int) {
        // getOrNull turns an out-of-range index into a null selection instead of throwing.
        selectedItem = genderList.getOrNull(po)
    }

    private fun handleCheckEmailResult(data: CheckEmailData) {
        data.run {
            if ("V00000" == this.resultCode) {
                // 判断邮箱是否存在
                val emailStatus = this.data?.obj?.emailStatus == true
                if (emailStatus) {
                    // Loading is hidden before the link dialog. In the other branch it stays
                    // visible until the save result arrives.
                    hideLoading()
                    // 邮箱已存在，提示关联账户
                    CenterActionDialog.Builder(requireActivity())
                        .setMessage(getString(R.string.this_email_has_would_account))
                        .setLeftButton(getString(R.string.cancel))
                        .setRightButton(getString(R.string.link))
                        .setLeftClickListener { view -> onEditEmailClick(view) }
                        .setRightClickListener {
                            // Opens BindEmailActivity with the current email so the user can link
                            // to the existing account.
                            openActivity(
                                BindEmailActivity::class.java,
                                bundleOf("email" to binding.emailInput.getInputText())
                            )
                        }
                        .build()
                        .show()
                } else {
                    saveProcess()
                }
            } else {
                hideLoading()
                ToastUtil.show(msgInfo)
            }
        }
    }

    private fun handleSaveProcessResult(data: SaveProcessData) {
        // Hidden first so that both outcomes end the loading state started in checkEmail2.
        hideLoading()

        data.run {
            if ("V00000" == resultCode) {
                // processParam1 is emptied and refilled with tempParam's entries, and then
                // tempParam is cleared, so afterwards only processParam1 holds those values.
                viewModel.processParam1.clear()
                viewModel.processParam1.putAll(viewModel.tempParam)
                viewModel.tempParam.clear()

                // 禁用编辑框
                binding.emailInput.setEnableEdit(false)

                // The post carries a String, so this fragment's own onEvent(String) subscriber
                // receives it too, and it does nothing with it.
                EventBus.getDefault().post("refresh_open_account_guide")

                // Set before the step change, so the flag is already true when goToStep runs.
                viewModel.persInfoSaveCompleted = true
                // 切换到下一个步骤（通过Activity）
                (activity as OpenAccoGuideBaseActivity?)?.goToStep(1)

                // 神策埋点
                SensorsAnalyticsManager.INSTANCE.loginWithEmail(data.data?.obj?.emailEventID)
            } else {
                ToastUtil.show(msgInfo)
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed. The Activity Result API requires registration before the fragment is created.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleActivityResult(result)
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Only RESULT_OK or Constants.SELECT_NATION results are used. A result with no
        // "requestCode" extra reads -1, which matches neither request code, so it is ignored.
        if (result.resultCode == Activity.RESULT_OK || result.resultCode == Constants.SELECT_NATION) {
            val requestCode = result.data?.getIntExtra("requestCode", -1)
            if (requestCode == countryRequestCode) {
                val name = result.data?.getStringExtra("name")
                val id = result.data?.getStringExtra("id")
                binding.countrySelect.setText(name.ifNull())
                // A null id is replaced through ifNull before it is stored.
                countryId = id.ifNull()
            } else if (requestCode == nationalityRequestCode) {
                val obj = result.data?.getSerializableExtra("selectNationData")
                // The extra must be a NationDetail. Otherwise the field and nationalityId stay
                // unchanged.
                if (obj != null && obj is NationDetail) {
                    binding.nationalitySelect.setText(obj.nationality.ifNull())
                    // A null id yields null from toString's safe call, which ifNull then replaces.
                    nationalityId = obj.id?.toString().ifNull()
                }
            }
        }
    }

    /*--------------- 6.EventBus ---------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(tag: String) {

    }

    /*--------------- 7.BaseFragment工厂方法 ---------------*/
    companion object {
        fun newInstance(): OpenAccountLv1Fragment2 {
            // Takes no arguments, because all state is loaded from the shared view model.
            return OpenAccountLv1Fragment2()
        }
    }

}
