/*
 * Shows the user's personal profile and turns taps on the phone, email, Telegram, verification and
 * signature rows into the matching verify, bind, update or edit flows. Profile data comes from the
 * activity-shared view model through profileObjLiveData into bindProfileData, while one-off
 * results such as audit status, Telegram bot id, retry, reconnect and sign content arrive on
 * eventFlow and are dispatched by onEvent. A single SignUpRequestBean held by the send-code view
 * model is filled in step by step by the click handlers and then handed to the verify or bind
 * activities, so its fields must be set before each start call. The fragment also reacts to plain
 * String posts on EventBus, registering in initParam and unregistering in onDestroy.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.account.AuditStatusData
import cn.com.torrovo.data.account.PersonalInfoObj
import cn.com.torrovo.data.profile.AuthConfigObjBean
import cn.com.torrovo.data.profile.TelegramGetBotIdObjBean
import cn.com.torrovo.page.login.SendCodeType
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.activity.VerifyEmailCodeActivity
import cn.com.torrovo.page.login.activity.VerifySmsCodeActivity
import cn.com.torrovo.page.login.viewmodel.SendCodeViewModel
import cn.com.valbenia.profile.activity.authentication.AuthenticationActivity
import cn.com.torrovo.profile.activity.kycAuth.KycAuthActivity
import cn.com.torrovo.profile.activity.kycLink.BindEmailKycActivity
import cn.com.torrovo.profile.activity.kycLink.BindPhoneKycActivity
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFABindActivity
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFAVerifyActivity
import cn.com.torrovo.profile.activity.updateMobileNumber.UpdateMobileNumberActivity
import cn.com.torrovo.signals.stsignal.activity.EditPersonalInfoActivity
import cn.com.torrovo.signals.stsignal.viewmodel.PersonalDetailsViewModel
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import com.netease.nis.captcha.Captcha
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The class and bindProfileData, updatePhoneStatus and updateEmailStatus are open, so a subclass
 * can change how profile data is rendered while reusing all the click flows.
 */
open class PersonalProfileFragment : BaseFragment<FragmentPersonalProfileBinding>() {

    companion object {
        /**
         * Takes no arguments; all state comes from the two view models and the session.
         */
        fun newInstance() = PersonalProfileFragment()
    }

    // ── Captcha ────────────────────────────────────────────────────────────────
    private var captcha: Captcha? = null

    // ── Stub (reconnect / no-data) ────────────────────────────────────────────
    private var stubBinding: EmptyStateBinding? = null

    // ── ViewModels ────────────────────────────────────────────────────────────
    val personalDetailsViewModel by activityViewModels<PersonalDetailsViewModel>()

    /**
     * Scoped to this fragment, unlike personalDetailsViewModel, which is shared with the host
     * activity; it owns the request bean and the captcha and send-code results.
     */
    private val sendCodeViewModel by viewModels<SendCodeViewModel>()

    /**
     * Lazy because requireContext only works once the fragment is attached; the bounds are set to
     * the intrinsic size, and initView uses it only for the email row of KYC accounts.
     */
    val arrowDrawable by lazy {
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.draw_bitmap2_arrow_end10x10_c1e1e1e_cebffffff
        )?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    // ── Activity Result Launchers ─────────────────────────────────────────────
    private val editInfoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onEditResult(result)
        }

    /**
     * Registered as a field initializer, because registerForActivityResult has to run before the
     * fragment is created; the result goes to onTelegramBindResult.
     */
    private val telegramBindLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onTelegramBindResult(result)
        }

    /**
     * The LiveData observers are tied to the fragment's lifecycle, and the event coroutine runs in
     * lifecycleScope, so it stops when the fragment is destroyed; collectLatest cancels an
     * unfinished onEvent call when a newer event arrives.
     */
    override fun createObserver() {
        super.createObserver()
        // ── Observe flows ─────────────────────────────────────────────────────
        personalDetailsViewModel.profileObjLiveData
            .observe(this) {
                bindProfileData(it)
            }
        lifecycleScope.launch {
            personalDetailsViewModel.eventFlow.collectLatest {
                onEvent(it)
            }
        }

        // The send-code request asks for a captcha through this LiveData; the type string it
        // carries is passed on to the resend call.
        sendCodeViewModel.showCaptchaLiveData.observe(this) {
            onShowCaptcha(it)
        }
        sendCodeViewModel.sendCodeSuccessLiveData.observe(this) {
            onSendCodeSuccess(it)
        }
        personalDetailsViewModel.getAuthConfigSuccessLiveData.observe(this) {
            onGetAuthConfigSuccess(it)
        }
    }

    /**
     * Also called from onMsgEvent after a security refresh or when the network comes back, so
     * anything added here runs again on each of those events.
     */
    override fun initData() {
        super.initData()
        // ── Initial load ──────────────────────────────────────────────────────
        fetchUserForm()
    }

    /**
     * Each row forwards to a private handler, and the handlers read the current profile state when
     * the row is clicked rather than when it was bound.
     */
    override fun initListener() {
        super.initListener()
        // ── Click listeners ───────────────────────────────────────────────────
        binding.tvSignContent.clickWithTrigger { onSignatureClick(it) }
        binding.tvUid.clickWithTrigger { onUidCopyClick(it) }
        binding.tvVerifiedStatus.clickWithTrigger { onVerifyClick(it) }
        binding.tvPhone.clickWithTrigger { onPhoneClick(it) }
        binding.tvEmail.clickWithTrigger { onEmailClick(it) }
        binding.tvTelegram.clickWithTrigger { onTelegramClick(it) }
    }

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        // Guarded with isRegistered because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The uid and verified status are shown from the view model before any profile data arrives;
     * bindProfileData later overwrites the uid with crmUserId.
     */
    override fun initView() {
        sendCodeViewModel.loadingLiveData.observe(this) { if (it) showLoading() else hideLoading() }
        // A fresh bean each time the view is built; the click handlers and onGetAuthConfigSuccess
        // fill it in before passing it on.
        sendCodeViewModel.signUpRequestBean = SignUpRequestBean()
        binding.tvUid.setText(personalDetailsViewModel.uid)
        binding.tvVerifiedStatus.text = personalDetailsViewModel.verifiedStatus
        // Only KYC accounts get the end arrow on the email row, in line with onEmailClick, which
        // acts only for KYC accounts.
        if (personalDetailsViewModel.isKycAccount) {
            binding.tvEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                arrowDrawable,
                null
            )
        } else {
            binding.tvEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }

        // The stub inflates the first time it is made visible, which happens from showRetry or
        // from the reconnect event.
        binding.vsNoData.setOnInflateListener { stub, inflated ->
            onStubInflated(stub, inflated)
        }

        // The section is only ever hidden here, when the stored flag equals "1"; nothing in this
        // class shows it again.
        if (SpManager.getHideOptionalFlag("") == "1") {
            binding.layoutOptional.visibility = View.GONE
        }

    }

    // ══════════════════════════════════════════════════════════════════════════
    // Click handlers
    // ══════════════════════════════════════════════════════════════════════════

    private fun onVerifyClick(view: View) {
        // Ignore clicks until a status text is shown
        if (binding.tvVerifiedStatus.text.isNullOrBlank()) return
        // The account type alone decides which verification screen opens; the status text is
        // checked only for being non-blank.
        if (personalDetailsViewModel.isKycAccount) {
            KycAuthActivity.openActivity(requireActivity())
        } else {
            AuthenticationActivity.openActivity(requireActivity())
        }
    }

    /**
     * Non-KYC accounts always go to UpdateMobileNumberActivity, even before profile data has
     * loaded; KYC accounts need loaded profile data and branch on the phone status.
     */
    private fun onPhoneClick(view: View) {
        if (personalDetailsViewModel.isKycAccount) {
            if (personalDetailsViewModel.profileObjLiveData.value == null) return
            val phoneStatus = personalDetailsViewModel.profileObjLiveData.value?.phoneStatus
            // 1 → verify the phone, 2 → update the phone, otherwise → bind a phone
            if (phoneStatus == 1) {
                sendCodeViewModel.signUpRequestBean?.verifySmsCodeType =
                    VerifySmsCodeActivity.VerifySmsCodeType.VERIFY_PHONE_KYC
                // Copies the profile's number and country fields into the bean and marks it as
                // PHONE, so the SMS screen works on the current number.
                setPhoneSignUpType()
                VerifySmsCodeActivity.start(requireContext(), sendCodeViewModel.signUpRequestBean)
            } else if (phoneStatus == 2) {
                sendCodeViewModel.signUpRequestBean?.verifySmsCodeType =
                    VerifySmsCodeActivity.VerifySmsCodeType.UPDATE_PHONE_OLD_KYC
                // No screen opens here; the SMS screen opens from onSendCodeSuccess once the code
                // request succeeds, possibly after a captcha round.
                sendPhoneCodeForUpdate()
            } else {
                sendCodeViewModel.signUpRequestBean?.verifySmsCodeType =
                    VerifySmsCodeActivity.VerifySmsCodeType.BIND_PHONE_KYC
                // Unlike the verify and update branches, this one does not copy the profile's
                // number fields into the bean.
                sendCodeViewModel.signUpRequestBean?.sendCodeType = SendCodeType.PHONE
                BindPhoneKycActivity.start(requireContext(), sendCodeViewModel.signUpRequestBean)
            }
            // Tracking runs after the branch for every KYC status and reports the raw phone
            // status.
            personalDetailsViewModel.sensorsTrack("Mobile", personalDetailsViewModel.profileObjLiveData.value?.phoneStatus)
        } else {
            openActivity(UpdateMobileNumberActivity::class.java)
        }
    }

    private fun onEmailClick(view: View) {
        // Returns at once when there is no profile data or no email status, before the account
        // type is looked at; for non-KYC accounts the handler then does nothing.
        personalDetailsViewModel.profileObjLiveData.value?.emailStatus ?: return
        if (personalDetailsViewModel.isKycAccount) {
            if (personalDetailsViewModel.profileObjLiveData.value == null) return
            val emailStatus = personalDetailsViewModel.profileObjLiveData.value?.emailStatus
            // 1 → verify the email, 2 → update the email, otherwise → bind an email
            if (emailStatus == 1) {
                sendCodeViewModel.signUpRequestBean?.verifyEmailCodeType =
                    VerifyEmailCodeActivity.VerifyEmailCodeType.VERIFY_EMAIL_KYC
                setEmailSignUpType()
                VerifyEmailCodeActivity.start(requireContext(), sendCodeViewModel.signUpRequestBean)
            } else if (emailStatus == 2) {
                // No screen opens here; onGetAuthConfigSuccess continues the email update when a
                // config tagged with the same "modify-email" key arrives.
                personalDetailsViewModel.getAuthConfigApi("modify-email")
            } else {
                sendCodeViewModel.signUpRequestBean?.verifyEmailCodeType =
                    VerifyEmailCodeActivity.VerifyEmailCodeType.BIND_EMAIL_KYC
                sendCodeViewModel.signUpRequestBean?.sendCodeType = SendCodeType.EMAIL
                BindEmailKycActivity.start(requireContext(), sendCodeViewModel.signUpRequestBean)
            }
            personalDetailsViewModel.sensorsTrack("E-Mail", personalDetailsViewModel.profileObjLiveData.value?.emailStatus)
        }
    }

    private fun onTelegramClick(view: View) {
        // Nothing happens until profile data with a Telegram status has loaded.
        personalDetailsViewModel.profileObjLiveData.value?.telegramStatus ?: return
        // telegramStatus == 2 → already bound → show unlink confirmation dialog
        // otherwise → start the bind flow
        if (personalDetailsViewModel.profileObjLiveData.value?.telegramStatus == 2) {
            // The unbinding request is sent only from the dialog's end-button listener.
            CenterActionDialog.Builder(requireActivity())
                .setTitle(getString(R.string.unlink_telegram_account))
                .setContent(getString(R.string.you_will_no_quick_login))
                .setStartText(getString(R.string.cancel))
                .setEndText(getString(R.string.unlink))
                .setOnEndListener {
                    onTelegramUnlinkConfirm(it)
                }
                .build()
                .showDialog()
        } else {
            // Fetch the Telegram bot id to start binding
            personalDetailsViewModel.telegramGetBotIdApi()
            // The bind screen opens later, when EVENT_TELEGRAM_BOT_ID arrives on the event flow
            // and onEvent passes the bot id to startTelegramBinding.
            SensorsAnalyticsManager.INSTANCE.trackEvent("Login_Telegram_Click", JSONObject().apply {
                put("position", "profile_page")
            })
        }
    }

    /**
     * Only sends the request; the row changes only through onShowTelegramUnbinding, which runs
     * when EVENT_SHOW_TELEGRAM_UNBINDING arrives on the event flow.
     */
    private fun onTelegramUnlinkConfirm(view: TextView) {
        personalDetailsViewModel.telegramUnbindingApi()
        SensorsAnalyticsManager.INSTANCE.trackEvent("Unlink_Telegram_Click")

    }

    private fun onUidCopyClick(view: View) {
        // Copies the view model's uid, not the displayed text, which bindProfileData may have
        // replaced with crmUserId.
        personalDetailsViewModel.uid.copyToClipboard(getString(R.string.uid_copied))
        SensorsAnalyticsManager.INSTANCE.trackEvent("PersonalProfilePage_UIDCopy_Click")
    }

    private fun onSignatureClick(view: View) {
        // Before the first load the name is blank and the click is ignored; after a load
        // bindProfileData sets a dash when the name is empty, so editing opens even without a
        // name.
        if (binding.tvUsername.text.isNullOrBlank().not()) {
            launchEditInfo(
                intent = EditPersonalInfoActivity.createIntent(
                    context = requireContext(),
                    data = binding.tvSignContent.text.toString().trim()
                )
            )
        }
    }

    // ── Activity Result launchers ─────────────────────────────────────────────

    fun launchEditInfo(intent: Intent) {
        // Launches a copy of the given intent; the result comes back through onEditResult.
        editInfoLauncher.launch(Intent(intent))
    }

    /**
     * Result code 3 with changedPhone true redraws the phone row from the session, e.g. telCode
     * "44" and phone "7700900123" show as "+44 7700900123"; code 5 sends the returned description
     * to the server through updatePersonalInfo; other codes, or a result with no data, are
     * ignored.
     */
    private fun onEditResult(result: ActivityResult) {
        when (true) {
            (result.resultCode == 3) -> {
                val action = result.data ?: return
                if (action.getBooleanExtra("changedPhone", false)) {
                    binding.tvPhone.text = "+${UserSession.telCode()} ${UserSession.getPhone()}"
                }
            }

            (result.resultCode == 5) -> {
                val value = result.data ?: return
                updatePersonalInfo(value.getStringExtra("description"))
            }

            else -> {}
        }
    }

    private fun onTelegramBindResult(result: ActivityResult) {
        // Only RESULT_OK triggers the binding call; any other result leaves the Telegram status as
        // it is.
        if (result.resultCode == Activity.RESULT_OK) {
            personalDetailsViewModel.telegramBindingApi()
        }
    }

    /**
     * Matches the registration made in initParam and releases the last captcha, if one was
     * created.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        captcha?.destroy()
    }

    /**
     * Runs on the main thread for plain String posts; the two listed tags reload the profile, and
     * any other string, including the "link_third_party" this class posts itself, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        when (tag) {
            "notice_security_refresh", "network_available" -> {
                initData()
            }
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Stub (reconnect)
    // ══════════════════════════════════════════════════════════════════════════

    private fun onStubInflated(stub: ViewStub, inflated: View) {
        // Stores the binding so the reconnect event can later change the bottom button's action;
        // the action set here just fetches the profile again.
        val errorBinding = EmptyStateBinding.bind(inflated)
        stubBinding = errorBinding
        errorBinding.noDataScrollView.setBackgroundColor(
            ThemeColorUtil.getColorByAttr(requireContext(), R.attr.mainLayoutBg)
        )
        errorBinding.noDataScrollView.setHintMessage(getString(R.string.no_records_found))
        stubBinding?.noDataScrollView?.setBottomBtnViewClickListener {
            fetchUserForm()
        }
    }

    private fun getStubBinding(): EmptyStateBinding? = stubBinding

    // ══════════════════════════════════════════════════════════════════════════
    // Captcha
    // ══════════════════════════════════════════════════════════════════════════

    private fun onShowCaptcha(type: String) {
        // Each call builds a new captcha whose callback resends the code with the validation
        // result and the same type.
        captcha = CaptchaFactory.initCaptchaFromFunction(requireContext()) { validate ->
            sendCodeFromCaptcha(type, validate)
        }
        captcha?.validate()
    }

    private fun sendCodeFromCaptcha(type: String, validate: String?) {
        // The bean's send type, set by the click handler that started the flow, decides between
        // the email and the SMS request.
        if (sendCodeViewModel.signUpRequestBean?.sendCodeType == SendCodeType.EMAIL) {
            sendCodeViewModel.sendEmailCodeApi(type, validate)
        } else {
            sendCodeViewModel.sendPhoneCodeApi(type, validate)
        }
    }

    /**
     * The phone parameter is not read; the verify screen gets everything from the shared bean, and
     * the bean's send type picks which screen opens.
     */
    private fun onSendCodeSuccess(phone: String) {
        if (sendCodeViewModel.signUpRequestBean?.sendCodeType == SendCodeType.EMAIL) {
            VerifyEmailCodeActivity.start(requireContext(), sendCodeViewModel.signUpRequestBean)
        } else {
            VerifySmsCodeActivity.start(requireContext(), sendCodeViewModel.signUpRequestBean)
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Telegram
    // ══════════════════════════════════════════════════════════════════════════
    fun onShowTelegramUnbinding() {
        // Changes the current profile object in place without posting a new value, so
        // profileObjLiveData observers do not run again; the row is redrawn directly instead.
        personalDetailsViewModel.profileObjLiveData.value?.telegramStatus = 1
        updateTelegramStatusView(false)
    }

    fun onShowTelegramBinding() {
        // Same in-place change as above, with the bound status 2.
        personalDetailsViewModel.profileObjLiveData.value?.telegramStatus = 2
        updateTelegramStatusView(true)
    }

    private fun onTelegramBotId(obj: TelegramGetBotIdObjBean?) {
        startTelegramBinding(obj)
    }

    private fun startTelegramBinding(obj: TelegramGetBotIdObjBean?) {
        // The bot id object goes to the intent builder as it is, even when it is null.
        val intent = TelegramUtil.createLoginIntent(requireContext(), obj)
        telegramBindLauncher.launch(intent)
    }

    /**
     * Replaces only the start icon and keeps the current end drawable (index 2 of
     * compoundDrawables, the right side); every call, including each profile bind, also posts
     * refresh_telegram_binding_result with the bound flag.
     */
    fun updateTelegramStatusView(isBound: Boolean) {
        binding.tvTelegram.apply {
            text = getString(if (isBound) R.string.linked else R.string.not_linked)
            val endDrawable = compoundDrawables[2]
            val startDrawableRes = if (isBound) {
                R.drawable.img_telegram_liked
            } else {
                ThemeColorUtil.getResIdByAttr(requireContext(), R.attr.imgTelegramNotLinked)
            }
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), startDrawableRes),
                null,
                endDrawable,
                null
            )
            EventBus.getDefault()
                .post(DataEvent("refresh_telegram_binding_result", isBound))
        }
    }

    fun showRetry() {
        // Making the stub visible inflates it on first use, and its bottom button then fetches the
        // profile again.
        binding.vsNoData.visibility = View.VISIBLE
        binding.vsNoData.setBackgroundColor(
            ThemeColorUtil.getColorByAttr(requireContext(), R.attr.mainLayoutBg)
        )
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Auth-config result (from Phone/Email click flows)
    // ══════════════════════════════════════════════════════════════════════════

    private fun onGetAuthConfigSuccess(obj: Pair<String?, AuthConfigObjBean?>?) {
        // The pair's first value is the key passed to getAuthConfigApi; validateType is copied
        // into the bean for every key, but only "modify-email" goes any further.
        obj ?: return
        sendCodeViewModel.signUpRequestBean?.validateType = obj.second?.validateType
        if (obj.first == "modify-email") {
            // Email update flow: next step is TFA verification
            sendCodeViewModel.signUpRequestBean?.verifyEmailCodeType =
                VerifyEmailCodeActivity.VerifyEmailCodeType.UPDATE_EMAIL_OLD_KYC
            sendCodeViewModel.signUpRequestBean?.sendCodeType = SendCodeType.EMAIL
            sendCodeViewModel.signUpRequestBean?.email = obj.second?.email
            // When totpBindStatus is 1 the TFA verify screen opens, otherwise the TFA bind screen
            // does; both get the same from tag and the same filled bean.
            if (obj.second?.totpBindStatus == 1) {
                TFAVerifyActivity.start(
                    context = requireContext(),
                    from = "kyc_update_email",
                    signUpRequestBean = sendCodeViewModel.signUpRequestBean
                )
            } else {
                TFABindActivity.start(requireContext(), "kyc_update_email", sendCodeViewModel.signUpRequestBean)
            }
        }
    }

    // ── Personal info result ──────────────────────────────────────────────────
    fun updatePersonalInfo(signCon: String?) {
        // A null description is sent as an empty string, so the signature is cleared rather than
        // left out of the request.
        personalDetailsViewModel.userformUpdateApi(
            UserSession.getUserId(),
            signCon ?: ""
        )
    }

    // ── Audit status result ───────────────────────────────────────────────────
    private fun updateAuditStatus(lv1: String, lv2: String) {
        // Both values matching ("1" and "2") gives Verified, neither matching gives Get Verified,
        // and exactly one matching gives Semi-Verified; e.g. lv1 "1" with lv2 "0" is
        // Semi-Verified, and the "-1", "-1" used for missing data is Get Verified.
        binding.tvVerifiedStatus.text = when {
            lv1 == "1" && lv2 == "2" -> AuthenticationActivity.getVerifiedText(requireContext(), "Verified")
            lv1 != "1" && lv2 != "2" -> AuthenticationActivity.getVerifiedText(requireContext(), "Get Verified")
            else -> AuthenticationActivity.getVerifiedText(requireContext(), "Semi-Verified")
        }
    }

    // ── Phone / Email update helpers ──────────────────────────────────────────

    private fun setPhoneSignUpType() {
        // Reads the profile at call time; when it is null the bean's phone fields become null, but
        // the type is still set to PHONE.
        sendCodeViewModel.signUpRequestBean?.phoneCountryCode = personalDetailsViewModel.profileObjLiveData.value?.phoneCountryCode
        sendCodeViewModel.signUpRequestBean?.phoneCode = personalDetailsViewModel.profileObjLiveData.value?.phoneCode
        sendCodeViewModel.signUpRequestBean?.mobile = personalDetailsViewModel.profileObjLiveData.value?.phoneStr
        sendCodeViewModel.signUpRequestBean?.sendCodeType = SendCodeType.PHONE
    }

    private fun sendPhoneCodeForUpdate() {
        setPhoneSignUpType()
        // Requests an SMS code of type "3" for the number just copied in; the flow continues
        // through onShowCaptcha or onSendCodeSuccess.
        sendCodeViewModel.sendPhoneCodeApi("3")
    }

    private fun setEmailSignUpType() {
        // A null profile leaves the email null, but the type is still set to EMAIL.
        sendCodeViewModel.signUpRequestBean?.email = personalDetailsViewModel.profileObjLiveData.value?.emailStr
        sendCodeViewModel.signUpRequestBean?.sendCodeType = SendCodeType.EMAIL
    }

    // ══════════════════════════════════════════════════════════════════════════
    // UI update helpers (called from multiple places for single responsibility)
    // ══════════════════════════════════════════════════════════════════════════

    open fun updatePhoneStatus(phone: String?, status: Int) {
        // Statuses 1 and 0 replace the number with a red label, 2 shows the given number or a dash
        // when it is null or empty, and any other status leaves the row text unchanged.
        when (status) {
            1 -> {
                // Not verified — show red "Not Verified" label
                val sb = SpannableStringBuilder().apply {
                    // The builder is empty before this append, so the colour span covers the whole
                    // label.
                    append(
                        getString(R.string.not_verified),
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ce35728)),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // SpannedString hands the view a fixed copy of the builder's text and spans.
                binding.tvPhone.setText(SpannedString(sb))
            }

            0 -> {
                // Not linked — show red "Not Linked" label
                val sb = SpannableStringBuilder().apply {
                    append(
                        getString(R.string.not_linked),
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ce35728)),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                binding.tvPhone.setText(SpannedString(sb))
            }

            2 -> {
                // Verified — show the phone number
                binding.tvPhone.text = phone.orEmpty().ifEmpty { "—" }
            }
        }
    }

    /**
     * Same rules as updatePhoneStatus, applied to the email row: 1 and 0 give red labels, 2 gives
     * the email or a dash, and other values leave the text unchanged.
     */
    open fun updateEmailStatus(email: String?, status: Int) {
        val sb = SpannableStringBuilder()
        when (status) {
            1 -> {
                sb.append(
                    getString(R.string.not_verified),
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ce35728)),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvEmail.setText(SpannedString(sb))
            }

            0 -> {
                sb.append(
                    getString(R.string.not_linked),
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ce35728)),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvEmail.setText(SpannedString(sb))
            }

            2 -> {
                binding.tvEmail.text = (email.orEmpty().ifEmpty { "—" })
            }
        }
    }

    /**
     * Ignores anything that is not a DataEvent and any tag not listed; none of the steps here
     * suspend.
     */
    private suspend fun onEvent(event: Any?) {
        if (event !is DataEvent) return
        when (event.tag) {
            "EVENT_SHOW_TELEGRAM_UNBINDING" -> onShowTelegramUnbinding()
            "AUDIT_STATUS" -> {
                // A payload of another type is treated like missing data; missing statuses fall
                // back through ifNull to "-1".
                val statusData = (event.data as? AuditStatusData.Obj)
                if (statusData == null) {
                    updateAuditStatus("-1", "-1")
                } else {
                    updateAuditStatus(
                        statusData.accountAuditStatus.ifNull("-1"),
                        statusData.poiAuditStatus.ifNull("-1")
                    )
                }
            }
            "EVENT_SHOW_TELEGRAM_BINDING" -> onShowTelegramBinding()
            "EVENT_SHOW_RETRY" -> showRetry()
            "EVENT_SHOW_RECONNECT" -> {
                // Setting visibility first inflates the stub, which runs onStubInflated and
                // installs the plain fetch action; the next line then replaces that action with
                // reloadUserForm.
                binding.vsNoData.visibility = View.VISIBLE
                getStubBinding()?.noDataScrollView?.setBottomBtnViewClickListener {
                    reloadUserForm()
                }
            }
            "EVENT_UPDATE_SIGN_CONTENT" -> binding.tvSignContent.text = event.data.toString()
            "EVENT_TELEGRAM_BOT_ID" -> onTelegramBotId(event.data as? TelegramGetBotIdObjBean)
        }
    }

    /**
     * Called only from the reconnect button; signal info is reloaded as well when the session
     * marks the account as a signal account.
     */
    private fun reloadUserForm() {
        fetchUserForm()
        if (UserSession.getSignalAccount()) {
            personalDetailsViewModel.getSignalInfoApi()
        }
    }

    fun fetchUserForm() {
        // The result reaches bindProfileData through profileObjLiveData.
        personalDetailsViewModel.userformGetUserForumApi()
    }

    open fun bindProfileData(dataObj: PersonalInfoObj?) {
        // A null object is ignored and leaves the no-data stub as it is; otherwise the stub is
        // hidden and every row is filled.
        dataObj ?: return
        binding.vsNoData.visibility = View.GONE
        binding.tvUid.text = dataObj.crmUserId
        binding.tvSignContent.text = dataObj.signcontent
        // Only an empty country hides the row; a null country takes the else branch and is shown
        // as null text.
        if (dataObj.country?.isEmpty() == true) {
            binding.tvCountry.visibility = View.GONE
        } else {
            binding.tvCountry.visibility = View.VISIBLE
            binding.tvCountry.text = dataObj.country
        }
        updatePhoneStatus(dataObj.phoneNumDesensitization, dataObj.phoneStatus ?: 0)
        updateEmailStatus(dataObj.email, dataObj.emailStatus ?: 0)
        updateTelegramStatusView(dataObj.telegramStatus == 2)

        // Fill basic fields
        binding.tvBirthday.text = dataObj.birthday?.takeIf { it.isNotEmpty() } ?: "—"
        // Example: country "Spain", addr1 "Madrid", addr2 "Calle 1" gives "Calle 1 Madrid Spain";
        // when addr1 equals the country, the country is not repeated, so addr1 "Spain" with addr2
        // "Calle 1" gives "Calle 1 Spain", and when all three are equal only addr2 is shown.
        when {
            dataObj.country.isNullOrEmpty() && dataObj.userAddr1.isNullOrEmpty() && dataObj.userAddr2.isNullOrEmpty() -> {
                binding.tvAddress.text = "—"
            }

            dataObj.country == dataObj.userAddr1 -> {
                if (dataObj.userAddr1 == dataObj.userAddr2) {
                    binding.tvAddress.text = dataObj.userAddr2
                } else {
                    binding.tvAddress.text = listOf(dataObj.userAddr2, dataObj.userAddr1).filter { !it.isNullOrEmpty() }.joinToString(" ")
                }
            }

            else -> {
                // Parts are joined in the order second line, first line, country, with single
                // spaces; a missing part is left out.
                binding.tvAddress.text = listOf(dataObj.userAddr2, dataObj.userAddr1, dataObj.country).filter { !it.isNullOrEmpty() }.joinToString(" ")
            }
        }
        // Empty or null values show as a dash, which is also what lets onSignatureClick open the
        // editor after any load.
        binding.tvUsername.text = dataObj.username?.takeIf { it.isNotEmpty() } ?: "—"
        binding.tvAddress3.text = dataObj.userAddr3?.takeIf { it.isNotEmpty() } ?: "—"

        // Cache the user name
        UserSession.setUserRealName(dataObj.username.orEmpty())
        // Posted after every non-null bind; this fragment's own onMsgEvent ignores this tag.
        EventBus.getDefault().post("link_third_party")
    }
}
