package unnamed

import android.view.Window

/** The login screen's status bar: StatusBarUtil's transparent bar (setup before the content, reset after). */
object StatusBarHelper {

    fun setup(window: Window) = StatusBarUtil.initWindow(window)

    fun reset(window: Window) = StatusBarUtil.applyWindow(window)
}
