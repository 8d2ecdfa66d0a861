/*
 * Holds retry message and button texts with their color ints, defaulting to empty strings and 0.
 */
package unnamed

data class RetryErrorState(
    val retryMessageText: String = "",
    val retryMessageTextColor: Int = 0,
    val retryButtonText: String = "",
    val retryButtonTextColor: Int = 0
)
