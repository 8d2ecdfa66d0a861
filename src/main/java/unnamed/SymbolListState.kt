package unnamed

/** Whether a symbol list page has rows to show (Loaded) or shows its empty view (Empty). */
enum class SymbolListState {
    Empty,
    Loaded
}
