package unnamed

/** The summary header of the close-history screen is the same binding under the subclass's name. */
typealias CloseHistoryBinding = ActivityCloseHistoryMainBinding
