/*
 * Draws a fixed-height header bar with a title centered across its full width, an optional control
 * on the left and up to two controls on the right. MBHeader places three pieces in a
 * ConstraintLayout. The title box spans the whole padded width, so the side rows lie over it
 * rather than pushing it off center. Each side shows either icon buttons, drawn by
 * HeaderActionIcon, or a tappable text label, drawn by HeaderActionLabel, but never both. When
 * visible is false, nothing is composed.
 */
package com.branovex.mbuidesignkit.widgets.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x11
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun MBHeader(modifier: Modifier = Modifier,
             title: String,
             leadingIcon: MBIconButtonProperties? = null,
             trailingIcons: List<MBIconButtonProperties> = listOf(),
             startAction: ActionText? = null,
             endAction: ActionText? = null,
             visible: Boolean = true
) {
    // With visible false, the function emits nothing, so the header takes no space at all instead
    // of leaving an empty bar of MBUnit_x11 height.
    if(visible) {
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .height(MBUnit_x11)
                .padding(horizontal = MBUnit_x4)
        ) {
            // The side rows are emitted after the title box, so where they overlap they are drawn
            // above it.
            val (leading, titleRef, trailing) = createRefs()

            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .constrainAs(titleRef) {
                        linkTo(start = parent.start, end = parent.end)
                        linkTo(top = parent.top, bottom = parent.bottom)
                        // With start and end linked to the parent, fillToConstraints stretches the
                        // title across the padded width, so a long title runs under the side
                        // controls rather than being squeezed between them.
                        width = Dimension.fillToConstraints
                    },
                contentAlignment = Alignment.Center
            ) {
                // Filling the box width with centered text keeps the title centered on the bar,
                // however wide the leading or trailing content is.
                MBText(
                    text = title,
                    style = MBTextStyle.HEADLINE_BOLD,
                    modifier = Modifier.fillMaxWidth(),
                    color = MBThemeProvider.colorScheme.textDefault,
                    textAlign = TextAlign.Center
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .constrainAs(leading) {
                        // Only start and top are linked. fillMaxHeight makes the row as tall as
                        // the bar, so CenterVertically centers the control within the header
                        // height.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The leading icon takes precedence over the start action
                if (leadingIcon != null) {
                    HeaderActionIcon(
                        actionIcon = leadingIcon
                    )
                    // The spacer comes after the control, on the side facing the title. With
                    // neither a leading icon nor a start action, the row stays empty.
                    MBSpacer(MBUnit_x1_5)
                } else if (startAction != null) {
                    HeaderActionLabel(startAction)
                    MBSpacer(MBUnit_x1_5)
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .constrainAs(trailing) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // At most two trailing icons are shown; the end action only appears without icons
                if (trailingIcons.isNotEmpty()) {
                    // This spacer comes before the first icon, on the side facing the title,
                    // mirroring the leading row.
                    MBSpacer(MBUnit_x1_5)
                    HeaderActionIcon(
                        actionIcon = trailingIcons[0]
                    )
                    // For a list of two or more entries, indices 0 and 1 are drawn with an
                    // MBUnit_x3 gap between them. Any later entries are ignored.
                    if (trailingIcons.size > 1) {
                        MBSpacer(MBUnit_x3)
                        HeaderActionIcon(
                            actionIcon = trailingIcons[1]
                        )
                    }
                } else if (endAction != null) {
                    MBSpacer(MBUnit_x1_5)
                    HeaderActionLabel(endAction)
                }
            }
        }
    }
}

@Composable
private fun HeaderActionIcon(actionIcon: MBIconButtonProperties) {
    // requiredSize forces the button to MBUnit_x6 whatever constraints the row passes. It is
    // chained onto the icon's own modifier, so anything set there applies to the whole button.
    IconButton(
        onClick = actionIcon.onClick,
        modifier = actionIcon.icon.modifier.requiredSize(MBUnit_x6)
    ) {
        ShowIcon(
            icon = actionIcon.icon,
            tint = actionIcon.icon.tint ?: MBThemeProvider.colorScheme.iconDefault
        )
    }
}

@Composable
private fun HeaderActionLabel(text: ActionText) {
    // Remembering the interaction source keeps one instance across recompositions. Passing a null
    // indication means a tap shows no ripple or other visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    MBText(
        text = text.text,
        style = MBTextStyle.BODY,
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = text.onClick,
        ),
        color = MBThemeProvider.colorScheme.textSelected
    )
}
