package unnamed

import cn.com.torrovo.data.init.ShareProductData

/**
 * Told the raw value a format call got (number or text), and names the product it belongs to
 * for the error report when formatting fails.
 */
interface FormatCallback {
    fun onNumber(number: String)

    fun onString(number: String?)

    fun productData(): ShareProductData?
}
