/*
 * Shows one toast-style dialog at a time and dismisses it after a delay. show moves the call onto
 * the main thread and waits for the decor view to get a window token; showToast then closes the
 * current dialog, keeps the new one in a soft reference and schedules one shared dismiss runnable.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import java.lang.ref.SoftReference

object ToastManager {

    var currentToast: SoftReference<ToastDialog>? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val handleDismiss = Runnable { dismissCurrent() }

    private fun showOnMain(
        activity: Activity, title: CharSequence, message: CharSequence,
        style: Int, delay: Long
    ) {
        // Re-entering show repeats the activity checks on the main thread, since the activity may
        // have finished while the post was queued.
        show(activity, title, message, style, delay)
    }

    private fun showAfterAttach(
        activity: Activity, title: CharSequence, message: CharSequence,
        style: Int, delay: Long
    ) {
        // If the window token is still null, show posts again, and this repeats until the view is
        // attached or the activity finishes.
        show(activity, title, message, style, delay)
    }

    fun isMainThread(): Boolean = Looper.getMainLooper() === Looper.myLooper()

    /**
     * Used as the dismiss listener, so a dialog closed by the user also clears the reference.
     */
    fun cancelCurrent() {
        currentToast?.get()?.let { toast ->
            if (!toast.isShowing) {
                this.currentToast?.clear()
                this.currentToast = null
            }
        }
    }

    fun dismissCurrent() {
        currentToast?.get()?.let { toast ->
            if (toast.isShowing) {
                toast.dismiss()
                this.currentToast?.clear()
                this.currentToast = null
            }
        }
    }

    fun showToast(
        activity: Activity?,
        title: CharSequence,
        message: CharSequence,
        style: Int,
        delay: Long
    ) {
        // 宿主无效直接退出
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        try {
            // Dropping the pending dismiss first stops an earlier delay from closing the new
            // dialog early.
            mainHandler.removeCallbacks(handleDismiss)
            dismissCurrent()

            val toastDialog = ToastDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setStyle(style)
                .create()

            toastDialog.show()
            toastDialog.setOnDismissListener { cancelCurrent() }
            this.currentToast = SoftReference(toastDialog)
            // Delay is in milliseconds; 0 dismisses on the next main-loop pass.
            mainHandler.postDelayed(handleDismiss, delay)
        } catch (thro: Throwable) {
            // Any failure is printed and swallowed, even after the previous dialog was already
            // dismissed.
            thro.printStackTrace()
        }
    }

    fun show(
        activity: Activity?,
        title: CharSequence,
        message: CharSequence,
        style: Int,
        delay: Long
    ) {
        // 1. 防御：宿主无效直接退出
        if (activity == null || activity.isFinishing || activity.isDestroyed) return

        // 2. 拿到根 View
        val rootView: View = activity.window.decorView ?: return

        // 3. 非主线程时切到主线程
        if (!this.isMainThread()) {
            mainHandler.post { showOnMain(activity, title, message, style, delay) }
            return
        }

        // 4. 主线程：未 attach 到窗口则推迟，否则立即显示
        if (rootView.windowToken == null) {
            // 不在窗口树 → 推迟执行
            rootView.post { showAfterAttach(activity, title, message, style, delay) }
        } else {
            showToast(activity, title, message, style, delay)
        }
    }

}
