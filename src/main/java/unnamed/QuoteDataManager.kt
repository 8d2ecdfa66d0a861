package unnamed

/**
 * Quotes of the open positions: refreshQuotes prices the positions again from the latest product
 * quotes (ShareDataManager.refreshOrderQuotes).
 */
class QuoteDataManager private constructor() {

    companion object {
        private val manager = QuoteDataManager()

        @JvmStatic
        fun getInstance(): QuoteDataManager = manager
    }

    fun refreshQuotes() {
        ShareDataManager.refreshOrderQuotes()
    }
}
