/*
 * Drives the level-2 identity step of account opening: it loads the saved process data, fills the
 * name, nationality, ID and address inputs, offers the ID types as a dropdown, and on "next"
 * either saves the form or simply advances the host activity. Control runs from loadProcessData to
 * getProcess, then onGetProcessResult stores openData and requests the ID-type list, and
 * onAccoSelectResult uses that openData to preselect the saved type. Shared state sits in an
 * activity-scoped ViewModel plus a few fields that updateIdTypeUi and saveProcess both read.
 */
package cn.com.torrovo.page.user.openAccoGuide.lv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.data.account.AccoSelectData
import cn.com.valbenia.page.accountOpen.bean.AccoSelectItem
import cn.com.torrovo.data.account.GetProcessData
import cn.com.torrovo.data.account.SaveProcessData
import cn.com.torrovo.page.user.openAccoGuide.OpenAccoGuideBaseActivity
import cn.com.torrovo.page.user.openAccoGuide.lv2.vm.OpenLv2ViewModel
import cn.com.torrovo.page.user.openAccoGuide.result.OpenAccountLvResultActivity
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import org.json.JSONObject
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.EventBusManager
import unnamed.NextButtonController
import unnamed.OpenLv2Binding
import unnamed.SensorsAnalyticsManager
import unnamed.ToastUtil
import unnamed.UserSession
import unnamed.ifNull
import unnamed.orDefault

@Suppress("NAME_SHADOWING")
class OpenAccoLv2Fragment : BaseFragment() {

    private val binding: OpenLv2Binding by lazy { OpenLv2Binding.inflate(layoutInflater) }
    /**
     * Rebound in updateIdTypeUi with the current set of required inputs whenever the address-field
     * state changes.
     */
    private var nextButtonController = NextButtonController()
    /**
     * Scoped to the host activity, so openData, specialCountry and selectedIDType are visible to
     * anything that obtains the ViewModel from the same activity.
     */
    private val viewModel: OpenLv2ViewModel by lazy { createViewModel() }

    // global state
    private var accountIdTypeList: MutableList<AccoSelectItem> = ArrayList()
    /**
     * Set on every updateIdTypeUi call; saveProcess uses it to choose between sending the form and
     * only advancing.
     */
    private var lastNewIdType: Boolean? = null
    /**
     * Null until the first updateIdTypeUi call, which guarantees that the first call always builds
     * the UI.
     */
    private var uiIdType: Boolean? = null
    /**
     * Stays -1 when the process data has no nationality, and -1 is then sent in the save map.
     */
    private var nationalityId: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun observeLiveData() {
        super.observeLiveData()

        viewModel.accountSelectLiveData.observe(this) {
            onAccoSelectResult(it)
        }

        // The loading indicator shown in loadProcessData is hidden here, whatever the result code.
        viewModel.getProcessLiveData.observe(
            this,
        ) {
            viewModel.hideLiveDataLoading()
            onGetProcessResult(it)
        }

        viewModel.saveProcessLiveData1.observe(
            this,
        ) {
            onSaveProcessResult(it)
        }
    }

    /**
     * Starts the load chain; the ID-type request waits until the process data has arrived.
     */
    override fun loadProcessData() {
        super.loadProcessData()
        viewModel.showLiveDataLoading()
        viewModel.getProcess()
    }

    /**
     * The page name is the host's track name plus "-Lvl2-1"; a host of another type yields a name
     * beginning with "null".
     */
    override fun onTrackPageView() {
        super.onTrackPageView()
        val activity = activity as? OpenAccoGuideBaseActivity
        Analytics.logEvent(
            "register_live_page_view",
            mapOf(Pair("Page_name", "${activity?.getTrackPageName()}-Lvl2-1"))
        )
    }

    override fun onResume() {
        super.onResume()
        trackIdentityView()
    }

    /**
     * "V00000" is the success code. If data or obj is null, nothing happens: no toast is shown and
     * no ID-type request is made.
     */
    private fun onGetProcessResult(
        it: GetProcessData,
    ) {
        if (it.resultCode == "V00000") {
            it.data?.obj?.apply {
                viewModel.openData = this
                // openData is assigned before the request so that onAccoSelectResult can read the
                // saved idType.
                viewModel.getAccountSelect()

                binding.firstNameInput.setText(firstName.ifNull())
                if (middleName.ifNull().isNotEmpty()) {
                    binding.middleNameInput.visibility = View.VISIBLE
                    binding.middleNameInput.setText(middleName.ifNull())
                } else {
                    binding.middleNameInput.visibility = View.GONE
                }
                binding.lastNameInput.setText(lastName.ifNull())
                binding.nationalityInput.setText(nationalityName.ifNull())
                binding.idNumberInput.setText(idNumber.ifNull())
                binding.streetNumberInput.setText(streetNumber.ifNull())
                binding.streetNameInput.setText(streetName.ifNull())
                binding.stateInput.setText(state.ifNull())
                binding.suburbInput.setText(suburb.ifNull())
                binding.postcodeInput.setText(postcode.ifNull())
                // The explicit label is needed because the apply receiver has its own
                // nationalityId.
                this@OpenAccoLv2Fragment.nationalityId = nationalityId.orDefault(-1)

                // Example: idType 1 with specialCountry 1 gives both flags true, so the address
                // fields are shown. With specialCountry 2, only the first flag is true, so the
                // address is hidden but the form is still saved. Any other idType gives both flags
                // false.
                val idType = idType.orDefault(-1)
                viewModel.specialCountry = specialCountry.orDefault(-1)
                val isNewIdType = isSpecialIdType(idType)
                val isCountryRestrictedOnlyIdType = isSpecialCountryOnly(idType)
                updateIdTypeUi(isNewIdType, isCountryRestrictedOnlyIdType)
            }
        } else {
            ToastUtil.showToast(it.msgInfo)
        }
    }

    private fun onAccoSelectResult(
        accoSelectData: AccoSelectData,
    ) {
        if (accoSelectData.resultCode == "V00000") {
            val accountIdTypeList = accoSelectData.data?.obj?.accountIdTypeList
            // Clearing and refilling keeps the same list instance that onIdTypeSelected indexes
            // into.
            this.accountIdTypeList.clear()
            this.accountIdTypeList.addAll(accountIdTypeList ?: ArrayList())
            binding.idTypeInput.setDataList(
                accountIdTypeList
                    ?.map { it.displayName.ifNull() }
                    ?: ArrayList()
            ).setOnItemSelectListener {
                onIdTypeSelected(it)
            }

            val idType = viewModel.openData?.idType.orDefault(-1)
            val accoSelectListData = if (idType == -1) {
                null
            } else {
                accountIdTypeList?.firstOrNull { it.id == idType }
            }

            // If the saved id is not in the list, idTypeLiveData still gets the id, but
            // selectedIDType becomes null.
            if (idType != -1 && accountIdTypeList?.isNotEmpty() == true) {
                viewModel.idTypeLiveData.value = idType
                viewModel.selectedIDType = accoSelectListData
                binding.idTypeInput.setText(accoSelectListData?.displayName.ifNull())
            }
        } else {
            ToastUtil.showToast(accoSelectData.msgInfo)
        }
    }

    private fun createViewModel(): OpenLv2ViewModel =
        ViewModelProvider(requireActivity()).get(OpenLv2ViewModel::class.java)

    /**
     * lastNewIdType is always refreshed, but views and the controller are rebuilt only when the
     * country-restricted flag changes. For example, switching from type 1 to type 2 under
     * specialCountry 1 hides the address group and rebinds five inputs instead of ten.
     */
    private fun updateIdTypeUi(newIdType: Boolean, isCountryRestrictedOnlyIdType: Boolean) {
        lastNewIdType = newIdType

        // Only update the UI when the status changes
        if (uiIdType == null || isCountryRestrictedOnlyIdType != uiIdType) {
            uiIdType = isCountryRestrictedOnlyIdType
            binding.addressGroup.visibility = if (uiIdType == true) View.VISIBLE else View.GONE
            val triggerLayouts = buildList<Any> {
                add(binding.firstNameInput)            // Firstname
                add(binding.lastNameInput)            // Lastname
                add(binding.nationalityInput)            // Nationality
                add(binding.idTypeInput)   // ID Type
                add(binding.idNumberInput)        // ID

                // Address fields for the country-restricted ID type
                if (uiIdType == true) {
                    add(binding.streetNumberInput)   // Street No
                    add(binding.streetNameInput)          // Street Name
                    add(binding.stateInput)            // State
                    add(binding.suburbInput)             // Suburb
                    add(binding.postcodeInput)          // Post Code
                }
            }

            // Each rebuild hands the controller the new input list and rewires the click to
            // saveProcess.
            nextButtonController.setInputViews(triggerLayouts).setNextButton(
                binding.nextButton,
            ).setOnNextClick {
                saveProcess()
            }
        }
    }

    /**
     * The argument is a dropdown position. An out-of-range position gives a null item, id -1 and
     * both flags false.
     */
    private fun onIdTypeSelected(
        it: Int,
    ) {
        val selectedIDType =
            accountIdTypeList.getOrNull(it)
        viewModel.selectedIDType = selectedIDType
        viewModel.idTypeLiveData.setValue(
            selectedIDType?.id.orDefault(
                -1,
            ),
        )
        val idType2 = viewModel.selectedIDType?.id.orDefault(-1)
        updateIdTypeUi(isSpecialIdType(idType2), isSpecialCountryOnly(idType2))
    }

    private fun onSaveProcessResult(
        it: SaveProcessData,
    ) {
        if (it.resultCode == "V00000") {
            // The handler stops here when the fragment is no longer attached.
            val activity = activity ?: return
            // A true flag ends the flow here; a false flag moves to the next step within the host.
            if (it.data?.obj?.flag == true) {
                // From the wallet, a dialog is shown, and its button posts the back event and
                // closes the activity.
                if (viewModel.fromWallet) {
                    CenterActionWithIconDialog.Builder(activity)
                        .setLottieIcon(R.raw.lottie_dialog_wait)
                        .setTitle(getString(R.string.id_verification_application_submitted))
                        .setContent(getString(R.string.this_process_may_you_getting_approved))
                        .setSingleButton(true)
                        .setSingleButtonText(getString(R.string.got_it))
                        .setOnSingleButtonListener {
                            EventBusManager.getDefault()
                                .post(DataEvent("html_jump_open_account_back"))
                            activity.finish()
                        }
                        .build()
                        .showDialog()
                } else {
                    // Otherwise the guide is told to refresh and the result screen opens with step
                    // "2" before this activity closes.
                    EventBusManager.getDefault().post("refresh_open_account_guide")
                    val args = bundleOf(
                        Pair(
                            "num_step_open_account",
                            "2"
                        )
                    )
                    openActivity(OpenAccountLvResultActivity::class.java, args)
                    activity.finish()
                }
            } else {
                (activity as OpenAccoGuideLv2Activity).goToNextStep()
            }
        } else {
            ToastUtil.showToast(it.msgInfo)
        }
    }

    private fun saveProcess() {
        // Stored before branching, so the ViewModel holds the ID number on both paths.
        viewModel.idSerialNum = binding.idNumberInput.getInputText()
        if (lastNewIdType == true) {
            // Only reached when idType is 1, which is why idType is sent as the constant 1.
            // Address values are sent even when those fields are hidden.
            viewModel.saveProcessID3(
                mapOf(
                    "token" to UserSession.getLoginToken(),
                    "step" to "5",
                    "openAccountMethod" to 1,
                    "type" to 1,
                    "poiMethod" to viewModel.specialCountry,
                    "firstName" to binding.firstNameInput.getInputText(),
                    "middleName" to binding.middleNameInput.getInputText(),
                    "lastName" to binding.lastNameInput.getInputText(),
                    "nationalityId" to nationalityId,
                    "idType" to 1,
                    "idNumber" to binding.idNumberInput.getInputText(),
                    "streetNumber" to binding.streetNumberInput.getInputText(),
                    "streetName" to binding.streetNameInput.getInputText(),
                    "postcode" to binding.postcodeInput.getInputText(),
                    "state" to binding.stateInput.getInputText(),
                    "suburb" to binding.suburbInput.getInputText(),
                ),
            )
        } else {
            // For non-special types, nothing is sent and the host simply moves on.
            activity?.apply {
                (this as OpenAccoGuideLv2Activity).goToNextStep()
            }
        }

        // Tracked on every "next" press, whichever branch ran.
        trackIdentityClick()
    }

    /**
     * True when idType is 1 and specialCountry is 1 or 2; this selects the save path.
     */
    private fun isSpecialIdType(idType2: Int) =
        idType2 == 1 && (viewModel.specialCountry == 1 || viewModel.specialCountry == 2)

    /**
     * A stricter case of isSpecialIdType (specialCountry 1 only), used to show the address fields.
     */
    private fun isSpecialCountryOnly(idType2: Int) =
        idType2 == 1 && viewModel.specialCountry == 1

    /**
     * Sent on every resume, so returning to the page counts again.
     */
    private fun trackIdentityView() {
        val params = JSONObject()
        params.put(
            "openidentity_level",
            "Lv2.ID Authentication",
        )
        SensorsAnalyticsManager.INSTANCE.trackEvent(
            "OpenIdentityPage_View",
            params,
        )
    }

    private fun trackIdentityClick() {
        val params = JSONObject()
        params.put(
            "openidentity_level",
            "Lv2.ID Authentication",
        )
        params.put(
            "openidentity_step",
            "Lv2-ID Information",
        )
        params.put("button_name", "Lv2-Next")
        SensorsAnalyticsManager.INSTANCE.trackEvent(
            "OpenIdentityPage_Click",
            params,
        )
    }

    companion object {
        fun newInstance(): OpenAccoLv2Fragment {
            return OpenAccoLv2Fragment()
        }
    }
}
