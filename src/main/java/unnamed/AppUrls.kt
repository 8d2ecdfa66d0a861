package unnamed

/**
 * Addresses of the H5 pages that the native screens open, on the H5 base URL in use (AppUrlConfig).
 */
object AppUrls {

    /** The H5 site the native screens open pages of. */
    @JvmStatic
    fun getHtmlUrl(): String = AppUrlConfig.getCurrentH5Url()

    /** The help centre page, as HelpCenterActivity opens it. */
    @JvmStatic
    fun getHelpUrl(): String = AppUrlConfig.getCurrentH5Url() + "h5/feature/nativeTitle/zendesk"

    /** The page of the step after a live account is opened: funding it. */
    @JvmStatic
    fun getNextStepUrl(): String = AppUrlConfig.getCurrentH5Url() + "h5/feature/deposit"

    /** The deposit page. */
    @JvmStatic
    fun getDepositUrl(): String = getNextStepUrl()

    /** The copier's profit-sharing statement page (ProfitSharingFragment's "view statement"). */
    @JvmStatic
    fun getStatementUrl(): String = AppUrlConfig.getCurrentH5Url() + "h5/feature/socialTrading/profitSharingStatement"

    /** A strategy's profit-sharing statement: the same statement page, opened with the strategy's id. */
    @JvmStatic
    fun strategyStatementUrl(): String = getStatementUrl()

    /** The page of the golden (newcomer) event, as the live screen opens it. */
    @JvmStatic
    fun getGoldenUrl(): String = AppUrlConfig.getCurrentH5Url() + "h5/feature/golden"

    /** The copy-trading growth shield (profit shield) page. */
    fun getGrowthShieldUrl(): String = AppUrlConfig.getCurrentH5Url() + "h5/feature/socialTrading/growthShield"

    /** The charts of a strategy's details page (returns, risk band, drawdown, copiers, trade stats). */
    fun strategyDetailsChartUrl(): String = AppUrlConfig.getCurrentH5Url() + "h5/feature/socialTrading/strategyDetailsChart"
}
