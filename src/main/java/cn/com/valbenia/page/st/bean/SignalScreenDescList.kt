/*
 * Serializable screening option whose desc serves as its select title, with nullable amtFrom and
 * amtTo strings.
 */
package cn.com.valbenia.page.st.bean

import cn.com.valbenia.common.view.SelectTitleImpl
import java.io.Serializable

data class SignalScreenDescList(
    val desc: String?,
    val amtFrom: String?,
    val amtTo: String?,
): Serializable, SelectTitleImpl {

    override fun getItemTitle(): String? {
        return desc
    }

}
