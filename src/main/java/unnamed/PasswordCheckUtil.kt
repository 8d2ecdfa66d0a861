package unnamed

/** The password rules under the names the sign-up password step uses (see ValidatorUtil). */
object PasswordCheckUtil {
    fun hasLetter(password: String): Boolean = ValidatorUtil.hasLetter(password)

    fun hasNumber(password: String): Boolean = ValidatorUtil.hasDigit(password)

    fun hasSymbol(password: String): Boolean = ValidatorUtil.hasSpecialChar(password)
}
