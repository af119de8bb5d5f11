/*
 * Shows a Material 3 switch with an optional text label in front of it. MBSwitch passes its
 * arguments on to MBBaseSwitch without a label. MBBaseSwitch places the label and the switch at
 * opposite ends of a row. It gives the switch an interaction source it owns itself, and it watches
 * that source's pressed state so it can report presses through onClick apart from the checked
 * change. The checked value always comes from the caller; toggling only calls the callback.
 */
package com.branovex.mbuidesignkit.widgets.switches

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * The kit's switch without a label. It is controlled: it shows [checked], and a toggle only
 * reports the requested state to [onCheckedChange].
 */
@Composable
fun MBSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // onClick is left at its default, so press changes go nowhere when this entry point is used.
    MBBaseSwitch(modifier = modifier, checked = checked, enabled = enabled, onCheckChanged = onCheckedChange)
}

/**
 * A switch with an optional leading [text], in the theme's colours; [onClick] reports whether the
 * switch is being pressed.
 */
@Composable
fun MBBaseSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String? = null,
    enabled: Boolean = true,
    onCheckChanged: (Boolean) -> Unit,
    onClick: (Boolean) -> Unit = {},
) {
    // The source is remembered so that it, and the pressed state collected from it, survive
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // The effect runs when first composed and again on each change, so onClick receives false once
    // at start and then each press and release.
    LaunchedEffect(pressed) { onClick(pressed) }
    // SpaceBetween puts the label at the start and the switch at the end; with no text, the switch
    // is the only child.
    Row(
        modifier = modifier.applyOpacity(enabled),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        text?.let { MBText(it, style = MBTextStyle.BODY) }
        // Only the four colours named below come from the theme; every other switch colour keeps
        // the Material 3 default.
        Switch(
            checked = checked,
            onCheckedChange = onCheckChanged,
            enabled = enabled,
            interactionSource = interactionSource,
            colors = SwitchDefaults.colors(
                checkedTrackColor = MBThemeProvider.colorScheme.bgFillAccentStrong,
                uncheckedTrackColor = MBThemeProvider.colorScheme.bgFillDefault,
                uncheckedBorderColor = MBThemeProvider.colorScheme.borderTertiary,
                uncheckedThumbColor = MBThemeProvider.colorScheme.borderTertiary
            )
        )
    }
}
