package unnamed

/** HistoryPositionViewModel's name of HistoryStatus, the states of a paged history list. */
typealias PageStatus = HistoryStatus
