package unnamed

/** The password rules under the names the sign-up password page uses (see ValidatorUtil). */
object PasswordChecker {
    fun containsLetter(password: String): Boolean = ValidatorUtil.hasLetter(password)

    fun containsDigit(password: String): Boolean = ValidatorUtil.hasDigit(password)

    fun containsSymbol(password: String): Boolean = ValidatorUtil.hasSpecialChar(password)
}
