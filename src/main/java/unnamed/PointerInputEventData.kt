/*
 * Holds one pointer's state at one instant of an input event, pairing screen and local positions
 * with press state, pressure, type, scroll delta and history.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType

data class PointerInputEventData(
    val id: PointerId,
    val uptime: Long,
    val positionOnScreen: Offset,
    val position: Offset,
    val down: Boolean,
    val pressure: Float,
    val type: PointerType,
    val issuesEnterExit: Boolean,
    val historical: MutableList<Any?>,
    val scrollDelta: Offset,
    val originalEventPosition: Offset
)
