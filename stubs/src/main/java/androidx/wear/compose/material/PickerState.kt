/* Replacement: androidx.wear.compose:compose-material is not served; this is the picker state that the design
   kit's vertical picker keeps: how many options there are and which one is selected. */
package androidx.wear.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * State of a picker: [numberOfOptions] options, of which [selectedOption] is selected; with
 * [repeatItems] the options wrap around.
 */
class PickerState(
    initialNumberOfOptions: Int,
    initiallySelectedOption: Int = 0,
    val repeatItems: Boolean = true,
) {
    var numberOfOptions by mutableIntStateOf(initialNumberOfOptions)
    var selectedOption by mutableIntStateOf(initiallySelectedOption)

    /** Selects the option at [index] (the library scrolls the picker to it). */
    suspend fun scrollToOption(index: Int) {
        selectedOption = index
    }
}

/**
 * Remembers a [PickerState] across recompositions.
 */
@Composable
fun rememberPickerState(
    initialNumberOfOptions: Int,
    initiallySelectedOption: Int = 0,
    repeatItems: Boolean = true,
): PickerState = remember { PickerState(initialNumberOfOptions, initiallySelectedOption, repeatItems) }
