package unnamed

/** The newer version's name of the decimal helpers (DecimalFormatUtils). */
typealias DecimalUtils = DecimalFormatUtils
