/*
 * Draws a single-line settings cell as a column holding a row and an optional divider. The row
 * shows an optional leading icon, body text, a switch driven by the given MBToggleProperties and
 * an optional trailing icon, in that order. The caller's modifier is extended with click handling,
 * full width, a minimum height chosen from the display size, and padding.
 */
package com.branovex.mbuidesignkit.components.cells

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBToggleProperties
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.switches.MBSwitch
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun MBOneLineSwitchCell(
    modifier: Modifier = Modifier,
    text: String,
    trailingIcon: MBIcon? = null,
    leadingIcon: MBIcon? = null,
    switch: MBToggleProperties,
    size: DisplaySize? = DisplaySize.DEFAULT,
    onClick: (() -> Unit)? = null
) {
    // Remembered so the same interaction source survives recomposition and keeps being passed to
    // setCellClickAction.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is applied to the row, not the outer Column. A null size falls
        // back to DEFAULT, so getCellHeight always receives a value.
        val defaultModifier = modifier.setCellClickAction(interactionSource, onClick)
            .fillMaxWidth().heightIn(min = getCellHeight(size ?: DisplaySize.DEFAULT)).padding(MBUnit_x0)

        Row(
            modifier = defaultModifier,
            horizontalArrangement = Arrangement.spacedBy(
                MBUnit_x3, Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingIcon?.let {
                DisplayCellLeadingIcon(it)
            }
            // weight(1f) gives the text all width left after the icons and switch, pushing the
            // switch and trailing icon to the end.
            MBText(
                text = text, style = MBTextStyle.BODY, modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start
            )
            // The switch's state and callback come only from the toggle properties, separate from
            // the cell's onClick.
            MBSwitch(
                modifier = switch.modifier, checked = switch.isChecked,
                onCheckedChange = switch.onCheckedChange, enabled = switch.enabled
            )
            trailingIcon?.let {
                DisplayCellTrailingIcon(it)
            }
        }
        // The divider under the row appears only with the default theme.
        if (MBUIDesignKit.isDefaultTheme()) {
            MBDivider()
        }
    }

}
