/*
 * Holds a user's profile fields as a Gson-mapped data object, with every field nullable and a
 * companion holding three integer status codes.
 */
package cn.com.torrovo.data.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these properties, since Gson matches JSON keys to the
 * property names; resultCode and msgInfo have no defaults, so anyone constructing this object must
 * pass both.
 */
@Keep
data class PersonalInfoObj(
    var signcontent: String? = null,
    var country: String? = null,
    var pic: String? = null,
    var userNick: String? = null,
    var userAddr2: String? = null,
    var userAddr3: String? = null,
    var userAddr1: String? = null,
    var birthday: String? = null,
    var username: String? = null,
    var email: String? = null,
    var facebook: String? = null,
    @SerializedName("facebookeStatus")
    var facebookStatus: Int? = 0,
    var phoneNum: String? = null,
    var resultCode: String?,
    var msgInfo: String?,
    var phoneNumDesensitization: String? = null, // 脱敏手机号
    var regulator: String? = null,
    var crmUserId: String? = null,
    var telegramStatus: Int? = 1,
    val emailStatus: Int? = null,
    val phoneStatus: Int? = null,
    val emailStr: String? = null,
    val phoneStr: String? = null,
    val phoneCode: String? = null,
    val phoneCountryCode: String? = null
) {

    /**
     * These constants are read as PersonalInfoObj.UNBOUND and so on, without an instance.
     */
    companion object {
        const val UNBOUND = 0
        const val BOUND_NOT_VERIFIED = 1
        const val BOUND_VERIFIED = 2
    }

}
