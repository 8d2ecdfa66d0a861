package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import cn.com.valbenia.common.utils.ToastUtils

/** The text, or default when it is null or empty. */
fun String?.orEmpty(default: String): String = if (this.isNullOrEmpty()) default else this

/** The text with suffix appended. */
fun String.addRight(suffix: String): String = this + suffix

/** Copies the text to the clipboard and shows toast. */
fun String?.copyToClipboard(toast: String) {
    val manager = AppContextProvider.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    manager.setPrimaryClip(ClipData.newPlainText("", this ?: ""))
    ToastUtils.showToast(toast)
}

/** The amount with the digits of the currency (8 for BTC/ETH, 0 for cent/yen accounts, else 2). */
fun String.formatStr(currency: String): String = NumberFormatter.formatByCurrency(this, currency, true)

/** The text, set only when it differs (updateText under the name the list adapters use). */
fun android.widget.TextView.setTextValue(text: CharSequence?) = updateText(text)

/** The colour, set only when it differs (updateTextColor). */
fun android.widget.TextView.setTextColorValue(color: Int) = updateTextColor(color)

/** The parts joined by one separator each (formatWithSeparator). */
fun String?.adjustSpacing(separator: String): String = formatWithSeparator(separator)

/** A click that ignores a repeat within the app's 1 s guard (setOnSingleClickListener). */
fun android.view.View.click(action: (android.view.View) -> Unit) = setOnSingleClickListener(action)
