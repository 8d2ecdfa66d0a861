package unnamed

/**
 * State of a history list (funding history): loading, refresh, paging and filter changes, and how
 * the last request ended.
 */
sealed class HistoryStatus {
    object Idle : HistoryStatus()
    object Loading : HistoryStatus()
    object Refreshing : HistoryStatus()
    object LoadingMore : HistoryStatus()
    object Finished : HistoryStatus()
    object AppendLoaded : HistoryStatus()
    object NoMoreData : HistoryStatus()
    object Failed : HistoryStatus()
    object LoadMoreFailed : HistoryStatus()
    object TimeFilterChanged : HistoryStatus()
    object TypeFilterChanged : HistoryStatus()
}
