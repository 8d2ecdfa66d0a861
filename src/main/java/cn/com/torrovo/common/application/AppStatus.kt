package cn.com.torrovo.common.application

/** Whether the app is in the background (no screen started), as AppForegroundMonitor tells it. */
object AppStatus : AppForegroundMonitor.Callback {
    private var background = false

    fun isBackground(): Boolean = background

    override fun onForeground() {
        background = false
    }

    override fun onBackground() {
        background = true
    }
}
