package unnamed

/** A quote kept by QuoteCache under its product id. */
class Quote(val id: Long)
