/*
 * Carries an H5 URL string and an Int page flag, both nullable.
 */
package cn.com.valbenia.profile.bean.withdrawal

data class NeedH5WithdrawObj(
    var h5Url: String?,/*H5 url*/
    var isH5page: Int?,
    )
