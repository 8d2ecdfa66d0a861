package unnamed

/**
 * The parts of a composed label ("12.00 USD", "Amount (USD)") joined by one separator each, with
 * empty parts dropped, so a missing value leaves no stray separator behind.
 */
fun String?.formatWithSeparator(separator: String): String =
    this.orEmpty().split(separator).filter { it.isNotBlank() }.joinToString(separator)
