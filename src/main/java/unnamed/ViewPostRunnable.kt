package unnamed

/** The orders tab's name of ViewPostTask: posted to its history label, so a label too long for it scrolls. */
typealias ViewPostRunnable = ViewPostTask
