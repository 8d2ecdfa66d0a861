/*
 * Holds one XPopup.Builder per Builder instance; each setter forwards to it and returns this, and
 * asCustom ends the chain with the popup view.
 */
package unnamed

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * 弹窗构建：XPopup的入口，asCustom后show()
 */
class PopupManager {

    class Builder(context: Context) {
        private val builder = XPopup.Builder(context)

        /** 弹窗显示时导航栏的颜色 */
        fun setNavigationBarColor(color: Int) = apply { builder.navigationBarColor(color) }

        fun asCustom(popupView: BasePopupView): BasePopupView = builder.asCustom(popupView)
    }
}
