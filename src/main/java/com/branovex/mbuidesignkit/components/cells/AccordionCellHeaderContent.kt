/*
 * Draws the tappable header row of an accordion, with the text on the left and a down-arrow icon
 * on the right, laid out by ConstraintLayout. The class keeps no state of its own. Expansion,
 * rotation and the tap callback are fixed constructor values owned by the caller. The whole padded
 * row is one click target with no ripple, and clicks are off when enabled is false. The icon's
 * label follows isExpanded, and its rotation and enabled flag go to iconRotation.
 */
package com.branovex.mbuidesignkit.components.cells

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.widgets.textView.MBText

/**
 * A composable header content for [AccordionCell] that visually displays a heading, an optional subheading,
 * and a rotating chevron icon. It supports click interactions, enabled/disabled state,
 * and provides accessibility labels based on the expansion state.
 */
internal class AccordionCellHeaderContent(
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val onTapped: () -> Unit,
    private val isExpanded: Boolean,
    private val rotation: Float,
    private val model: AccordionModel
) {

    /**
     * The constructor values are immutable, so the caller must build a new instance to show a
     * changed isExpanded or rotation.
     */
    @Composable
    fun Content() {
        // clickable comes before padding, so the tap area includes the MBUnit_x3 vertical padding
        // and not just the text.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null, // No ripple effect
                    enabled = enabled,
                    onClick = onTapped
                )
                .padding(
                    vertical = MBUnit_x3
                )
        ) {
            // The two references point at each other: the column's end depends on the icon's
            // start, and the icon centres on the column.
            val (textContent, chevronIcon) = createRefs()

            // ColumnContainingHeadingAndSubheading
            Column(
                modifier = Modifier
                    .constrainAs(textContent) {
                        start.linkTo(parent.start)
                        // This end link stops the text at the icon's start. The icon's measured
                        // width includes its start padding, so the gap stays at MBUnit_x3.
                        end.linkTo(chevronIcon.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints gives the column exactly the width between the
                        // parent's start and the icon, so long headings wrap instead of running
                        // under the chevron.
                        width = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Optional Subheading
                model.subheading?.let { subheading ->
                    MBText(
                        text = subheading,
                        style = getSubHeadingTextStyle(),
                        modifier = Modifier.padding(bottom = MBUnit_x0_5), // Spacing between subheading and heading
                        color = MBThemeProvider.colorScheme.textSecondary)
                }

                // Main Heading
                MBText(
                    text = model.heading,
                    style = getHeadingTextStyle(model.headingStyle),
                    color = model.headingColor ?: MBThemeProvider.colorScheme.accordionTitle)
            }

            // Chevron Icon
            val accessibilityLabel = if (isExpanded) {
                // The label depends only on isExpanded and not on rotation.
                stringResource(R.string.accordion_cell_icon_expanded_description)
            } else {
                stringResource(R.string.accordion_cell_icon_collapsed_description)
            }
            // headingColor, when set, tints the chevron as well as the heading, so the two match.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = accessibilityLabel,
                modifier = Modifier
                    .constrainAs(chevronIcon) {
                        end.linkTo(parent.end)
                        // The icon is centred against the text column rather than the row, so it
                        // stays level with the text block as a whole when the subheading adds
                        // height.
                        top.linkTo(textContent.top)
                        bottom.linkTo(textContent.bottom)
                    }.padding(start = MBUnit_x3) // Spacing between icon and text
                    .iconRotation(enabled, rotation),
                tint = model.headingColor ?: MBThemeProvider.colorScheme.accordionIcon
            )
        }
    }
}
