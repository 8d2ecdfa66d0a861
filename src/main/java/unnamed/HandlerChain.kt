/*
 * Dispatches a request to each stored handler in index order, suspending on each before calling
 * the next.
 */
package unnamed

class HandlerChain : ChainHandler {
    private val handlers = ArrayVector(arrayOfNulls<Handler>(16), 0)

    override suspend fun dispatch(request: RequestValue) {
        val size = handlers.size
        val content = handlers.content
        for (i in 0 until size) {
            (content[i] as Handler).handle(request)
        }
    }

    fun getHandlers() = handlers

}
