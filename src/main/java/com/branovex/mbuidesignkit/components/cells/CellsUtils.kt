/*
 * Shared helpers for the cell composables. They choose a cell height from the display size, draw
 * leading and trailing icons at fixed sizes with a theme tint fallback, and show either an action
 * button or info text at the trailing end. They also stack two secondary text lines, lay out a row
 * of tappable action icons, add a click handler with a pressed background, and map cell title
 * styles to text styles. Colors, sizes and shapes come from MBThemeProvider, so changing the theme
 * changes every cell that uses these helpers.
 */
package com.branovex.mbuidesignkit.components.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x10
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x14
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.InfoText
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Only DisplaySize.DEFAULT maps to MBUnit_x14; every other DisplaySize value maps to MBUnit_x10.
 */
internal fun getCellHeight(displaySize: DisplaySize) =
    if (displaySize == DisplaySize.DEFAULT) MBUnit_x14 else MBUnit_x10

@Composable
internal fun DisplayCellTrailingIcon(icon: MBIcon) {
    // The trailing icon always has the fixed MBUnit_x6 size, while the leading icon takes its size
    // from the theme shape. The icon's own tint wins, otherwise iconDefault is used.
    ShowIcon(
        icon = icon,
        modifier = Modifier.requiredSize(MBUnit_x6),
        tint = icon.tint ?: MBThemeProvider.colorScheme.iconDefault
    )
}

@Composable
internal fun DisplayCellLeadingIcon(icon: MBIcon) {
    ShowIcon(
        icon = icon,
        modifier = Modifier.requiredSize(MBThemeProvider.shape.cellLeadingIconSize),
        tint = icon.tint ?: MBThemeProvider.colorScheme.iconDefault
    )
}

@Composable
internal fun DisplayTrailingElement(
    actionText: ActionText?,
    infoText: InfoText?,
    isSelectable: Boolean
) {
    // The action text takes precedence: when both are given, only the button is shown, and when
    // both are null, nothing is emitted.
    actionText?.let { action ->
        MBPrimaryTextButton(
            modifier = Modifier.testTag(action.testTag),
            text = action.text,
            onClick = action.onClick
        )
    } ?: infoText?.let { info ->
        MBText(
            text = info.text,
            style = getInfoTextStyle(isSelectable),
            modifier = Modifier.testTag(info.testTag),
            color = getInfoTextColor(isSelectable),
            textAlign = TextAlign.End,
        )
    }
}

private fun getInfoTextStyle(isWidget: Boolean) =
    if (isWidget) MBTextStyle.FOOTNOTE else MBTextStyle.BODY

@Composable
private fun getInfoTextColor(isWidget: Boolean) =
    if (isWidget) {
        MBThemeProvider.colorScheme.textDefault
    } else {
        MBThemeProvider.colorScheme.textSecondary
    }


@Composable
internal fun DisplayTextInThreeLineCell(
    modifier: Modifier = Modifier,
    firstText: String? = null,
    secondText: String? = null
) {
    // fillMaxHeight together with spacedBy(CenterVertically) keeps the two lines MBUnit_x2 apart
    // and centers them as a pair in the cell's height.
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(MBUnit_x2, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MBText(
            modifier = Modifier.fillMaxWidth(),
            text = firstText.orEmpty(),
            style = MBTextStyle.BODY,
            color = MBThemeProvider.colorScheme.textSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        MBText(
            modifier = Modifier.fillMaxWidth(),
            text = secondText.orEmpty(),
            style = MBTextStyle.BODY,
            color = MBThemeProvider.colorScheme.textSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}


@Composable
internal fun ShowActionIcons(actionIcons: List<MBIconButtonProperties>) {
    // One interaction source is shared by every icon in the row, and indication is null, so
    // tapping shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.spacedBy(
            MBUnit_x6,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.Bottom
    ) {
        // Icons appear in list order, and an empty list leaves an empty row.
        actionIcons.forEach {
            ShowIcon(
                icon = it.icon,
                modifier = Modifier
                    .requiredSize(MBUnit_x6)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = it.onClick
                    ),
                tint = it.icon.tint ?: MBThemeProvider.colorScheme.contrast
            )
        }
    }
}

@Composable
internal fun Modifier.setCellClickAction(
    interactionSource: MutableInteractionSource,
    onClick: (() -> Unit)?
): Modifier {
    // With a null onClick the modifier is returned unchanged, so the cell has no click handling
    // and no pressed background. The caller owns the interaction source, which drives both the
    // click and the pressed state. While it reports a press, the background is cellPressedBg, and
    // otherwise it is Color.Unspecified.
    return onClick?.let { clickAction ->
        val isPressed by interactionSource.collectIsPressedAsState()
        this
            .clickable(interactionSource = interactionSource, indication = null, onClick = clickAction)
            .background(if (isPressed) MBThemeProvider.colorScheme.cellPressedBg else Color.Unspecified)
    } ?: this
}

/**
 * The when is used as a value, so it must cover every CellTitleStyle; adding a new style needs a
 * branch here.
 */
internal fun getTitleStyle(titleStyle: CellTitleStyle) =
    when (titleStyle) {
        CellTitleStyle.HEADLINEBOLD -> MBTextStyle.HEADLINE_BOLD
        CellTitleStyle.HEADLINE -> MBTextStyle.HEADLINE
        CellTitleStyle.TITLE2BOLD -> MBTextStyle.TITLE2_BOLD
        CellTitleStyle.TITLE2 -> MBTextStyle.TITLE2
        CellTitleStyle.TITLE1BOLD -> MBTextStyle.TITLE1_BOLD
        CellTitleStyle.TITLE1 -> MBTextStyle.TITLE1
    }
