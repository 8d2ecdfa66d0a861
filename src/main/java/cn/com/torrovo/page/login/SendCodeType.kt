package cn.com.torrovo.page.login

/**
 * The channel a verification code goes out on. value is the smsSendType the phone-code requests
 * send ("1" SMS, "2" WhatsApp, as the bind screens set it); e-mail codes go through the e-mail
 * endpoints, which send no smsSendType.
 */
enum class SendCodeType(val value: String) {
    PHONE("1"),
    WHATSAPP("2"),
    EMAIL("3"),
}
