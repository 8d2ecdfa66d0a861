package unnamed

/** One choice of a select list: its title and whether it is the one chosen. */
data class SelectBean(var title: String, var isSelected: Boolean)
