package unnamed

/**
 * The trading state of a product, as toStatus reads it from the product's enable code and
 * market-close flag.
 */
enum class ShareProductStatus {
    Unknown,
    MarketClosed,
    Unavailable,
    Available,
    Disabled
}
