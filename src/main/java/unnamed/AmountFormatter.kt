package unnamed

import cn.com.valbenia.common.utils.addComma

/** An amount as shown in the history lists: its digits kept, thousands grouped ("1,234.50"). */
object AmountFormatter {

    @JvmStatic
    fun format(amount: String?): String = amount.orEmpty().addComma()
}
