/*
 * Collects a phone number and area code, asks the presenter to check the number, then sends the
 * verification code through a captcha step and passes the collected data to the next navigation
 * destination. Arguments read in initData (email, password, handle type) are stored on the
 * presenter, which holds the shared state: areaCodeData, smsSendType and those credentials. A send
 * tap sets the send type and calls phoneIsUsedApi. validateCaptcha, updateAreaCode and
 * navigateToSecondStep are view callbacks that this class never calls itself. Area selection comes
 * back through onActivityResult.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import cn.com.torrovo.R
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import cn.com.torrovo.page.common.selectArea.SelectAreaCodeActivity
import cn.com.torrovo.page.customerservice.HelpCenterActivity
import cn.com.torrovo.page.user.loginBind.LoginBindModel
import cn.com.valbenia.page.user.loginBind.LoginBindPresenter
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaListener

/**
 * First step of binding a phone number: phone input, area code selection and
 * sending the verification code by SMS or WhatsApp.
 */
@SuppressLint("SetTextI18n")
open class LoginBindFragment<P : LoginBindPresenter, M : LoginBindModel> : BaseMvpFragment<P, M>(), LoginBindView {

    /**
     * Inflated on first access; onCreateView returns this root, so every later binding access
     * reaches the same view tree that is shown on screen.
     */
    val binding by lazy { LoginBindBinding.inflate(layoutInflater) }
    /**
     * Holds the last result of updateButtonState; it can be read from outside but set only here,
     * and send taps do nothing while it is false.
     */
    var phoneValid = false
        private set
    private var captcha: com.netease.nis.captcha.Captcha? = null

    /**
     * Lazy because requireActivity throws before the fragment is attached; the colors are first
     * resolved inside updateButtonState.
     */
    private val enabledColor by lazy { ThemeColorUtil.getThemeColor(requireActivity(), R.attr.color_cebffffff_c1e1e1e) }
    private val disabledColor by lazy { ThemeColorUtil.getThemeColor(requireActivity(), R.attr.color_c731e1e1e_c61ffffff) }

    private fun prepareInputs() {}

    /**
     * Button clicks go to onClick through this fragment, and the text watcher re-evaluates the
     * button state after every edit of the phone field.
     */
    override fun setListeners() {
        binding.mHeaderBar
            .setStartBackIconClickListener { navigateBack() }
            .setEndIconClickListener { openActivity(HelpCenterActivity::class.java) }

        binding.tvSendEms.setOnClickListener(this)
        binding.tvExtraAction.setOnClickListener(this)
        binding.tvAreaCode.setOnClickListener(this)
        binding.llWhatsApp.setOnClickListener(this)

        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { updateButtonState() }
        })
    }

    /**
     * With no arguments the presenter is left as it is; a missing string becomes an empty string,
     * and a missing handle_type gives getInt's default of 0.
     */
    override fun initData() {
        super.initData()
        arguments?.let { bundle ->
            val p = mPresenter as LoginBindPresenter
            val email = bundle.getString("user_email")
            p.setEmail(email ?: "")

            val pwd = bundle.getString("user_pwd")
            p.setPwd(pwd ?: "")

            val handleType = bundle.getInt("handle_type")
            p.setHandleType(handleType)
        }
    }

    override fun initView() {
        super.initView()
        binding.etMobile.hint = getString(R.string.phone_number) + "*"

        binding.tvHi.text = getString(
            R.string.hi_x,
            if (TextUtils.isEmpty((mPresenter as LoginBindPresenter).email)) ""
            else ", ${(mPresenter as LoginBindPresenter).email}"
        )

        prepareInputs()

        (mPresenter as LoginBindPresenter).getLocalAreaInfo()
        // The watcher fires only on edits, so this call applies the empty-field disabled look
        // before the user types anything.
        updateButtonState()

        // Hide whatsapp button
        binding.llWhatsApp.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10000 matches the request code passed when the picker is opened; requestCode itself is
        // not checked, and missing extras pass null to setSelectAreaData.
        if (resultCode == 10000) {
            val details = if (data != null && data.extras != null) {
                data.extras!!.get("select_area_code") as SelectCountryNumberObjDetail?
            } else null

            (mPresenter as LoginBindPresenter).setSelectAreaData(details)
            // Falls back to the default country code when the presenter has no area data; the
            // label keeps a trailing space.
            binding.tvAreaCode.text = "+${(mPresenter as LoginBindPresenter).areaCodeData?.countryNum ?: AppStateHolder.getDefaultCountryCode()} "
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvSendEms -> {
                // Both send buttons follow the same path and differ only in the send type, "1"
                // here and "2" below; the number is trimmed before the check.
                if (phoneValid) {
                    (mPresenter as LoginBindPresenter).setSmsSendType("1")
                    (mPresenter as LoginBindPresenter).phoneIsUsedApi(binding.etMobile.text.toString().trim())
                }
            }
            R.id.llWhatsApp -> {
                if (phoneValid) {
                    (mPresenter as LoginBindPresenter).setSmsSendType("2")
                    (mPresenter as LoginBindPresenter).phoneIsUsedApi(binding.etMobile.text.toString().trim())
                }
            }
            R.id.tvAreaCode -> {
                val bundle = Bundle()
                // Hands the picker the current code, or the default one, under the key
                // selectAreaCode.
                bundle.putString("selectAreaCode", (mPresenter as LoginBindPresenter).areaCodeData?.countryNum ?: AppStateHolder.getDefaultCountryCode())
                openActivityForResult(SelectAreaCodeActivity::class.java, bundle, 10000)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    private fun updateButtonState() {
        // Any non-empty text counts as valid, with no format check, so " " enables sending even
        // though it is trimmed to "" before use.
        val validPhone = binding.etMobile.text.length > 0

        binding.tvSendEms.setBackgroundResource(
            if (validPhone) R.drawable.draw_shape_c1e1e1e_cebffffff_r100
            else R.drawable.draw_shape_c0a1e1e1e_c0affffff_r100
        )
        binding.tvSendEms.setTextColor(if (validPhone) enabledColor else disabledColor)

        binding.llWhatsApp.setBackgroundResource(
            if (validPhone) R.drawable.shape_cbf25d366_r100 else R.drawable.shape_c3325d366_r100
        )

        phoneValid = validPhone
    }

    /**
     * Pops this destination off the navigation back stack; if there is nothing to pop, it finishes
     * the host activity instead. It is open so subclasses can override it.
     */
    open fun navigateBack() {
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    override fun updateAreaCode() {
        // Unlike onActivityResult, this has no fallback, so a null areaCodeData shows "+null ".
        binding.tvAreaCode.text = "+${(mPresenter as LoginBindPresenter).areaCodeData?.countryNum} "
    }

    override fun validateCaptcha() {
        // The captcha is kept in a field so it outlives this call. A non-empty validate token
        // leads to getCodeApi with the trimmed field text, or with the area data's mobile when the
        // field is empty.
        captcha = CaptchaUtil.initCaptcha(requireContext(), object : CaptchaListener {
            override fun onClose(closeType: Captcha.CloseType) {
                if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                    Handler(Looper.getMainLooper()).post { }
                }
            }

            override fun onError(code: Int, msg: String?) {}
            override fun onReady() {}
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                if (!TextUtils.isEmpty(validate)) {
                    (mPresenter as LoginBindPresenter).getCodeApi(
                        binding.etMobile.text.toString().trim().takeIf { it.isNotEmpty() } ?: (mPresenter as LoginBindPresenter).areaCodeData?.mobile,
                        validate
                    )
                }
            }
        })
        captcha?.validate()
    }

    override fun navigateToSecondStep() {
        // Stops navigation when the callback arrives while the fragment is detached, hidden or
        // without an activity, because findNavController needs a live fragment in the graph.
        if (!isAdded || !isVisible || activity == null) {
            LogUtil.i("LoginBindFragment", "Fragment not in a valid state, cannot navigate.")
            return
        }

        (mPresenter as LoginBindPresenter).areaCodeData?.apply {
            // Copies the phone number and credentials into the area data bean so the next step
            // receives them in one serialized object; if areaCodeData is null, nothing is copied
            // and null is put in the bundle.
            mobile = binding.etMobile.text.toString().trim()
            email = (mPresenter as LoginBindPresenter).email
            pwd = (mPresenter as LoginBindPresenter).pwd
            handleType = (mPresenter as LoginBindPresenter).handleType
        }

        val bundle = Bundle().apply {
            putSerializable("bind_data_bean", (mPresenter as LoginBindPresenter).areaCodeData)
            putString("smsSendType", (mPresenter as LoginBindPresenter).smsSendType)
        }

        findNavController().navigate(R.id.action_bind_first_to_second, bundle)
    }

    companion object
}
