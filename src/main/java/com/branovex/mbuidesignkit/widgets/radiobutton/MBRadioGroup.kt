package com.branovex.mbuidesignkit.widgets.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

/**
 * A composable function representing a group of radio buttons [MBRadioButton].
 *
 * @param   modifier             Optional modifier for the [MBRadioButton] group.
 *
 * @param   orientation          Orientation of the list to be displayed in (Vertical or Horizontal).
 *
 * @param   radioOptions         List of strings to be displayed as labels for the [MBRadioButton].
 *
 * @param   selectedIndex        Set the index of option that is currently selected
 *
 * @param   showDividers         Show/hide the dividers between the options (vertical orientation only).
 *
 * @param   isVisible            A boolean indicating whether the radio group component should be visible or hidden.
 *
 * @param   onOptionSelected     A callback function that will be triggered when a radio button for a specific option is selected.
 *                               It receives the index of the selected option.
 *
 *
 */
@Composable
fun MBRadioGroup(
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.VERTICAL,
    radioOptions: List<String>,
    selectedIndex: Int = -1,
    showDividers: Boolean = false,
    isVisible: Boolean = true,
    onOptionSelected: (Int) -> Unit,
) {
    // When hidden or given no options, nothing is composed and onOptionSelected is never called.
    if (!isVisible || radioOptions.isEmpty()) {
        return
    }

    // Coerce the selected index to the valid range [-1, radioOptions.size - 1]
    val validIndex = selectedIndex.coerceIn(-1, radioOptions.size - 1)
    // The selection is kept here and matched by label text, so options with equal labels show as
    // selected together. With no keys it is set only on first composition: later changes to
    // selectedIndex or radioOptions do not move it. For example, selectedIndex 5 with three
    // options coerces to 2, and -3 coerces to -1.
    val (selectedOption, onOptionSelectedText) = remember {
        mutableStateOf(if (validIndex != -1) radioOptions[validIndex] else "")
    }

    when (orientation) {
        Orientation.VERTICAL -> {
            Column(
                modifier = modifier.selectableGroup(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                radioOptions.forEachIndexed { index, text ->
                    val isSelected = (text == selectedOption)
                    // The internal selection is updated before the caller is notified. The lambda
                    // is rebuilt only when the label, index or callback changes.
                    val onSelectionChange = remember(text, onOptionSelected, index) {
                        { _: Boolean ->
                            onOptionSelectedText(text)
                            onOptionSelected(index)
                        }
                    }

                    MBRadioButton(
                        modifier = Modifier.padding(vertical = MBUnit_x4),
                        checked = isSelected,
                        onCheckedChange = onSelectionChange,
                        label = text
                    )
                    // A divider goes between items only, never after the last one.
                    if (showDividers && index != radioOptions.size - 1) {
                        MBDivider()
                    }
                }
            }
        }

        // Horizontal layout ignores showDividers.
        Orientation.HORIZONTAL -> {
            Row(
                modifier = modifier.selectableGroup(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                radioOptions.forEachIndexed { index, text ->
                    val isSelected = (text == selectedOption)
                    val onSelectionChange = remember(text, onOptionSelected, index) {
                        { _: Boolean ->
                            onOptionSelectedText(text)
                            onOptionSelected(index)
                        }
                    }

                    MBRadioButton(
                        modifier = Modifier.padding(vertical = MBUnit_x4),
                        checked = isSelected,
                        onCheckedChange = onSelectionChange,
                        label = text,
                    )
                }
            }
        }
    }
}
