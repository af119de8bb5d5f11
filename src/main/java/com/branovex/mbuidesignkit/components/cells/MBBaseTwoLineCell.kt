/*
 * Builds a two-line list cell in Compose. MBBaseTwoLineCell lays out an optional leading icon, the
 * caller's row content and an optional trailing icon, and DisplayTextInTwoLineCell provides a
 * stacked sub-label, title and subtitle that can fill that content slot. Almost every spacing,
 * alignment, height, divider, text style and color choice branches on
 * MBUIDesignKit.isDefaultTheme(), which is read again at each call. The private helpers at the
 * bottom hold those theme branches, so changing how a theme looks usually means editing them
 * rather than the composables.
 */
package com.branovex.mbuidesignkit.components.cells

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x16
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun MBBaseTwoLineCell(
    modifier: Modifier = Modifier,
    leadingIcon: MBIcon? = null,
    trailingIcon: MBIcon? = null,
    compactSpacing: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {

    // Remembered so the same interaction source survives recomposition; it is handed to
    // setCellClickAction together with onClick.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .wrapContentSize()
            .setCellClickAction(interactionSource, onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The gap between icon, content and trailing icon is MBUnit_x2 when compactSpacing is set,
        // otherwise MBUnit_x3. Children are vertically centered in the default theme and
        // top-aligned in other themes.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .setCellHeight(),
            horizontalArrangement = Arrangement.spacedBy(
                if(compactSpacing) MBUnit_x2 else MBUnit_x3,
                Alignment.Start
            ),
            verticalAlignment = if (MBUIDesignKit.isDefaultTheme()) Alignment.CenterVertically else Alignment.Top
        ) {
            leadingIcon?.let {
                // The leading icon is forced to the top even when the row centers its children,
                // and its size comes from the theme. Its own tint takes precedence over
                // iconDefault.
                ShowIcon(
                    it,
                    Modifier.requiredSize(MBThemeProvider.shape.cellLeadingIconSize).align(Alignment.Top),
                    it.tint ?: MBThemeProvider.colorScheme.iconDefault
                )
            }
            content()
            trailingIcon?.let { DisplayCellTrailingIcon(it) }
        }
        // The bottom divider is drawn only in the default theme.
        if(MBUIDesignKit.isDefaultTheme()) MBDivider()
    }
}

@Composable
fun DisplayTextInTwoLineCell(
    modifier: Modifier = Modifier,
    title: String,
    style: CellTitleStyle? = CellTitleStyle.HEADLINE,
    subtitle: String?,
    subLabel: String?,
    swapColors: Boolean = false,
    isWidget: Boolean = false
) {
    // swapColors has an effect only in the default theme; in any other theme it is treated as
    // false.
    val shouldSwapColors = swapColors.shouldSwapColors()

    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(
            MBThemeProvider.shape.twoLineCellVerticalSpacing,
            Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if(subLabel.showSubLabel()) {
            MBText(
                text = subLabel ?: "",
                style = MBTextStyle.FOOTNOTE,
                modifier = Modifier.fillMaxWidth(),
                color = MBThemeProvider.colorScheme.textSecondary,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The title uses textSecondary when colors are swapped or the cell is a widget, otherwise
        // textDefault. Widget titles are capped at one line, and other titles are not limited.
        MBText(
            text = title,
            style = getTitleStyle(isWidget, style),
            modifier = Modifier.fillMaxWidth(),
            color = if (shouldSwapColors || isWidget) {
                MBThemeProvider.colorScheme.textSecondary
            } else {
                MBThemeProvider.colorScheme.textDefault
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = if(isWidget) 1 else Int.MAX_VALUE
        )
        // The subtitle is skipped only on null, so an empty string still takes a line and a
        // vertical spacing gap. Its colors are the reverse of the non-widget title colors.
        subtitle?.let {
            MBText(
                text = subtitle,
                style = getSubtitleStyle(),
                modifier = Modifier.fillMaxWidth(),
                color = if (shouldSwapColors) {
                    MBThemeProvider.colorScheme.textDefault
                } else {
                    MBThemeProvider.colorScheme.textSecondary
                },
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * The default theme wins over both flags, so isWidget = true in the default theme still yields
 * BODY, not FOOTNOTE. A null titleStyle falls back to HEADLINE before the one-argument overload
 * maps it.
 */
private fun getTitleStyle(isWidget:Boolean = false, titleStyle: CellTitleStyle?): MBTextStyle {
    return when {
        MBUIDesignKit.isDefaultTheme() -> MBTextStyle.BODY
        isWidget -> MBTextStyle.FOOTNOTE
        else -> getTitleStyle(titleStyle ?: CellTitleStyle.HEADLINE)
    }
}

private fun getSubtitleStyle(): MBTextStyle {
    return if(MBUIDesignKit.isDefaultTheme()) MBTextStyle.BODY else MBTextStyle.SUB_HEADLINE
}

/**
 * Only the default theme sets a minimum height of MBUnit_x16, with MBUnit_x3 top and MBUnit_x2_5
 * bottom padding. Other themes size the row to its content.
 */
private fun Modifier.setCellHeight(): Modifier {
    return if(MBUIDesignKit.isDefaultTheme()) this
        .heightIn(min = MBUnit_x16)
        .padding(top = MBUnit_x3, bottom = MBUnit_x2_5) else this
}

private fun Boolean.shouldSwapColors():Boolean{
    return if(MBUIDesignKit.isDefaultTheme()) this else false
}

/**
 * The sub-label is shown only outside the default theme, and only when isNotNullOrBlank accepts
 * the text.
 */
private fun String?.showSubLabel():Boolean{
    return !MBUIDesignKit.isDefaultTheme() && this.isNotNullOrBlank()
}
