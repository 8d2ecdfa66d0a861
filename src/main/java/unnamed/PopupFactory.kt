/*
 * Wraps one XPopup.Builder: navigationBarColor forwards to it and returns this for chaining, and
 * the private constructor leaves Builder as the only entry point.
 */
package unnamed

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/** Shows XPopup popups: PopupFactory.Builder(context).navigationBarColor(color).asCustom(popup).show(). */
class PopupFactory private constructor() {

    class Builder(context: Context) {
        private val builder = XPopup.Builder(context)

        fun navigationBarColor(color: Int) = apply { builder.navigationBarColor(color) }

        fun asCustom(popupView: BasePopupView): BasePopupView = builder.asCustom(popupView)
    }
}
