package unnamed

/** The result of a view model's request as a page shows it: the data, or the error's message. */
sealed class UiState {
    class Success(val data: Any?) : UiState()

    class Error(val message: String?) : UiState()
}
