package unnamed

/**
 * State of a history list as its screen reads it (HistoryPositionFragment): the first load or a
 * refresh ended with rows or with none, a page more came, failed or was the last, the list failed,
 * or a filter was chosen (its dialog closes). The view models name the same states in their own
 * words (FundingHistoryViewModel here, HistoryPositionViewModel through PageStatus); those names
 * are the companion's values.
 */
sealed class HistoryStatus {
    object Idle : HistoryStatus()
    object RefreshSuccess : HistoryStatus()
    object RefreshEmpty : HistoryStatus()
    object Empty : HistoryStatus()
    object Error : HistoryStatus()
    object LoadMoreSuccess : HistoryStatus()
    object LoadMoreFailed : HistoryStatus()
    object LoadMoreFinished : HistoryStatus()
    object NoMoreData : HistoryStatus()
    object DismissSymbolsDialog : HistoryStatus()
    object DismissTimeDialog : HistoryStatus()

    companion object {
        // A request under way: nothing for the screen to change yet.
        val Loading: HistoryStatus get() = Idle
        val Refreshing: HistoryStatus get() = Idle
        val LoadingMore: HistoryStatus get() = Idle

        // FundingHistoryViewModel's names.
        val Finished: HistoryStatus get() = RefreshSuccess
        val AppendLoaded: HistoryStatus get() = LoadMoreSuccess
        val Failed: HistoryStatus get() = Error
        val TimeFilterChanged: HistoryStatus get() = DismissTimeDialog
        val TypeFilterChanged: HistoryStatus get() = DismissSymbolsDialog

        // HistoryPositionViewModel's names (PageStatus, a type alias, reaches only these values).
        val Empty: HistoryStatus get() = RefreshEmpty
        val NoMore: HistoryStatus get() = RefreshSuccess
        val Append: HistoryStatus get() = LoadMoreSuccess
        val LoadMoreEmpty: HistoryStatus get() = LoadMoreFinished
        val InitError: HistoryStatus get() = Error
        val LoadMoreError: HistoryStatus get() = LoadMoreFailed
        val FilterBySymbol: HistoryStatus get() = DismissSymbolsDialog
        val FilterByTime: HistoryStatus get() = DismissTimeDialog
    }
}
