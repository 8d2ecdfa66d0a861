/*
 * Collects first name, last name, email and password for sign-up, and enables the submit button
 * only when every field is filled and the password passes four checks. The SignUpRequestBean comes
 * from the intent in initData and is kept on the view model. When the submit button is clicked,
 * the password is stored in that bean before registerAccountApi is called. Leaving the email field
 * with a well-formed address asks the view model whether that address is registered, and a
 * positive answer opens a dialog that can pass the bean on to BindEmailActivity.
 * signUpSuccessLiveData ends the flow through navigateToLogin.
 */
package cn.com.torrovo.page.login.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseMvvmActivity
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt as HelpCenterActivity
import cn.com.torrovo.page.login.SignUpRequestBean
import cn.com.torrovo.page.login.viewmodel.activity.SignUpAsicPwdViewModel
import cn.com.valbenia.page.user.bindEmail.BindEmailActivity
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.torrovo.page.user.loginPwd.LoginPwdActivity
import cn.com.torrovo.util.KeyboardUtil
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import unnamed.ActivityStack
import unnamed.ActivitySignUpAsicPwdBinding
import unnamed.Analytics
import unnamed.MapUtil
import unnamed.PushSource
import unnamed.StringSearch
import unnamed.ValidatorUtil
import unnamed.clickNoRepeat
import unnamed.openMainActivity

open class SignUpAsicPwdActivityMain<VB : ActivitySignUpAsicPwdBinding, VM : SignUpAsicPwdViewModel> :
	BaseMvvmActivity<VB, VM>() {
	@Override
	override fun initData(bundle: Bundle?): Unit {
		// The bean is null when the intent has no "signUpRequestBean" extra, and the later
		// safe-call password assignment then does nothing.
		vm.signUpRequestBean =
			intent.getParcelableExtra<SignUpRequestBean>("signUpRequestBean")
	}

	@Override
	override fun initViews(): Unit {
		binding.toolbar.setOnBackClickListener {
			val bundle = Bundle()
			// Logs a cs_button event tagged with the sign-up process name, then starts
			// HelpCenterActivity rather than finishing this screen.
			bundle.putString("process_name", "Demo_SignUp")
			Analytics.logEvent("cs_button", bundle)
			startPage(HelpCenterActivity::class.java)
		}

		binding.firstName.setOnTextChangedListener {
			refreshSubmitState()
		}


		binding.lastName.setOnTextChangedListener {
			refreshSubmitState()
		}

		binding.email.setOnTextChangedListener {
			refreshSubmitState()
		}
		// Once the email field loses focus, check whether the address is already registered
		binding.email.setOnInputFocusChangedListener { hasFocus ->
			val email = binding.email.getInputText()
			// The lookup is skipped while the field has focus and for malformed addresses.
			if (!hasFocus && ValidatorUtil.isEmail(email)) {
				vm.isExistEmailApi(email)
			}

		}

		binding.password.setOnInputTextChangedListener {
			refreshSubmitState()
		}


		binding.submitButton.clickNoRepeat {
			// Only the password goes into the bean; the names and the email are passed to
			// registerAccountApi as separate arguments.
			vm.signUpRequestBean?.password = binding.password.getInputText()
			val firstName = binding.firstName.getInputText()
			val lastName = binding.lastName.getInputText()
			val email = binding.email.getInputText()
			vm.registerAccountApi(firstName, lastName, email)
		}

	}

	@Override
	override fun observeEvents(): Unit {
		vm.emailIsExistLiveData.observe(this) { email ->
			this.showEmailExistsDialog(email)
		}
		vm.signUpSuccessLiveData.observe(this) {
			navigateToLogin()
		}
	}

	private fun showEmailExistsDialog(email: String): Unit {
		// The conflicting address is removed as soon as the dialog opens, and Cancel empties the
		// field again, while Link passes the email from the view model to BindEmailActivity.
		binding.email.setInputText(null)
		CenterActionDialog.Builder(this).setContent(this.getString(R.string.this_email_has_would_account))
			.setStartText(this.getString(R.string.cancel)).setEndText(this.getString(R.string.link)).setOnStartListener {
				binding.email.setInputText("")
			}.setOnEndListener {
				val bundle = MapUtil.newBundle()
				bundle.putParcelable("signUpRequestBean", vm.signUpRequestBean)
				bundle.putString("email", email)
				startPage(BindEmailActivity::class.java, bundle)
			}.build().showDialog()
	}

	open fun refreshSubmitState(): Unit {
		val password = binding.password.getInputText()
		// Each tip's selected state also serves as its pass flag and is read back below; for
		// example, "abc12345!" has 9 characters, a letter, a digit and '!', so all four tips are
		// selected.
		binding.passwordTips.lengthTip.isSelected = password.length in 8..16
		binding.passwordTips.letterTip.isSelected = ValidatorUtil.hasLetter(password)
		binding.passwordTips.numberTip.isSelected = ValidatorUtil.hasDigit(password)
		binding.passwordTips.specialTip.isSelected = ValidatorUtil.hasSpecialChar(password)
		val passwordValid = (((binding.passwordTips.lengthTip.isSelected() && binding.passwordTips.letterTip.isSelected()) && binding.passwordTips.numberTip.isSelected()) && binding.passwordTips.specialTip.isSelected())
		val isFirstNameEmpty = StringSearch.isEmptyInput(binding.firstName.getInputText())
		val isLastNameEmpty = StringSearch.isEmptyInput(binding.lastName.getInputText())
		val isEmailEmpty = StringSearch.isEmptyInput(binding.email.getInputText())
		// The email only has to be non-empty here, not well-formed. A password such as "abcdefgh"
		// fails the digit and special checks, so submit stays disabled whatever the other fields
		// hold.
		binding.submitButton.setEnabled(((!isFirstNameEmpty && !isLastNameEmpty) && passwordValid) && !isEmailEmpty)
	}

	@Override
	override fun setupViews(): Unit {
		binding.firstName.setHintText(this.getString(R.string.first_name) + "*")
		binding.lastName.setHintText(this.getString(R.string.last_name) + "*")
		binding.email.setHintText(this.getString(R.string.email) + "*")
		binding.password.setHintText(this.getString(R.string.password) + "* " + this.getString(R.string._8_16_characters))
		// 8 is View.GONE, so the hidden tip takes no layout space.
		binding.passwordTips.hiddenTip.setVisibility(8)
		binding.passwordTips.specialTip.setText(this.getString(R.string.at_least_1_following_characters) + "!@#$%^&*.()")
	}

	@Override
	override fun dispatchTouchEvent(motionEvent: MotionEvent?): Boolean {
		val view: View? = this.getCurrentFocus()
		// Runs before normal dispatch and does not consume the event, since the result of super is
		// always returned.
		KeyboardUtil.hideKeyboardOnOutsideTouch(this, view?.rootView, motionEvent, R.id.bgView)
		return super.dispatchTouchEvent(motionEvent)
	}

	fun navigateToLogin(): Unit {
		// Opens the main activity, finishes this screen, then asks ActivityStack to finish each
		// earlier login and sign-up screen.
		PushSource.DEFAULT.openMainActivity(this)
		finish()
		val activityStack = ActivityStack.getInstance()
		activityStack.finishActivity(LoginActivity::class.java)
		ActivityStack.getInstance().finishActivity(LoginPwdActivity::class.java)
		ActivityStack.getInstance().finishActivity(SignUpActivity::class.java)
		ActivityStack.getInstance().finishActivity(SignUpAsicActivity::class.java)
		ActivityStack.getInstance().finishActivity(InputCodeActivity::class.java)
		ActivityStack.getInstance().finishActivity(VerifyEmailCodeActivity::class.java)
		ActivityStack.getInstance().finishActivity(VerifySmsCodeActivity::class.java)
	}
}
