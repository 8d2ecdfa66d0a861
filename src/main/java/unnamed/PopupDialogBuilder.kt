package unnamed

import android.app.Activity
import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * The builder the newer bottom dialogs extend: it keeps the popup options the callers set and, on
 * build(), makes the dialog (createDialog) and hands it the options through XPopup.Builder.
 * (unnamed/PopupBuilder.java, a fuller copy, is not in the build: see the README.)
 */
abstract class PopupBuilder(val activity: Activity) {
    private var dismissOnTouchOutside = true
    private var dismissOnBackPressed = true
    private var moveUpToKeyboard = false

    fun setDismissOnTouchOutside(enabled: Boolean): PopupBuilder = apply { dismissOnTouchOutside = enabled }

    fun setDismissOnBackPressed(enabled: Boolean): PopupBuilder = apply { dismissOnBackPressed = enabled }

    fun setMoveUpToKeyboard(enabled: Boolean): PopupBuilder = apply { moveUpToKeyboard = enabled }

    /** The dialog to show; it must be a BasePopupView. */
    abstract fun createDialog(context: Context): BaseDialog

    open fun build(): BasePopupView {
        val dialog = createDialog(activity) as BasePopupView
        return XPopup.Builder(activity)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .dismissOnBackPressed(dismissOnBackPressed)
            .moveUpToKeyboard(moveUpToKeyboard)
            .asCustom(dialog)
    }
}
