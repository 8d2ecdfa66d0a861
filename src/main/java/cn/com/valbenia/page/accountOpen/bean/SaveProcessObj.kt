/*
 * Groups user, step and account settings as mutable fields, with data-class equality, copying and
 * string form.
 */
package cn.com.valbenia.page.accountOpen.bean

/**
 * Every field has a default, so it can be built with no arguments; nationalityId and countryId
 * start at -1 instead of null, and every other field starts null.
 */
data class SaveProcessObj(
    var userId: String? = null,
    var step: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var dob: String? = null,
    var tradingPlatform: String? = null,
    var accountType: String? = null,
    var currency: String? = null,
    var accountCreated: Boolean? = null,
    var accountReadOnly: Boolean? = null,
    var source: String? = null,
    var skipNextStep: Boolean? = null,
    var hideAccountType: Boolean? = null,
    var nationalityId: Int = -1,
    var countryId: Int = -1,
    var flag: Boolean?=null,
    var emailEventID: String? = null,
)
