/*
 * Turns an interaction stream into a focus flag. An effect keyed on the source collects
 * interactions, keeps the Focus events not yet matched by an Unfocus, and sets the state true
 * while any remain.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Represents whether the [Interaction]s for this [InteractionSource] contain
 * a [FocusInteraction.Focus].
 *
 * @return [State] representing whether this [InteractionSource] is currently focused.
 */
@Composable
fun InteractionSource.collectIsFocusedAsState(): State<Boolean> {
    val isFocused = remember { mutableStateOf(false) }
    LaunchedEffect(this) {
        val focusInteractions = mutableListOf<FocusInteraction.Focus>()
        interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> focusInteractions += interaction
                is FocusInteraction.Unfocus -> focusInteractions -= interaction.focus
            }
            // Two Focus events followed by one Unfocus leave one entry, so the flag stays true.
            isFocused.value = focusInteractions.isNotEmpty()
        }
    }
    return isFocused
}
