/*
 * Reuses BottomKLineSettingsDialogMain unchanged, except that after the base initView the style
 * button gets the shape_c1fe35728_r100 background and the ce35728 text colour.
 */
package cn.com.torrovo.trade.kchart.pop

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import cn.com.torrovo.R

class BottomKLineSettingsDialog(
    context: Context
) : BottomKLineSettingsDialogMain(context) {

    override fun initView() {
        super.initView()
        // super.initView runs first, so the base setup and listeners are in place before this
        // restyling.
        val style = mContentBinding.tvStyle

        style.background = ContextCompat.getDrawable(
            style.context,
            R.drawable.shape_c1fe35728_r100
        )

        style.setTextColor(
            style.resources.getColor(R.color.ce35728, null)
        )
    }

    class Builder(activity: Activity) :
        BottomKLineSettingsDialogMain.Builder(activity)
}
