package com.branovex.mbuidesignkit.components.cells

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * OneLine cell having a single text
 * @param modifier: Modifier applied to cell
 * @param text: Text to be displayed in cell
 * @param trailingIcon: Trailing icon to be display on right side of cell
 * @param leadingIcon: Leading icon to be display on left side of cell
 * @param actionText: Action text to be displayed on right side of cell, also having onclick callback
 * @param size: Size of cell, used to determine its minimum height
 * @param onClick: Callback to be invoked when cell is clicked
 */
@Composable
fun MBOneLineCell(
    modifier: Modifier = Modifier,
    text: String,
    trailingIcon: MBIcon? = null,
    leadingIcon: MBIcon? = null,
    actionText: ActionText? = null,
    size: DisplaySize = DisplaySize.DEFAULT,
    onClick: (() -> Unit)? = null
) {
    // Remembered so the same interaction source is kept across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Column {
        Row(
            modifier = modifier.setCellClickAction(interactionSource, onClick)
                .fillMaxWidth()
                .heightIn(min = getCellHeight(size))
                .padding(MBUnit_x0),
            horizontalArrangement = Arrangement.spacedBy(MBUnit_x3, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Children go leading icon, text, action text, trailing icon, with MBUnit_x3 between
            // each present child.
            if (leadingIcon != null) DisplayCellLeadingIcon(leadingIcon)

            // weight(1f) gives the text all width left after the fixed-size children, which keeps
            // the action text and trailing icon at the right edge.
            MBText(
                text = text,
                style = MBTextStyle.BODY,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start
            )

            actionText?.let {
                // The action text style follows the theme.
                val actionTextStyle =
                    if (MBUIDesignKit.isDefaultTheme()) MBTextStyle.SUBTITLE2 else MBTextStyle.BODY_BOLD
                // The action text has its own click handler with no ripple, running
                // actionText.onClick apart from the cell's onClick.
                MBText(
                    text = actionText.text,
                    style = actionTextStyle,
                    modifier = Modifier
                        .clickable(
                            interactionSource = null,
                            indication = null,
                            onClick = actionText.onClick
                        )
                        .testTag(actionText.testTag),
                    color = MBThemeProvider.colorScheme.textButtonPrimary
                )
            }

            if (trailingIcon != null) DisplayCellTrailingIcon(trailingIcon)
        }
        // The divider is drawn only under the default theme. It sits outside the Row, so it adds
        // to neither the click area nor the minimum height.
        if (MBUIDesignKit.isDefaultTheme()) MBDivider()
    }
}
