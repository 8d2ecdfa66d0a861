/*
 * Compose colours for selection handles and the selection background.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class SelectionColors(
    val selectionHandleColor: Color,
    val selectionBackgroundColor: Color,
)
