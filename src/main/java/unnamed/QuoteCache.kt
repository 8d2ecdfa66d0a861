/*
 * Keeps quotes by id in a map behind a coroutine Mutex, so suspend reads and writes never overlap,
 * and a later quote replaces an earlier one with the same id.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class QuoteCache {
    private val quotes = mutableMapOf<Long, Quote>()
    private val mutex = Mutex()

    suspend fun getQuote(id: Long): Quote? {
        return mutex.withLock {
            quotes[id]
        }
    }

    suspend fun putQuote(quote: Quote) {
        mutex.withLock {
            quotes[quote.id] = quote
        }
    }
}
