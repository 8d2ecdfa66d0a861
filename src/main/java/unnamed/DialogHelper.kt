package unnamed

import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog

/**
 * Shortcuts for the app's dialogs.
 */
object DialogHelper {

    /** The builder with the res/raw animation rawRes as its icon, for a result dialog. */
    fun showLottieDialog(builder: CenterActionWithIconDialog.Builder, rawRes: Int): CenterActionWithIconDialog.Builder =
        builder.setLottieIcon(rawRes)
}
