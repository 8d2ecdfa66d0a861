package unnamed

/**
 * State of a paged history list (history positions): first load, refresh and paging, how each
 * ended, and filter changes.
 */
enum class PageStatus {
    Loading,
    Refreshing,
    LoadingMore,
    NoMore,
    Append,
    Empty,
    LoadMoreEmpty,
    InitError,
    LoadMoreError,
    FilterBySymbol,
    FilterByTime
}
