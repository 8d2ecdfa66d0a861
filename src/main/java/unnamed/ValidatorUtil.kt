package unnamed

/**
 * The checks of the sign-up forms: an email address, and the password rules shown under the
 * password field (a letter, a digit, one of the characters !@#$%^&*.()).
 */
object ValidatorUtil {
    private const val SPECIAL_CHARS = "!@#$%^&*.()"

    fun isEmail(text: String?): Boolean = RegexUtil.isEmail(text)

    fun hasLetter(text: String): Boolean = text.any { it in 'a'..'z' || it in 'A'..'Z' }

    fun hasDigit(text: String): Boolean = text.any { it in '0'..'9' }

    fun hasSpecialChar(text: String): Boolean = text.any { it in SPECIAL_CHARS }
}
