package cn.com.torrovo.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Keyboard helpers of the newer screens. */
object KeyboardUtil {

    /**
     * Closes the keyboard when a touch goes down outside the focused text field, on the screen's
     * background view (backgroundId, found under rootView) or anywhere else.
     */
    @JvmStatic
    fun hideSoftInputOnTouchOutside(activity: Activity, rootView: View?, ev: MotionEvent, backgroundId: Int) {
        if (ev.action != MotionEvent.ACTION_DOWN) return
        val focus = activity.currentFocus as? EditText ?: return
        val rect = Rect()
        focus.getGlobalVisibleRect(rect)
        if (rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focus.windowToken, 0)
        rootView?.findViewById<View>(backgroundId)?.requestFocus()
    }

    @JvmStatic
    fun hideKeyboardOnTouchOutside(activity: Activity, rootView: View?, ev: MotionEvent, backgroundId: Int) =
        hideSoftInputOnTouchOutside(activity, rootView, ev, backgroundId)

    /** The same, for a touch that may be null; the first of backgroundIds takes the focus. */
    @JvmStatic
    fun hideKeyboardOnOutsideTouch(activity: Activity, rootView: View?, ev: MotionEvent?, vararg backgroundIds: Int) {
        if (ev != null && backgroundIds.isNotEmpty()) hideSoftInputOnTouchOutside(activity, rootView, ev, backgroundIds[0])
    }

    /** Closes the keyboard of the window. */
    @JvmStatic
    fun hideKeyboard(window: android.view.Window) {
        val imm = window.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /** Focuses the text field and opens the keyboard for it. */
    @JvmStatic
    fun showSoftInput(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Closes the keyboard that the view is typing into. */
    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Closes the keyboard of the screen's focused view. */
    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        val focus = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /**
     * Reports the keyboard's height (0 once it has closed) each time it changes, from how much of
     * the screen's window the keyboard covers.
     */
    @JvmStatic
    fun registerSoftInputChangedListener(activity: Activity, listener: (Int) -> Unit) {
        val content = activity.window.decorView
        var last = -1
        val layoutListener = android.view.ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            content.getWindowVisibleDisplayFrame(visible)
            val height = (content.rootView.height - visible.bottom).coerceAtLeast(0)
            if (height != last) {
                last = height
                listener(height)
            }
        }
        unregisterSoftInputChangedListener(activity.window)
        softInputListeners[activity.window] = layoutListener
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @JvmStatic
    fun unregisterSoftInputChangedListener(window: android.view.Window) {
        val layoutListener = softInputListeners.remove(window) ?: return
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    private val softInputListeners = java.util.WeakHashMap<android.view.Window, android.view.ViewTreeObserver.OnGlobalLayoutListener>()
}
