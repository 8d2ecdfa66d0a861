/*
 * Shows a full-screen popup where the user draws a pattern to set, confirm, verify or change an
 * unlock code. A GestureLockView placed in the popup's frame passes each accepted drawing to
 * checkPwdCode, which branches on the current type. Register keeps the first drawing and moves to
 * reconfirm. Reconfirm saves the pattern to MmkvDb only on a match. Verify and change compare the
 * drawing with the stored string. initPatternView rewrites the title, hint and forgot-pattern row
 * whenever the type or back-button flag changes.
 */
package cn.com.valbenia.common.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.view.sudoku.Drawl
import cn.com.valbenia.common.view.sudoku.GestureLockView
import cn.com.valbenia.util.MmkvDb

/**
 * Setters return this, so callers can chain setType, showBackButton and setOnPopClickListener
 * before showing the window.
 */
class PatternUnlockPopupWindow (val context: Context): PopupWindow() {

    private var popView: View? = null
    private var mOnPopClickListener: OnPopClickListener? = null

    private var type: Int = 0
    /**
     * Attempts start at this value, and errorCount goes back to it on back press, on dismiss and
     * after a successful reconfirm.
     */
    private val MAX_ERROR_ATTEMPTS=5
    /**
     * Holds the first drawing in memory until the reconfirm step compares against it.
     */
    private var pwdSetStr: String = ""
    private var errorCount = MAX_ERROR_ATTEMPTS
    private var isShowBackBtn: Boolean = true

    companion object {
        const val REGISTER_PATTERN = 0
        const val VERIFY_PATTERN = 1
        const val RECONFIRM_PATTERN = 2
        const val CHANGE_PATTERN = 3
    }

    /**
     * popView must be inflated first because initParam, initView and initListener all read it.
     * Type is still 0 here, so the register texts show until setType changes them.
     */
    init {
        popView = LayoutInflater.from(context).inflate(R.layout.popup_pattern_unlock, null)
        initParam()
        initView()
        initListener()
    }
    private fun initParam(){
        contentView = popView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = false
        isClippingEnabled = false
        animationStyle = R.style.popupAnimStyleRight
    }

    private lateinit var gestureLockView: GestureLockView

    private fun initView(){
        initPatternView()
       // Only accepted drawings reach checkPwdCode, because checkedFail does nothing. A null
       // password becomes an empty string, which then fails the length check when setting a
       // pattern.
       gestureLockView = GestureLockView(context, object : Drawl.GestureCallBack{
           override fun checkedSuccess(password: String?) {
               checkPwdCode(password ?: "")
           }

           override fun checkedFail() {}
       })
        gestureLockView.setParentView(popView?.findViewById<FrameLayout>(R.id.mFrameLayout))
    }

    private fun initListener(){
        popView?.findViewById<ImageView>(R.id.ivLeft)?.setOnClickListener {
            errorCount = MAX_ERROR_ATTEMPTS
            showErrorText("")
            dismiss()
        }

        popView?.findViewById<TextView>(R.id.tvResetPattern)?.setOnClickListener {
            mOnPopClickListener?.onResetPattern()
        }

        setOnDismissListener {
            errorCount = MAX_ERROR_ATTEMPTS
            showErrorText("")
        }
    }

    private fun initPatternView(){
        // INVISIBLE rather than GONE keeps the button's space, so the header layout does not
        // shift.
        popView?.findViewById<ImageView>(R.id.ivLeft)?.visibility = if(isShowBackBtn) View.VISIBLE else View.INVISIBLE

        when(type){
            VERIFY_PATTERN, CHANGE_PATTERN -> {
                popView?.findViewById<LinearLayout>(R.id.llForgotPattern)?.visibility = View.VISIBLE
                popView?.findViewById<TextView>(R.id.tvTitle2)?.text = context.getString(R.string.draw_pattern_unlock)
                popView?.findViewById<TextView>(R.id.tvHint)?.text = context.getString(R.string.unlock_with_set_pattern)
            }

            else -> {
                popView?.findViewById<LinearLayout>(R.id.llForgotPattern)?.visibility = View.GONE
                popView?.findViewById<TextView>(R.id.tvTitle2)?.text = context.getString(R.string.set_pattern)
                popView?.findViewById<TextView>(R.id.tvHint)?.text =
                        if(type==RECONFIRM_PATTERN) context.getString(R.string.draw_pattern_again) else context.getString(R.string.connect_at_least_4_points)
            }

        }

    }

    private fun checkPwdCode(password: String){
        // The four-point minimum applies only when setting a pattern. For example, a
        // three-character drawing in register mode shows the error and stays in register. Verify
        // and change compare drawings of any length.
        if(password.length < 4 && (type == REGISTER_PATTERN || type == RECONFIRM_PATTERN)){
            val error = context.getString(R.string.connect_at_least_4_points)
            showErrorText(error)
            return
        }else{
            showErrorText("")
        }

        when(type){
            REGISTER_PATTERN ->{
                // The type changes before initPatternView, so the hint switches to the draw-again
                // text.
                type = RECONFIRM_PATTERN
                initPatternView()
                pwdSetStr = password
            }
            RECONFIRM_PATTERN ->{
                if(password == pwdSetStr){
                    errorCount = MAX_ERROR_ATTEMPTS
                    mOnPopClickListener?.onSucceeded()
                    // The pattern is saved only after the listener is notified, and dismiss then
                    // clears the error through the dismiss listener.
                    MmkvDb.getInstance().saveString(Constants.PATTERN_UNLOCK_STR, password)
                    dismiss()
                }else{
                    val error = context.getString(R.string.please_draw_same_pattern_as_prev)
                    showErrorText(error)
                }
            }
            VERIFY_PATTERN,CHANGE_PATTERN -> {
                checkPwdIsCorrect(password)
            }
        }
    }

    /**
     * An empty text hides the error and shows the hint. Any other text swaps the two.
     */
    private fun showErrorText(errorText: String){
        popView?.findViewById<TextView>(R.id.tvError)?.visibility = if(errorText.isNotEmpty()) View.VISIBLE else View.GONE
        popView?.findViewById<TextView>(R.id.tvHint)?.visibility = if(errorText.isNotEmpty()) View.GONE else View.VISIBLE

        popView?.findViewById<TextView>(R.id.tvError)?.text = errorText
    }

    private fun checkPwdIsCorrect(password: String){
        if(password==MmkvDb.getInstance().getString(Constants.PATTERN_UNLOCK_STR)){
            when(type){
                VERIFY_PATTERN ->{
                    mOnPopClickListener?.onSucceeded()
                    dismiss()
                }
                CHANGE_PATTERN ->{
                    // A correct old pattern in change mode keeps the popup open and returns to
                    // register, so the next two drawings set and confirm the new pattern.
                    type = REGISTER_PATTERN
                    initPatternView()
                }
            }
        }else{

            // Starting from 5, wrong drawings show 4, 3, 2, then 1 remaining. The fifth wrong
            // drawing calls onPwdErrorMaxAttempts without decrementing, so every later wrong
            // drawing calls it again.
            if(errorCount > 1){
                errorCount--
                val error = String.format(context.getString(R.string.pattern_incorrect_x_attempts),errorCount)
                showErrorText(error)
            }else{
                mOnPopClickListener?.onPwdErrorMaxAttempts()
            }
        }
    }

    fun setOnPopClickListener(mOnPopClickListener: OnPopClickListener): PatternUnlockPopupWindow {
        this.mOnPopClickListener = mOnPopClickListener
        return this
    }

    /**
     * This refreshes the texts for the new type but leaves pwdSetStr and errorCount unchanged.
     */
    fun setType(type: Int): PatternUnlockPopupWindow {
        this.type = type
        initPatternView()
        return this
    }

    fun showBackButton(showBackBtn: Boolean): PatternUnlockPopupWindow{
        this.isShowBackBtn = showBackBtn
        initPatternView()
        return this
    }

    interface OnPopClickListener {
        fun onSucceeded()

        fun onResetPattern()

        fun onPwdErrorMaxAttempts()
    }

}
