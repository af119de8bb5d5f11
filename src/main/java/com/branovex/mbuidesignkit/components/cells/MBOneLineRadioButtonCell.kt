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
import com.branovex.mbuidesignkit.utils.MBToggleProperties
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.radiobutton.MBRadioButton
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * [MBOneLineRadioButtonCell] can be used to show a Radio Button (Selectable) with a Text Label.
 * A divider is drawn below the cell when the default theme is active.
 *
 * @param text is shown as the label next to the radio button
 * @param radioButton holds the state and callbacks of the radio button
 * @param size Cell Height will be changed where [DisplaySize] is provided
 * @param onClick is used to add action for the cell
 */

@Composable
fun MBOneLineRadioButtonCell(
    modifier: Modifier = Modifier,
    text: String,
    radioButton: MBToggleProperties,
    size: DisplaySize = DisplaySize.DEFAULT,
    onClick: (() -> Unit)? = null
) {
    // Remembered so the same interaction source is kept across recompositions instead of a new one
    // being created each time.
    val source = remember { MutableInteractionSource() }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

    ) {
        // The caller's modifier, click action and minimum height apply to this Row only, so the
        // divider below is outside the clickable area. heightIn sets only a minimum, so a long
        // label can make the cell taller.
        Row(
            modifier = modifier
                .setCellClickAction(source, onClick)
                .fillMaxWidth()
                .heightIn(min = getCellHeight(size))
                .padding(MBUnit_x0),
            horizontalArrangement = Arrangement.spacedBy(
                space = MBUnit_x3,
                alignment = Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Wired only to radioButton's own callbacks. The cell's onClick is not passed here, so
            // each needs its own handler.
            MBRadioButton(
                modifier = radioButton.modifier,
                enabled = radioButton.enabled,
                checked = radioButton.isChecked,
                onCheckedChange = radioButton.onCheckedChange
            )

            MBText(
                text = text,
                style = MBTextStyle.BODY,
                textAlign = TextAlign.Start,
            )
        }
        // Drawn outside the Row, so it adds to the cell's total height.
        if (MBUIDesignKit.isDefaultTheme()){
            MBDivider()
        }

    }

}
