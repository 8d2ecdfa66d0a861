package cn.com.torrovo

import android.view.View
import cn.com.torrovo.data.init.NewerGiftActivityBean

/**
 * Shows or hides the side entrance after a short delay, then shows the guide dialog.
 */
internal suspend fun MainActivityMain<*, *>.showSideEntrance(bean: NewerGiftActivityBean?) {
    // Suspends for 100 ms before touching views. The guide dialog follows whether or not the
    // entrance is shown.
    kotlinx.coroutines.delay(100)
    binding.sideEntrance.visibility =
        if ("1" == bean?.showSide && selectedPosition == 0) View.VISIBLE else View.GONE
    showGuideDialogFromCallback()
}
