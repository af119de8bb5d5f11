package com.branovex.mbuidesignkit.components.timepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.Surface
import androidx.wear.compose.material.Text

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton

/**
 * A Composable function that displays the TimePicker
 *
 * @param modifier the [Modifier] to be applied to the layout
 * @param title title of the TimePicker that will be displayed on the top of the TimePicker
 *
 * @param state Represents the state of the time picker. Create and remember this state using [rememberTimePickerState] for specifying initial values to the TimePicker
 *
 * @param onTimeConfirmed Action to be performed when the ok button click
 * @param onDismissAction Action to be performed on the onDismissRequest
 */
@Composable
fun MBTimePicker(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.text_enter_time),
    state: TimePickerState,
    onTimeConfirmed: (Int, Int) -> Unit,
    onDismissAction: () -> Unit
) {
    // The dialog stays on screen until the caller removes MBTimePicker from composition; back
    // press and outside taps only call onDismissAction.
    Dialog(
        onDismissRequest = onDismissAction
    ) {
        Surface(
            modifier = modifier,
            shape = MBThemeProvider.shape.timePickerShape,
            color = MBThemeProvider.colorScheme.bgSurfaceDefault
        ) {
            Column(
                modifier = Modifier.padding(all = MBUnit_x6),
                verticalArrangement = Arrangement.spacedBy(MBUnit_x5),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = MBThemeProvider.colorScheme.textSecondary,
                    style = MaterialTheme.typography.labelMedium
                )
                // This local theme only reaches TimeInput, so TimeInput's theme-derived colours
                // that TimePickerColors does not cover follow the MB palette, while the title and
                // buttons keep the outer theme.
                MaterialTheme(colorScheme = getMaterialColorScheme()) {
                    TimeInput(
                        state = state,
                        colors = timePickerColors()
                    )
                }

                // Alignment.End overrides the Column's Start alignment, so the buttons sit at the
                // trailing edge.
                Row(
                    modifier = Modifier.align(Alignment.End),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cancel reuses onDismissAction, so the caller cannot tell Cancel apart from
                    // back press or an outside tap.
                    MBPrimaryTextButton(
                        text = stringResource(id = R.string.text_cancel),
                        onClick = onDismissAction
                    )
                    // Hour and minute are read when OK is clicked, so the latest edits are passed
                    // on. TimePickerState.hour is 0..23 even in 12-hour mode. The dialog is not
                    // closed here; onTimeConfirmed must hide it if needed.
                    MBPrimaryTextButton(
                        text = stringResource(id = R.string.text_ok),
                        onClick = { onTimeConfirmed.invoke(state.hour, state.minute) }
                    )
                }
            }

        }
    }
}


/**
 * Compose TimePicker default colors
 *
 */
@Composable
private fun timePickerColors(): TimePickerColors =
    TimePickerDefaults.colors().copy(
        periodSelectorBorderColor = MBThemeProvider.colorScheme.borderDefault,
        periodSelectorSelectedContainerColor = MBThemeProvider.colorScheme.bgFillDefault,
        periodSelectorUnselectedContainerColor = MBThemeProvider.colorScheme.bgFillSecondary,
        periodSelectorSelectedContentColor = MBThemeProvider.colorScheme.textSecondary,
        periodSelectorUnselectedContentColor = MBThemeProvider.colorScheme.textSecondary,
        timeSelectorSelectedContainerColor = MBThemeProvider.colorScheme.bgFillDefault,
        timeSelectorUnselectedContainerColor = MBThemeProvider.colorScheme.bgFillDefault,
        timeSelectorSelectedContentColor = MBThemeProvider.colorScheme.textDefault,
        timeSelectorUnselectedContentColor = MBThemeProvider.colorScheme.textSecondary
    )

/**
 * Compose MaterialTheme ColorScheme to change the [primary] color, [onSurface] color and [onSurfaceVariant] color
 *
 */
@Composable
private fun getMaterialColorScheme(): ColorScheme =
    lightColorScheme(
        primary = MBThemeProvider.colorScheme.borderFocusIndicator,
        onSurface = MBThemeProvider.colorScheme.textDefault,
        onSurfaceVariant = MBThemeProvider.colorScheme.textSecondary
    )
