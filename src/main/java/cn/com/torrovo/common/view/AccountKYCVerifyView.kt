package cn.com.torrovo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.torrovo.R

/**
 * The account header's KYC prompt: the guidance the server gives for the user's next
 * verification level, and a "Verify" button that opens the verification.
 */
class AccountKYCVerifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvGuidance = TextView(context)
    private val tvVerify = TextView(context)
    private var onVerify: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        tvVerify.text = context.getString(R.string.verify)
        tvVerify.setOnClickListener { onVerify?.invoke() }
        addView(tvGuidance, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvVerify)
    }

    fun setOnVerifyCallback(callback: () -> Unit) {
        onVerify = callback
    }

    fun setKycVerifyState(guidance: String?) {
        tvGuidance.text = guidance
    }
}
