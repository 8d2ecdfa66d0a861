/*
 * Title bar for the trading screen showing an account id, an account status and a connection
 * label, with tap callbacks for the whole bar, a settings view and a message view. Construction
 * inflates the layout, applies fonts and wires the click views once. The callbacks live in
 * nullable fields that the click lambdas read at tap time, so the setOn methods can be called any
 * time after construction. The connection label is filled from a ConnectState and can be read back
 * through the getters.
 */
package cn.com.torrovo.trade.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.torrovo.R
import unnamed.ConnectState
import unnamed.StTradeTitleBinding
import unnamed.setClickListener
import unnamed.setFontBold
import unnamed.setFontRegular

class StTradeTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var messageClickListener: (() -> Unit)? = null
    private var settingClickListener: (() -> Unit)? = null
    private var titleClickListener: (() -> Unit)? = null

    /**
     * Inflated into this layout on first access, which happens in initFont during init.
     */
    private val binding by lazy { StTradeTitleBinding.inflate(LayoutInflater.from(context), this) }

    init {
        initFont()
        initListener()
    }

    private fun initFont() {
        // 设置字体
        binding.tvAccountStatus.setFontBold()
        binding.tvConnect.setFontRegular()
    }

    /**
     * Each call registers the same lambdas again on the three views; since the lambdas delegate to
     * the listener fields, swapping a listener needs no call here.
     */
    fun initListener() {
        // 设置点击监听器
        binding.root.setClickListener { titleClickListener?.invoke() }
        binding.viewSetting.setClickListener { settingClickListener?.invoke() }
        binding.viewMessage.setClickListener { messageClickListener?.invoke() }
    }

    fun setAccountId(accountId: String) {
        binding.tvAccountId.text = accountId
    }

    fun setAccountStatus(status: String) {
        binding.tvAccountStatus.text = status
    }

    @SuppressLint("SetTextI18n")
    fun setConnectText(connectState: ConnectState) {
        // Used as an expression without else, so it must cover every ConnectState subtype, and
        // adding a subtype means adding a branch. Only the Connecting text gets a literal trailing
        // ellipsis, which is the concatenation the lint suppression covers.
        val text = when (connectState) {
            is ConnectState.Connecting -> {
                context.getString(R.string.connecting) + "..."
            }

            is ConnectState.Reconnecting -> {
                context.getString(R.string.reconnecting)
            }

            is ConnectState.SlowConnection -> {
                context.getString(R.string.slow_connection)
            }

            is ConnectState.Connected -> {
                context.getString(R.string.connected)
            }
        }
        binding.tvConnect.text = text
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it unchanged.
     */
    fun setConnectVisibility(visibility: Int) {
        binding.tvConnect.visibility = visibility
    }

    fun setOnMessageClick(listener: (() -> Unit)?) {
        messageClickListener = listener
    }

    fun setOnSettingClick(listener: (() -> Unit)?) {
        settingClickListener = listener
    }

    fun setOnTitleViewClick(listener: (() -> Unit)?) {
        titleClickListener = listener
    }

    fun setAccountNumVisibility(visible: Boolean) {
        binding.tvAccountId.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRedDotVisibility(visible: Boolean) {
        binding.viewRedDot.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getTvConnect(): TextView {
        return binding.tvConnect
    }

    /**
     * Returns whatever the label currently shows, including the appended dots for Connecting.
     */
    fun getConnectText(): String {
        return binding.tvConnect.text.toString()
    }

    fun getConnectVisibility(): Int {
        return binding.tvConnect.visibility
    }

}
