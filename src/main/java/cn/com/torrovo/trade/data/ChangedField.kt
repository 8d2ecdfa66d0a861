package cn.com.torrovo.trade.data

/**
 * The account figures of the trade tab's account card that can change with a quote or an account
 * update; each is shown and selected on its own.
 */
sealed class ChangedField {
    object Equity : ChangedField()
    object FloatingPnl : ChangedField()
    object MarginLevel : ChangedField()
    object Credit : ChangedField()
    object MarginAndFree : ChangedField()
    object Balance : ChangedField()
}
