package cn.com.valbenia.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches the activity's window for the soft keyboard showing or hiding and tells
 * keyBoardListener, with the keyboard's height in pixels (0 when hidden).
 */
class KeyboardChangeListener(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    interface KeyBoardListener {
        fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int)
    }

    var keyBoardListener: KeyBoardListener? = null

    private val contentView = activity.window.decorView
    private var lastShow = false

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        val keyboardHeight = contentView.rootView.height - rect.bottom
        val isShow = keyboardHeight > contentView.rootView.height / 4
        if (isShow != lastShow) {
            lastShow = isShow
            keyBoardListener?.onKeyboardChange(isShow, if (isShow) keyboardHeight else 0)
        }
    }
}
