/*
 * Shows an optional body-text label and a Material 3 switch side by side, vertically centred. The
 * track, border and thumb colours come from the design theme. The switch is controlled: it
 * displays checked exactly as given and forwards each toggle to onCheckedChange, leaving the
 * caller to store the new value and recompose.
 */
package com.branovex.mbuidesignkit.widgets.switches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun MBSwitchV2(
    modifier: Modifier = Modifier,
    label: String? = null,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (checked: Boolean) -> Unit
) {
    // enabled is used only here, through applyOpacity on the row modifier, so it affects the label
    // and the switch together.
    Row(
        modifier = modifier.applyOpacity(enabled),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no label the switch is the only child, and SpaceBetween places it at the start of
        // the row instead of the end.
        label?.let {
            MBText(it, style = MBTextStyle.BODY)
        }
        Switch(
            checked = checked, onCheckedChange = onCheckedChange, colors = SwitchDefaults.colors(
                checkedTrackColor = MBThemeProvider.colorScheme.bgFillAccentStrong,
                uncheckedTrackColor = MBThemeProvider.colorScheme.bgFillDefault,
                uncheckedBorderColor = MBThemeProvider.colorScheme.borderTertiary,
                uncheckedThumbColor = MBThemeProvider.colorScheme.borderTertiary
            )
        )
    }
}
