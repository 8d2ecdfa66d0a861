package unnamed

import cn.com.valbenia.common.view.timeSelection.utils.DateUtil
import java.util.Date

/**
 * Time formatting of the T code, over the app's DateUtil.
 */
object TimeUtil {

    fun formatCurrentTime(pattern: String): String = DateUtil.format(Date(), pattern)
}
