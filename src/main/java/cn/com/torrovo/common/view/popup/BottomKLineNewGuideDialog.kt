/*
 * Wraps a content bottom dialog showing the K-line guide's title and text, both read from string
 * resources. The Builder assembles it from an activity, and show() displays it.
 */
package cn.com.torrovo.common.view.popup

import android.app.Activity
import cn.com.torrovo.R
import cn.com.torrovo.util.widget.dialog.BottomContentDialog

/** The K-line page's user guide, a bottom sheet opened from the chart settings. */
class BottomKLineNewGuideDialog private constructor(private val dialog: BottomContentDialog) {

    fun show() = dialog.showDialog()

    class Builder(private val activity: Activity) {
        // Both strings are resolved here at build time, so a language change takes effect only on
        // the next build.
        fun build(): BottomKLineNewGuideDialog = BottomKLineNewGuideDialog(
            BottomContentDialog.Builder(activity)
                .setTitle(activity.getString(R.string.kline_user_guide))
                .setContent(activity.getString(R.string.kline_user_guide_content))
                .build()
        )
    }
}
