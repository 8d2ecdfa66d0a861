package unnamed

/** The page the symbol search dialog shows: its main page, or the category page it opens from there. */
enum class DialogUiState {
    Main,
    Category
}
