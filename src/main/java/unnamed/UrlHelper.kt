package unnamed

/**
 * Addresses of the legal pages the agent-link screens open.
 */
object UrlHelper {

    /** The terms an agent of a strategy's copiers agrees to: the copy-trading terms and conditions. */
    @JvmStatic
    fun getAgreementUrl(): String = "https://www.broker.example/company/legal/legal-document/copy_trading_terms_and_conditions/"
}
