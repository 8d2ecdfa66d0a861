package cn.com.torrovo.page.user.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import cn.com.torrovo.page.user.login.model.LoginPwdVM
import cn.com.torrovo.R
import unnamed.LoginPlatformType

/**
 * One tab of the newer password page (LoginPwdFragment2): the account and password fields with
 * the page's buttons, each handed to the listener the page sets. tabIndex is the tab's place
 * (0 phone, 1 email); the area code button is shown on the phone tab only.
 */
abstract class LoginTabFragment(private val tabIndex: Int) : Fragment() {

    private var onAreaCodeClick: (() -> Unit)? = null
    private var onForgetPwdClick: ((Int, String) -> Unit)? = null
    private var onLoginClick: ((String, String) -> Unit)? = null
    private var onSignUpClick: ((Int) -> Unit)? = null
    private var onPasskeyLoginClick: ((String) -> Unit)? = null
    private var onTelegramClick: ((View) -> Unit)? = null
    private var onPlatformClick: ((Int) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())

    fun setOnAreaCodeClickListener(listener: () -> Unit) { onAreaCodeClick = listener }
    fun setOnForgetPwdClickListener(listener: (Int, String) -> Unit) { onForgetPwdClick = listener }
    fun setOnLoginClickListener(listener: (String, String) -> Unit) { onLoginClick = listener }
    fun setOnSignUpClickListener(listener: (Int) -> Unit) { onSignUpClick = listener }
    fun setOnPasskeyLoginClickListener(listener: (String) -> Unit) { onPasskeyLoginClick = listener }
    fun setOnTelegramClickListener(listener: (View) -> Unit) { onTelegramClick = listener }
    /** A tap on the Google or Facebook icon hands the platform's id (LoginPlatformType) to listener. */
    fun setMobileListener(listener: (Int) -> Unit) { onPlatformClick = listener }

    /** The tab's third-party sign-in icons. */
    class Icons(view: View) {
        val googleIcon: View = view.findViewById(R.id.googleIcon)
        val facebookIcon: View = view.findViewById(R.id.facebookIcon)
        val telegramIcon: View = view.findViewById(R.id.ivTelegram)
    }

    val binding: Icons
        get() = Icons(requireView())

    /** Run at the end of onViewCreated: the tab's views, then its listeners. */
    open fun setupViews() {}
    open fun bindEvents() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val account = view.findViewById<EditText>(R.id.etAccount)
        val password = view.findViewById<EditText>(R.id.etPassword)
        view.findViewById<TextView>(R.id.tvAreaCode).apply {
            visibility = if (tabIndex == 0) View.VISIBLE else View.GONE
            setOnClickListener { onAreaCodeClick?.invoke() }
            // the dialling code the page's presenter signs in with (LoginPwdVM.setAreaCode)
            activityViewModels<LoginPwdVM>().value.areaCodeLiveData.observe(viewLifecycleOwner) { text = "+" + it.orEmpty() }
        }
        view.findViewById<View>(R.id.tvForgetPwd).setOnClickListener { onForgetPwdClick?.invoke(tabIndex, account.text.toString()) }
        view.findViewById<View>(R.id.tvLogin).setOnClickListener { onLoginClick?.invoke(account.text.toString(), password.text.toString()) }
        view.findViewById<View>(R.id.tvSignUp).setOnClickListener { onSignUpClick?.invoke(tabIndex) }
        view.findViewById<View>(R.id.tvPasskey).setOnClickListener { onPasskeyLoginClick?.invoke(account.text.toString()) }
        view.findViewById<View>(R.id.ivTelegram).setOnClickListener { onTelegramClick?.invoke(it) }
        view.findViewById<View>(R.id.googleIcon).setOnClickListener { onPlatformClick?.invoke(LoginPlatformType.GoogleLoginPlatformType.id) }
        view.findViewById<View>(R.id.facebookIcon).setOnClickListener { onPlatformClick?.invoke(LoginPlatformType.FacebookLoginPlatformType.id) }
        setupViews()
        bindEvents()
    }

    /** Shows the seconds left until a new code can be sent, one a second, for delay seconds. */
    fun startCountDown(delay: Long) {
        val text = view?.findViewById<TextView>(R.id.tvCountDown) ?: return
        handler.removeCallbacksAndMessages(null)
        var left = delay
        val tick = object : Runnable {
            override fun run() {
                text.visibility = if (left > 0) View.VISIBLE else View.GONE
                text.text = "${left}s"
                if (left-- > 0) handler.postDelayed(this, 1000)
            }
        }
        tick.run()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}

/** The phone tab of the password page. */
class PhoneTab : LoginTabFragment(0) {
    companion object {
        fun newInstance() = PhoneTab()
        fun create() = PhoneTab()
    }
}

/** The email tab of the password page (the newer page's ThirdPartyLoginFragment is one). */
open class EmailTab : LoginTabFragment(1) {
    companion object {
        fun newInstance() = EmailTab()
    }
}

/** The base of the newer page's email tab (ThirdPartyLoginFragment). */
typealias BaseFragment = EmailTab
