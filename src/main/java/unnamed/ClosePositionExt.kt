package unnamed

import android.widget.EditText

/** A TextWatcher whose callbacks do nothing (SimpleTextWatcher). */
typealias TextWatcherAdapter = SimpleTextWatcher

/** A composed label with its parts joined by one separator each (formatWithSeparator). */
fun String?.formatBySpace(separator: String): String = formatWithSeparator(separator)

/** The number with the given count of decimals. */
fun String?.formatDecimal(digits: Int): String = formatString(this, digits)

/** The number the text holds, 0 when it holds none. */
fun String?.toFloatCatching(): Float = toFloatOrDefault(0f)

fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}
