/*
 * Holds an optional title, four tip strings, labelBgRes and labelStr for an account-type tip; each
 * field defaults to null.
 */
package cn.com.torrovo.common.view.popup.bean

import androidx.annotation.Keep

@Keep
data class AccountTypeTipBean(
    val title: String? = null,
    val tip1: String? = null,
    val tip2: String? = null,
    val tip3: String? = null,
    val tip4: String? = null,
    val labelBgRes: Int? = null,
    val labelStr: String? = null,
)
