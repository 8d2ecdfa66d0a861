package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * The row of login-method icons on the newer password page (login_pwd's loginMethodLayout): a plain
 * LinearLayout whose icon children can be tinted in one colour.
 */
class LoginMethodLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Tints every icon (ImageView child) of the row with color. */
    fun setIconColor(color: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as? ImageView)?.setColorFilter(color)
        }
    }
}
