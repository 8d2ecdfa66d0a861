package unnamed

import android.app.Activity

/** Screen-wide helpers: closeOthers closes the open screens of a class before a new one of it opens. */
class GlobalUtil private constructor() {

    fun closeOthers(cls: Class<out Activity>) = ActivityStackManager.getInstance().closeActivity(cls)

    companion object {
        private val util = GlobalUtil()

        @JvmStatic
        fun getInstance(): GlobalUtil = util
    }
}
