/*
 * Shows a full-screen popup with the stored user's email and runs a BiometricPrompt when asked.
 * The constructor inflates the layout, sets the window up and wires the clicks. The caller must
 * then call initBiometric(), which builds the prompt and launches it at once. Tapping the main
 * layout launches the prompt again. Results reach the caller through OnPopClickListener, and the
 * type value set by setType decides whether lockout and cancel errors close the popup.
 */
package cn.com.valbenia.common.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.LogUtil

import java.util.concurrent.Executor

class BiometricUnlockPopupWindow(val context: Context) : PopupWindow() {

    /**
     * Read only by the error callback: 0 closes the popup on lockout, 3 keeps it open on cancel,
     * and any other value reports lockout through onPwdErrorMaxAttempts.
     */
    private var type = 0
    /**
     * Read by initView, so a change only shows after initView runs again, as showBackButton does.
     */
    private var isShowBackBtn = true
    private var popView: View? = null
    private var mOnPopClickListener: OnPopClickListener? = null
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    interface OnPopClickListener {
        fun onSucceeded()
        fun onFailed()
        fun onPwdErrorMaxAttempts()
    }

    init {
        // Inflated with no parent, so the root's own layout params are not applied and initParam
        // sizes the window instead.
        this.popView = LayoutInflater.from(context).inflate(R.layout.popup_biometric_unlock, null)
        initParam()
        initView()
        initListener()
    }

    private fun initParam() {
        contentView = popView
        width = FrameLayout.LayoutParams.MATCH_PARENT
        height = FrameLayout.LayoutParams.MATCH_PARENT
        // Not focusable, so the window does not take key input such as Back; the ivLeft button is
        // the in-popup way to close it.
        isFocusable = false
        isClippingEnabled = false
        animationStyle = R.style.popupAnimStyleRight
    }

    private fun initView() {
        popView?.findViewById<TextView>(R.id.tvEmail)?.let {
            // A null email shows as an empty string.
            val email = DbManager.getInstance().userInfo.email
            it.text = email ?: ""
        }
        popView?.findViewById<ImageView>(R.id.ivLeft)?.let {
            // INVISIBLE rather than GONE keeps the button's space, so the header layout does not
            // shift.
            it.visibility = if (isShowBackBtn) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun initListener() {
        popView?.findViewById<ImageView>(R.id.ivLeft)?.let {
            it.setOnClickListener {
                dismiss()
            }
        }
        popView?.findViewById<LinearLayout>(R.id.mainlayout)?.let {
            it.setOnClickListener {
                try {
                    // If initBiometric has not run yet, the lateinit fields throw here; the catch
                    // logs that and nothing else happens.
                    biometricPrompt.authenticate(promptInfo)
                } catch (e: Exception) {
                    LogUtil.e("[BiometricUnlockPopupWindow > icon onClick()] exception: ${e}")
                }
            }
        }
    }

    /**
     * Must be called after construction and before any tap on the main layout, because it creates
     * the lateinit prompt fields. It also starts authentication straight away and returns this for
     * chaining.
     */
    fun initBiometric() : BiometricUnlockPopupWindow {
        // 启动
        executor = ContextCompat.getMainExecutor(context)
        // The cast throws ClassCastException unless the popup was built with a FragmentActivity,
        // which BiometricPrompt needs to host its dialog.
        biometricPrompt = BiometricPrompt(context as FragmentActivity, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                mOnPopClickListener?.onSucceeded()
                dismiss()
            }

            // Called for one unrecognised attempt while the system prompt stays up, so nothing is
            // done and the user can retry.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()

            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                LogUtil.i("[onAuthenticationError] errorCode: ${errorCode} errString: ${errString}")
                // Example: with type 0, ERROR_LOCKOUT calls onFailed and dismisses, but with type
                // 1 it only calls onPwdErrorMaxAttempts and the popup stays open.
                when (errorCode) {
                    BiometricPrompt.ERROR_LOCKOUT -> {
                        if(type == 0){
                            mOnPopClickListener?.onFailed()
                            dismiss()
                        } else {
                            mOnPopClickListener?.onPwdErrorMaxAttempts()
                        }
                    }
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                    BiometricPrompt.ERROR_USER_CANCELED -> {
                        // For type 3, cancelling the system prompt leaves this popup showing so
                        // the user can tap to try again.
                        if(type == 3){
                            return
                        }
                        dismiss()
                    }
                    // No enrolled biometrics is reported the same way as a lockout with a non-zero
                    // type, and the popup is not dismissed.
                    BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                        mOnPopClickListener?.onPwdErrorMaxAttempts()
                    }
                    else -> {
                        dismiss()
                    }
                }
            }
        })

        try {
            // With only BIOMETRIC_WEAK allowed and no device credential, the builder requires the
            // negative button text, and a missing text makes build() throw into the catch below.
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.biometric_unlock)) // 标题
                .setConfirmationRequired(false)
                .setNegativeButtonText(context.getString(R.string.cancel)) // 取消按钮
                .setAllowedAuthenticators(BIOMETRIC_WEAK) // 尝试解锁使用
                .build()
            biometricPrompt.authenticate(promptInfo)
        } catch (e: Exception) {
            LogUtil.e("[BiometricUnlockPopupWindow] exception: ${e}")
        }

        return this
    }

    fun setOnPopClickListener(mOnPopClickListener: OnPopClickListener): BiometricUnlockPopupWindow {
        this.mOnPopClickListener = mOnPopClickListener

        return this
    }

    /**
     * Stores the mode the error callback reads, then refreshes the header views; returns this for
     * chaining.
     */
    fun setType(biometricType: Int) : BiometricUnlockPopupWindow {
        type = biometricType
        initView()

        return this
    }

    /**
     * The new flag only takes effect through the initView call that follows.
     */
    fun showBackButton(showBackBtn: Boolean) : BiometricUnlockPopupWindow {
        this.isShowBackBtn = showBackBtn
        initView()

        return this
    }
}
