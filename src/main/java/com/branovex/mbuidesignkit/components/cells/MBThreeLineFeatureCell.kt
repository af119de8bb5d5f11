/*
 * Draws a Design 1.0 list cell: an optional leading icon beside a title and an optional subtitle,
 * with a divider underneath. The caller's modifier wraps the whole cell, and the remembered
 * interaction source and onClick go together into setCellClickAction on the outer column. Colours
 * come from MBThemeProvider, with the primary text colour for the title and the secondary one for
 * the subtitle.
 */
package com.branovex.mbuidesignkit.components.cells

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * With no level given, the deprecation defaults to a warning, so existing callers still compile.
 */
@Deprecated(message = "This component will be supported only for Design 1.0, and is deprecated under 2.0 theming and design.")
@Composable
fun MBThreeLineFeatureCell(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    icon: MBIcon? = null,
    onClick: (() -> Unit)? = null
) {
    // remember keeps one MutableInteractionSource across recompositions, so the click modifier
    // receives the same instance each time instead of a fresh one.
    val interactionSource = remember { MutableInteractionSource() }

    // The outer column stacks the content row above the divider; wrapContentSize is applied to the
    // caller's modifier before the click action, so the divider sits inside the clickable area.
    Column(
        modifier = modifier.wrapContentSize().setCellClickAction(
            interactionSource = interactionSource,
            onClick = onClick
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row spans the cell width, with MBUnit_x3 above and MBUnit_x4 below, and puts
        // MBUnit_x3 between the icon and the text column when an icon is given.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MBUnit_x3, bottom = MBUnit_x4),
            horizontalArrangement = Arrangement.spacedBy(
                space = MBUnit_x3,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.Top
        ) {
            // Display leading icon
            icon?.let {
                DisplayCellLeadingIcon(icon = it)
            }

            // weight(1f) gives the text column all the row width left after the icon, and the
            // extra MBUnit_x1_5 top padding lowers the text relative to the icon's top edge.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = MBUnit_x1_5)
                    .weight(weight = 1f),
                verticalArrangement = Arrangement.spacedBy(
                    space = MBUnit_x1,
                    alignment = Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title
                MBText(
                    text = title,
                    style = MBTextStyle.BODY,
                    modifier = Modifier.fillMaxWidth(),
                    color = MBThemeProvider.colorScheme.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                )

                // Subtitle
                if (subtitle.isNotNullOrBlank()) {
                    // orEmpty() passes subtitle as a non-null String to text, as the nullable type
                    // is not narrowed by the check above.
                    MBText(
                        text = subtitle.orEmpty(),
                        style = MBTextStyle.BODY,
                        modifier = Modifier.fillMaxWidth(),
                        color = MBThemeProvider.colorScheme.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
        // The divider is drawn last, below the padded row and across the cell's width.
        MBDivider()
    }
}
