/*
 * Describes one filter row whose item type is just the fitlerType passed in; isSelected is the
 * only field that can change after construction.
 */
package cn.com.torrovo.common.view.popup.adapter

import androidx.annotation.Keep
import unnamed.ItemTypeProvider

@Keep
data class StCommunityFilterBean(
    val fitlerType: Int,
    val data: String,
    val requestData: String? = null,
    val rating: String? = null,
    val tag: String? = null,
    val isHasMorePopup: Boolean = false,
    var isSelected: Boolean = false,
): ItemTypeProvider{

    /**
     * Values meant for fitlerType, telling title rows apart from detail rows.
     */
    companion object{
        const val TYPE_TITLE = 1
        const val TYPE_DETAIL = 2
    }

    override fun getItemType(): Int {
        return fitlerType
    }
}
