/*
 * Second step of sign-up. It takes the registerRequestBean passed from the first step, collects
 * first name, last name, email and password, and enables the next button only when all are filled
 * and the password passes four checks. Submitting calls presenter.checkInfo, and the presenter
 * answers through onRegisterSuccess or showEmailExistDialog. Leaving the email field triggers an
 * existence check, and a positive result offers either clearing the field or binding the email to
 * an existing account. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy, so it can forward residence selections to the presenter while alive.
 */
package cn.com.torrovo.page.user.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.fragment.NavHostFragment

import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.valbenia.page.user.register.bean.RegisterRequestBean
import cn.com.torrovo.page.customerservice.HelpCenterActivity
import cn.com.valbenia.page.user.bindEmail.BindEmailActivity
import cn.com.torrovo.util.widget.dialog.CenterActionDialog

import org.greenrobot.eventbus.EventBus
import unnamed.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.Analytics
import unnamed.AppRouter
import unnamed.BaseMvpFragment
import cn.com.valbenia.databinding.FragmentRegisterSecondBinding
import unnamed.RegexUtil
import unnamed.SelectResidenceEvent
import unnamed.clickNoRepeat
import unnamed.openMainPage

class RegisterSecondFragment : BaseMvpFragment<RegisterPresenter,RegisterModel>(), RegisterView {
    val binding by lazy { createBinding() }

    private fun createBinding(): FragmentRegisterSecondBinding {
        return FragmentRegisterSecondBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.titleBar.setOnBackClick {
            onBackPressed()
        }.setOnEndIconClick {
            onHelpClick()
        }

        binding.etFirstName.setOnTextChanged { onFirstNameInput(it) }
        binding.etLastName.setOnTextChanged { onLastNameInput(it) }
        binding.etEmail.setOnTextChanged { onEmailInput(it) }
        binding.etEmail.setOnFocusChanged { hasFocus -> onEmailFocusChanged(hasFocus) }
        binding.etPassword.setOnPasswordChanged { onPasswordInput(it) }

        binding.btnNext.clickNoRepeat { onSubmitClick(it) }
    }

    /**
     * Each indicator's selected state is both what the user sees and the value formValidate reads
     * back. For example, a 7-character password leaves tvLength unselected; 8 to 16 characters
     * inclusive select it, and 17 does not.
     */
    private fun updateSubmitState() {
        val password = binding.etPassword.getInputText()

        binding.layoutPasswordCheck.tvLength.isSelected = password.length in 8..16
        binding.layoutPasswordCheck.tvNumber.isSelected = RegexUtil.containsNumber(password)
        binding.layoutPasswordCheck.tvLetter.isSelected = RegexUtil.containsLetter(password)
        binding.layoutPasswordCheck.tvSpecialChar.isSelected = RegexUtil.containsSpecialChar(password)

        val formValidate = binding.layoutPasswordCheck.tvLength.isSelected
                && binding.layoutPasswordCheck.tvNumber.isSelected
                && binding.layoutPasswordCheck.tvLetter.isSelected
                && binding.layoutPasswordCheck.tvSpecialChar.isSelected

        // Email is only required to be non-blank here; its format is checked separately when focus
        // leaves the field.
        val isEnabled =
            !binding.etFirstName.inputText.isBlank()
                    && !binding.etLastName.inputText.isBlank()
                    && formValidate
                    && !binding.etEmail.inputText.isBlank()

        binding.btnNext.isEnabled = isEnabled
    }

    override fun initView() {
        super.initView()
        binding.etFirstName.setHintText(getString(R.string.first_name) + "*")
        binding.etLastName.setHintText(getString(R.string.last_name) + "*")
        binding.etEmail.setHintText(getString(R.string.email) + "*")
        binding.etPassword.setHintText(getString(R.string.password) + "*" + " " + getString(R.string._8_16_characters))

        // The upper-case indicator is hidden and is not part of formValidate.
        binding.layoutPasswordCheck.tvUpperCase.visibility = View.GONE
        binding.layoutPasswordCheck.tvSpecialChar.text =
            getString(R.string.at_least_1_following_characters) + "!@#$%^&*.()"
    }

    //region Form Event

    private fun onPasswordInput(it: String?) {
        updateSubmitState()
    }

    /**
     * The final flag tells the presenter whether the email field is shown.
     */
    private fun onSubmitClick(it: View) {
        presenter.checkInfo(
            binding.etFirstName.getInputText(),
            binding.etLastName.getInputText(),
            binding.etEmail.getInputText(),
            binding.etPassword.getInputText(),
            binding.etEmail.visibility == View.VISIBLE
        )
    }

    /**
     * popBackStack returns false when this is the first destination, and the activity is then
     * finished instead.
     */
    private fun onBackPressed() {
        val popBackStack = NavHostFragment.findNavController(this)
            .popBackStack()
        if (!popBackStack) {
            activity?.finish()
        }
    }

    private fun onHelpClick() {
        val bundle = Bundle()
        bundle.putString("process_name","Demo_SignUp")
        Analytics.logEvent(
            "cs_button",
            bundle
        )
        openActivity(HelpCenterActivity::class.java)
    }

    private fun onFirstNameInput(it: String?) {
        updateSubmitState()
    }

    private fun onLastNameInput(it: String?) {
        updateSubmitState()
    }

    private fun onEmailInput(it: String?) {
        updateSubmitState()
    }

    /**
     * The existence check runs only when focus leaves the field and the text passes
     * RegexUtil.isEmail.
     */
    private fun onEmailFocusChanged(hasFocus: Boolean) {
        val email = binding.etEmail.getInputText()
        if (!hasFocus && RegexUtil.isEmail(email)) {
            presenter.checkEmail(email)
        }
    }

    private fun clearEmail(v: TextView) {
        binding.etEmail.setInputText("")
    }

    /**
     * isFrom is 10 when handleType is 1 and 1 otherwise. The phone fields come from the bean
     * received from the first step.
     */
    private fun openBindEmail(email: String, v: TextView) {
        val bundle = Bundle()
        bundle.putString("email", email)
        bundle.putInt("handle_type", presenter.registerRequestBean.handleType)
        bundle.putInt("isFrom",
            if(presenter.registerRequestBean.handleType == 1){
                10
            } else {
                1
            }
        )
        bundle.putString("phoneNum", presenter.registerRequestBean.phoneNum)
        bundle.putString("phoneCode", presenter.registerRequestBean.phoneCode)
        bundle.putString("countryCode", presenter.registerRequestBean.countryCode)
        openActivityWithBundle(BindEmailActivity::class.java, bundle)
    }
    //endregion

    //region Presenter

    override fun onRegisterSuccess() {
        AppRouter.openMainPage(activity)
        activity?.finish()
    }

    /**
     * The email field is cleared before the dialog appears. Cancel clears it again, and Link opens
     * BindEmailActivity with the email passed into this method, since the field no longer holds
     * it.
     */
    override fun showEmailExistDialog(email: String) {
        binding.etEmail.setInputText(null)
        CenterActionDialog.Builder(requireActivity())
            .setContent(getString(R.string.this_email_has_would_account))
            .setStartText(getString(R.string.cancel))
            .setEndText(getString(R.string.link))
            .setOnStartListener { clearEmail(it) }
            .setOnEndListener {  openBindEmail(email, it) }
            .build().show()
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        arguments?.let {
            // When arguments exist, they must hold a non-null bean under this key, otherwise the
            // non-null cast throws. The presenter then works on the bean the first step filled in.
            presenter.registerRequestBean = it.getSerializable("registerRequestBean") as RegisterRequestBean
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return binding.root
    }

    /**
     * Delivered on the main thread. Only SelectResidenceEvent payloads are acted on; other data
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataEvent(dataEvent: DataEvent) {
        when (val data = dataEvent.data) {
            is SelectResidenceEvent -> {
                presenter.setSelectResidenceEvent(data)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    companion object
}
