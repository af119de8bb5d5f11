package com.branovex.mbuidesignkit.widgets.chips

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.widgets.buttons.NoRippleConfiguration
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * A composable function that displays a customizable chip component.
 *
 * @param modifier Modifier to be applied to the chip.
 * @param isSelected Indicates whether the chip is currently selected.
 * @param onSelectionChanged Callback triggered when the selection state changes.
 * @param text The text to display on the chip.
 * @param leadingIcon Optional leading icon to be displayed on the chip.
 * @param showCloseIcon Whether to show a close icon on the chip.
 * @param onCloseClick Optional callback triggered when the close icon is clicked.
 * @param isEnabled Whether the chip is enabled or disabled.
 * @param isVisible Whether the chip is visible or hidden.
 *
 * @example
 * ```kotlin
 * MBChip(
 *     isSelected = selectedState,
 *     onSelectionChanged = { state -> selectedState = state },
 *     text = "Chip Text",
 *     showCloseIcon = true,
 *     onCloseClick = { /* Handle close action */ },
 *     isEnabled = true,
 *     isVisible = true
 * )
 * ```
 */
@Composable
fun MBChip(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    onSelectionChanged: (Boolean) -> Unit,
    text: String,
    leadingIcon: MBIcon? = null,
    showCloseIcon: Boolean = false,
    onCloseClick: (() -> Unit)? = null,
    isEnabled: Boolean = true,
    isVisible: Boolean = true
) {
    // A hidden chip returns before composing anything, so it takes no space in the layout and its
    // callbacks never fire.
    if (!isVisible) return

    val chipBg = MBThemeProvider.colorScheme.chipBackground
    val chipBgSelected = MBThemeProvider.colorScheme.chipBackgroundSelected
    val chipText = MBThemeProvider.colorScheme.textDefault
    val chipTextSelected = MBThemeProvider.colorScheme.textOnAccent
    val chipIcon = MBThemeProvider.colorScheme.iconDefault
    val chipIconSelected = MBThemeProvider.colorScheme.iconOnAccent

    // Press ripples are turned off for everything inside, the close icon included.
    CompositionLocalProvider(LocalRippleConfiguration provides NoRippleConfiguration) {
        // The chip does not keep its own selection state. A tap only reports the inverted
        // isSelected, and the caller must pass the new value back in.
        InputChip(
            modifier = modifier.requiredHeight(MBThemeProvider.shape.chipHeight).applyOpacity(isEnabled),
            selected = isSelected,
            onClick = remember(onSelectionChanged, isSelected) { { onSelectionChanged(!isSelected) } },
            label = {
                MBText(
                    text = text,
                    style = MBTextStyle.SUB_HEADLINE,
                    color = Color.Unspecified,
                )
            },
            shape = MBThemeProvider.shape.chipShape,
            colors = getChipColors(
                chipBg = chipBg,
                chipBgSelected = chipBgSelected,
                chipText = chipText,
                chipTextSelected = chipTextSelected,
                chipIcon = chipIcon,
                chipIconSelected = chipIconSelected
            ),
            border = BorderStroke(
                width = MBThemeProvider.shape.chipBorderWidth,
                brush = getChipBorderGradient(
                    isSelected = isSelected
                )
            ),
            enabled = isEnabled,
            trailingIcon = if (showCloseIcon) {
                { CloseIcon(isEnabled,onCloseClick) }
            } else null,
            leadingIcon = leadingIcon?.let {
                {
                    // The leading icon is forced to MBUnit_x4, whatever size the icon's own source
                    // has.
                    ShowIcon(
                        icon = leadingIcon,
                        modifier = Modifier.requiredSize(MBUnit_x4),
                    )
                }
            }
        )

    }
}


/**
 * The close icon handles its own clicks separately from the chip's selection toggle. Tapping it
 * never changes the selection.
 */
@Composable
internal fun CloseIcon(isEnabled: Boolean, onCloseClick: (() -> Unit)?) {
    val modifier = Modifier.requiredSize(MBUnit_x4)
    val callback = remember(onCloseClick) {
        {
            // When onCloseClick is null the icon still shows and stays clickable, but a tap does
            // nothing.
            if (onCloseClick != null) {
                onCloseClick()
            }
        }
    }
    // Clicks follow the chip's enabled flag, so a disabled chip cannot be closed.
    val clickable = modifier.clickable(
        enabled = isEnabled,
        onClick = callback
    )
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = stringResource(R.string.close_icon_desc),
        modifier = clickable
    )
}

/**
 * Retrieves the gradient brush for the chip border based on its selection state.
 *
 * @param isSelected Indicates whether the chip is currently selected.
 * @return A vertical gradient brush for the chip border.
 */
@Composable
internal fun getChipBorderGradient(isSelected: Boolean): Brush {
    // The border colors come from theme color lists and run from top to bottom. Selection switches
    // between the selected and unselected lists.
    return if (isSelected) {
        Brush.verticalGradient(
            //provide list of color for gradient
            colors = MBThemeProvider.colorScheme.chipBorderSelected
        )
    } else {
        Brush.verticalGradient(
            //provide list of color for gradient
            colors = MBThemeProvider.colorScheme.chipBorderUnselected
        )
    }
}

/**
 * The disabled colors match the enabled ones on purpose. The dimmed look of a disabled chip comes
 * from applyOpacity on the modifier.
 */
@Composable
private fun getChipColors(
    chipBg: Color,
    chipBgSelected: Color,
    chipText: Color,
    chipTextSelected: Color,
    chipIcon: Color,
    chipIconSelected: Color
): SelectableChipColors {
    val theme = MBUIDesignKit.currentTheme

    // The color set is cached per theme and rebuilt only when MBUIDesignKit.currentTheme changes.
    // The color arguments are read only at that rebuild.
    return remember(theme) {
        SelectableChipColors(
            containerColor = chipBg,
            labelColor = chipText,
            leadingIconColor = chipIcon,
            trailingIconColor = chipIcon,
            disabledContainerColor = chipBg,
            disabledLabelColor = chipText,
            disabledLeadingIconColor = chipIcon,
            disabledTrailingIconColor = chipIcon,
            selectedContainerColor = chipBgSelected,
            disabledSelectedContainerColor = chipBgSelected,
            selectedLabelColor = chipTextSelected,
            selectedLeadingIconColor = chipIconSelected,
            selectedTrailingIconColor = chipIconSelected
        )
    }
}
