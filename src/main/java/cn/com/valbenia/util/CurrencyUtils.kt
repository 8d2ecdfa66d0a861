/*
 * Maps a currency code to a display symbol, with a wrapper callable from Java.
 */
package cn.com.valbenia.util

/**
 * 币种符号
 *  从币种转成对应的符号
 */
fun String?.currencyConversionSymbol(): String {
    // JPY and GBP get their own escaped characters and EUR gets €; every other code, unknown codes
    // and null all fall back to $.
    this?.let {c ->
        when (c) {
            "USD" -> return "$"
            "HKD" -> return "$"
            "JPY" -> return "\uffe5"
            "EUR" -> return "€"
            "GBP" -> return "\uffe1"
            "CAD" -> return "$"
            "AUD" -> return "$"
            "NZD" -> return "$"
            "SGD" -> return "$"
        }
        return "$"
    }
    return "$"
}

@JvmName("currencyConversionSymbolOf") fun currencyConversionSymbol(currency: String?): String = currency.currencyConversionSymbol()
