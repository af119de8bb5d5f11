/*
 * Lays out a fixed-height, full-width cell with a title, then a row of subtitle and description
 * text beside up to two action icons, then a bottom gap and a divider. The column arranges its
 * children at the bottom, so any spare height collects above the title. The click callback and a
 * remembered interaction source are both handed to setCellClickAction on the outer column.
 */
package com.branovex.mbuidesignkit.components.cells

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x27
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Fixed gap between the text/actions row and the divider, given as a raw dp value instead of an
 * MBUnit token.
 */
private val DealerCellBottomPadding = 15.dp

/**
 * Three line dealer cell with a title, an optional subtitle and description, and action icons.
 *
 * @param modifier Optional Modifier for cell.
 * @param title [String] cell title [MBTextStyle.TITLE2].
 * @param subtitle [String] subtitle.
 * @param description [String] description.
 * @param actions [List] of [MBIconButtonProperties] actions, shown only when one or two are given.
 * @param onClick Optional action to be triggered on cell click.
 */
@Composable
@Deprecated(message = "This component will be supported only for Design 1.0, and is deprecated under 2.0 theming and design.")
public fun MBThreeLineDealerCell(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    description: String? = null,
    actions: List<MBIconButtonProperties> = listOf(),
    onClick: (() -> Unit)? = null,
) {
    // Remembered so the same interaction source survives recomposition and stays tied to the
    // cell's click modifier.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters: setCellClickAction comes before the top padding, so whatever it adds
    // spans the whole cell, including the padded strip.
    Column(
        modifier = modifier
            .height(MBUnit_x27)
            .fillMaxWidth()
            .setCellClickAction(interactionSource, onClick)
            .padding(top = MBUnit_x1),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MBText(
            text = title,
            style = MBTextStyle.TITLE2,
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(modifier = Modifier.requiredHeight(MBUnit_x2))

        // requiredHeight pins the row at MBUnit_x12 even if the column's constraints would allow a
        // different height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(MBUnit_x12),
            horizontalArrangement = Arrangement
                .spacedBy(space = MBUnit_x2, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight(1f), the icons are measured first and the text block takes whatever
            // width is left.
            DisplayTextInThreeLineCell(
                modifier = Modifier.weight(1f),
                firstText = subtitle,
                secondText = description,
            )

            // An empty list or three or more actions shows no icons at all; three actions, for
            // example, gives a text-only row.
            if (actions.size in 1..2) {
                ShowActionIcons(actionIcons = actions)
            }
        }

        Spacer(modifier = Modifier.requiredHeight(DealerCellBottomPadding))

        MBDivider()
    }
}
