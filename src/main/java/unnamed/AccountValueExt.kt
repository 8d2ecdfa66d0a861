package unnamed

/**
 * Amounts of the account and profit-sharing panels as text.
 */

/** Two decimals, rounded half up: 27.456 gives "27.46". */
fun Double.twoDigit(): String = formatNumber(this, 2, true)

/** Amount text (such as the copy account's credit) with two decimals; null or unparseable as 0. */
fun String?.twoDigitWithScale(): String = formatString(this, 2, true)

/** Amount text re-formatted with keepNum decimals (two by default); null gives "0.00". */
fun String?.formatNumber(keepNum: Int = 2, isRound: Boolean = true): String = formatString(this, keepNum, isRound)

/** Amount text with the digits of the account currency. */
fun String.formatValue(): String = unnamed.formatStringByCurrency(this)

/** The parts of "amount currency" joined by one separator each (formatWithSeparator). */
fun String?.replaceSeparator(separator: String): String = formatWithSeparator(separator)
