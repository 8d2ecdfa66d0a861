package unnamed

import android.content.Context
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.home.bean.push.PushBean

/** Opens the page a banner or push entry points at (its appJumpDefModel), as V's OpenStartUtils does. */
object PushJumpHelper {

    fun handleJump(context: Context, pushBean: PushBean?) = OpenStartUtils.openActivity(context, pushBean)
}
