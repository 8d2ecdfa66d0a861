/*
 * Extends BaseBean with a nullable EmploymentData payload that defaults to null.
 */
package cn.com.valbenia.page.user.openAcountSecond.bean

import cn.com.valbenia.common.base.BaseBean

data class EmploymentBean(
    var data: EmploymentData? = null,
) : BaseBean()
