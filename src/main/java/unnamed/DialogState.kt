package unnamed

/** Which explanation dialog of the history positions is asked for: closing P&L, net P&L, charges/swap. */
data class DialogState(
    val pnlDialogShow: Boolean = false,
    val netPnlDialogShow: Boolean = false,
    val chargesDialogShow: Boolean = false
)

/** HistoryPositionFragment's name of DialogState. */
typealias HistoryDialogStatus = DialogState
