package unnamed

/**
 * One toggle of the K-line settings sheet (a SelectableGridView item): its title and whether it is
 * on. key() tells the toggles apart; toggled() is the same toggle switched over.
 */
sealed class ListItem {
    abstract val title: String
    abstract val isChecked: Boolean
    abstract fun toggled(): ListItem
    fun key(): String = javaClass.simpleName

    data class AskLineItem(override val title: String, override val isChecked: Boolean) : ListItem() {
        override fun toggled() = copy(isChecked = !isChecked)
    }

    data class BidLineItem(override val title: String, override val isChecked: Boolean) : ListItem() {
        override fun toggled() = copy(isChecked = !isChecked)
    }

    data class PositionLineItem(override val title: String, override val isChecked: Boolean) : ListItem() {
        override fun toggled() = copy(isChecked = !isChecked)
    }

    data class TakeProfitItem(override val title: String, override val isChecked: Boolean) : ListItem() {
        override fun toggled() = copy(isChecked = !isChecked)
    }

    data class StopLossItem(override val title: String, override val isChecked: Boolean) : ListItem() {
        override fun toggled() = copy(isChecked = !isChecked)
    }

    data class ProModeItem(override val title: String, override val isChecked: Boolean) : ListItem() {
        override fun toggled() = copy(isChecked = !isChecked)
    }
}
