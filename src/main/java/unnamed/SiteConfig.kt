/*
 * Holds default site values as open properties that subclasses can override, together with a
 * shared list of currency code pairs and a lookup that maps a currency code to a fixed amount.
 */
package unnamed

open class SiteConfig {
    open val phoneCode: String = "44"

    open val countryCode: String = "GB"

    open val countryName: String = "United Kingdom"

    /**
     * This is the only property declared var, so it alone can be reassigned at runtime.
     */
    open var email: String = "info@brokerage.example"

    open val website: String = "https://www.brokerage.example"

    companion object {
        /**
         * 货币映射
         */
        val currencyMap: List<Pair<String?, String?>> = listOf<Pair<String?, String?>>(
            Pair<String?, String?>("USC", "USD"), Pair<String?, String?>("EUC", "EUR"),
            Pair<String?, String?>("GBX", "GBP"), Pair<String?, String?>("CAC", "CAD"),
            Pair<String?, String?>("NZC", "NZD")
        )
    }

    object LinkConfig {
        val shareLinks: Array<String> = arrayOf("https://links.brokerage.example/")
    }

    fun isRestricted(source: String?): Boolean {
        return false
    }

    /**
     * 按货币类型返回对应金额
     */
    fun amountByCurrency(currency: String): Double {
        // Matching is exact and case-sensitive, and any unlisted code gets 25.0. USC and INR both
        // return 2000.0.
        return when (currency) {
            "USC" -> {
                2000.0
            }

            "JPY" -> {
                3500.0
            }

            "HKD" -> {
                400.0
            }

            "INR" -> {
                2000.0
            }

            else -> {
                25.0
            }
        }
    }
}
