package cn.com.torrovo.page.login

import android.os.Parcel
import android.os.Parcelable

/**
 * What one sign-up, sign-in or verification flow has gathered so far (contact, channel, codes,
 * the flow it belongs to), handed from screen to screen in an Intent. The screens of the flow read
 * some values under other names than the ones they were set under: userTel is the phone,
 * countryNum, countryCode and areaCode the dialling code (phoneCode), mobile the phone, type and
 * codeType the verify-code flow (the verifyEmailCodeType or verifySmsCodeType set by the opener),
 * from the fromPage, loginHandleType the handleType, validateCode and smsCode the verifyCode
 * typed on the code screen, and inviteCode the referralCode.
 */
class SignUpRequestBean() : Parcelable {
    var email: String? = null
    var phone: String? = null
    var phoneCode: String? = null
    var phoneCountryCode: String? = null
    var password: String? = null
    var isAgreed: Boolean? = null
    var sendCodeType: SendCodeType? = null
    var validateType: Int? = null
    var txId: String? = null
    var verifyCode: String? = null
    var verifyToken: String? = null
    var oldVerifyCode: String? = null
    var oldVerifyToken: String? = null
    var fromPage: String? = null
    var handleType: LoginHandleType? = null
    var thirdHandleType: ThirdHandleType? = null
    var authType: String? = null
    var referralCode: String? = null

    /** The authenticator code the 2FA screen checked, kept for the step it opens (not carried in the Intent). */
    var tfaCode: String? = null

    /** The sign-up page style drawn at random (1 to 3), sent with the registration. */
    var randomId: Int? = null

    /** The id of the country of residence chosen on the first sign-up page. */
    var countryId: String? = null

    /** The verify-code flow: a VerifyEmailCodeType or a VerifySmsCodeType. */
    var codeType: Any? = null

    var userTel: String?
        get() = phone
        set(value) { phone = value }
    var countryNum: String?
        get() = phoneCode
        set(value) { phoneCode = value }
    var countryCode: String?
        get() = phoneCode
        set(value) { phoneCode = value }
    var validateCode: String?
        get() = verifyCode
        set(value) { verifyCode = value }
    var from: String?
        get() = fromPage
        set(value) { fromPage = value }
    var loginHandleType: LoginHandleType?
        get() = handleType
        set(value) { handleType = value }
    var tfaId: String?
        get() = authType
        set(value) { authType = value }
    var type: Any?
        get() = codeType
        set(value) { codeType = value }
    var verifyEmailCodeType: Any?
        get() = codeType
        set(value) { codeType = value }
    var verifySmsCodeType: Any?
        get() = codeType
        set(value) { codeType = value }
    var areaCode: String?
        get() = phoneCode
        set(value) { phoneCode = value }
    var mobile: String?
        get() = phone
        set(value) { phone = value }
    var smsCode: String?
        get() = verifyCode
        set(value) { verifyCode = value }
    var inviteCode: String?
        get() = referralCode
        set(value) { referralCode = value }

    /** Whether the flow began with an outside account (Telegram). */
    fun isThirdHandle(): Boolean = thirdHandleType != null

    private fun values(): Array<Any?> = arrayOf(
        email, phone, phoneCode, phoneCountryCode, password, isAgreed, sendCodeType?.name, validateType, txId,
        verifyCode, verifyToken, oldVerifyCode, oldVerifyToken, fromPage, handleType?.name, thirdHandleType?.name,
        authType, codeType, referralCode, randomId, countryId
    )

    constructor(parcel: Parcel) : this() {
        val v = parcel.readArray(SignUpRequestBean::class.java.classLoader)!!
        email = v[0] as String?
        phone = v[1] as String?
        phoneCode = v[2] as String?
        phoneCountryCode = v[3] as String?
        password = v[4] as String?
        isAgreed = v[5] as Boolean?
        sendCodeType = (v[6] as String?)?.let { SendCodeType.valueOf(it) }
        validateType = v[7] as Int?
        txId = v[8] as String?
        verifyCode = v[9] as String?
        verifyToken = v[10] as String?
        oldVerifyCode = v[11] as String?
        oldVerifyToken = v[12] as String?
        fromPage = v[13] as String?
        handleType = (v[14] as String?)?.let { LoginHandleType.valueOf(it) }
        thirdHandleType = (v[15] as String?)?.let { ThirdHandleType.valueOf(it) }
        authType = v[16] as String?
        codeType = v[17]
        referralCode = v[18] as String?
        randomId = v[19] as Int?
        countryId = v[20] as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeArray(values())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SignUpRequestBean> {
        override fun createFromParcel(parcel: Parcel): SignUpRequestBean = SignUpRequestBean(parcel)

        override fun newArray(size: Int): Array<SignUpRequestBean?> = arrayOfNulls(size)
    }
}
