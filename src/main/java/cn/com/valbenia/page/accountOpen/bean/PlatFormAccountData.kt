/*
 * Models a nested list of platforms, each with its account types, each account type with its
 * currencies, plus image entries at each level. Obj, PlatFormAccountType and Currency implement
 * BaseListBean, so any of them can be shown in a list by its name.
 */
package cn.com.valbenia.page.accountOpen.bean

import cn.com.valbenia.page.common.BaseListBean
import cn.com.valbenia.page.st.bean.BaseStBean

data class PlatFormAccountData (
    val data: Data?
) : BaseStBean(){
    data class Data(
        val obj: List<Obj>?
    )
    /**
     * platTypeTitle is a var that defaults to null, so it can be filled in after the object is
     * built.
     */
    data class Obj(
        val displayPlatFormName: String?,
        val listImage: List<Image>?,
        val listPlatFormAccountType: List<PlatFormAccountType>?,
        val platFormName: String?,
        val platFormNum: Int?,
        var platTypeTitle: PlatformTypeObj? = null
    ): BaseListBean {
        /**
         * A null display name becomes an empty string, so the display value is never null.
         */
        override fun getShowItemValue(): String {
            return displayPlatFormName ?: ""
        }
    }

    data class Image(
        val imgSize: String?,
        val imgType: Int?,
        val imgUrl: String?
    )

    data class PlatFormAccountType(
        val accountTypeName: String?,
        val accountTypeNum: Int?,
        val listCurrency: List<Currency>?,
        val listImage: List<ImageXX>?
    ): BaseListBean {
        /**
         * This uses the same rule: a null name is shown as an empty string.
         */
        override fun getShowItemValue(): String {
            return accountTypeName ?: ""
        }
    }

    data class Currency(
        val currencyName: String?,
        val listImage: List<ImageX>?
    ): BaseListBean {
        override fun getShowItemValue(): String {
            return currencyName ?: ""
        }
    }

    /**
     * ImageXX and ImageX repeat the fields of Image but are distinct types, so equal values in
     * different classes never compare equal.
     */
    data class ImageXX(
        val imgSize: String?,
        val imgType: Int?,
        val imgUrl: String?
    )

    data class ImageX(
        val imgSize: String?,
        val imgType: Int?,
        val imgUrl: String?
    )

    /** The platform, account type and currency chosen in the newer account-opening guide. */
    data class OpenAccountData(
        var platform: String? = null,
        var accountType: Int? = null,
        var currency: String? = null
    )
}
