/*
 * Composable helpers that lay out a button's inner content (icon, text or loading spinner) from an
 * MBCommonButtonStyleSDK, plus theme-dependent font and spinner choices, a red text-button style
 * and a height adjusted for font scale. ShowButtonContent is the entry point: it picks a Column or
 * Row from the style's orientation, ShowAlignedButtonContent then chooses between the spinner and
 * icon-plus-text, and ShowIconButtonContent orders the icon and text. The font and spinner helpers
 * check MBUIDesignKit.isDefaultTheme() on every call, so they follow the current theme and keep no
 * state of their own.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.getDeviceFontScale
import com.branovex.mbuidesignkit.widgets.buttons.styles.ButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.ColorSet
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK
import com.branovex.mbuidesignkit.widgets.buttons.styles.getDynamicColor
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinnerSize
import com.branovex.mbuidesignkit.widgets.loadingindicators.SpinnerTone
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Displays the button text with the button's text styling.
 *
 * @param text The text content to display on the button.
 * @param buttonStyle The styling configuration that defines text appearance. Provides
 *        [MBCommonButtonStyleSDK.textStyle] and [MBCommonButtonStyleSDK.textAlign].
 */
@Composable
internal fun ShowButtonText(text: String, buttonStyle: MBCommonButtonStyleSDK) {
    val hasText = text.isNotEmpty()

    MBText(
        text = text,
        style = buttonStyle.textStyle,
        color = Color.Unspecified,
        textAlign = buttonStyle.textAlign
    )
}

/**
 * Displays a button icon with appropriate sizing and tinting.
 *
 * @param icon The icon to display.
 * @param buttonStyle The styling configuration that defines icon appearance. Provides
 *        [MBCommonButtonStyleSDK.iconSize] and [MBCommonButtonStyleSDK.iconTint].
 */
@Composable
internal fun ShowButtonIcon(icon: MBIcon, buttonStyle: MBCommonButtonStyleSDK) {
    // requiredSize forces the icon to exactly iconSize in both dimensions, even if the surrounding
    // Row or Column offers less or more room.
    ShowIcon(
        icon = icon,
        modifier = Modifier
            .requiredSize(buttonStyle.iconSize),
        tint = buttonStyle.iconTint,
    )
}

/**
 * Displays a loading spinner for a button in its loading state.
 *
 * @param color The color of the spinner, typically from button's loadingIndicatorColor property.
 * @param spinnerTone The tone variant of the spinner to match button's loading style.
 */
@Composable
internal fun ShowLoader(color: Color, spinnerTone: SpinnerTone) {
    // Callers choose only the spinner's color and tone; its size comes from getSpinnerSize, which
    // is Small under the default theme and Default otherwise.
    MBSpinner(size = getSpinnerSize(), color = color, tone = spinnerTone)
}

/**
 * Lays out the content as a Column for VERTICAL or a Row for HORIZONTAL, with componentGap between
 * children and the group centered on both axes. Both branches pass the same arguments to
 * ShowAlignedButtonContent, so orientation changes only the axis and spacing.
 */
@Composable
internal fun ShowButtonContent(
    buttonStyle: MBCommonButtonStyleSDK,
    text: String,
    icon: MBIcon?,
    isLoading: Boolean,
    forceIconForCompact: Boolean = false
) {
    when (buttonStyle.orientation) {
        Orientation.VERTICAL -> {
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    buttonStyle.componentGap,
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ShowAlignedButtonContent(buttonStyle, text, icon, isLoading, forceIconForCompact)
            }
        }

        Orientation.HORIZONTAL -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    buttonStyle.componentGap,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShowAlignedButtonContent(buttonStyle, text, icon, isLoading, forceIconForCompact)
            }
        }
    }
}

/**
 * Chooses what to emit inside the Row or Column set up by ShowButtonContent. If isLoading is true
 * and forceIconForCompact is false, only the spinner is shown. If both are true, the spinner is
 * followed by the text. If isLoading is false, icon and text are shown in buttonStyle.iconPosition
 * order whatever forceIconForCompact is.
 */
@Composable
private fun ShowAlignedButtonContent(
    buttonStyle: MBCommonButtonStyleSDK,
    text: String,
    icon: MBIcon?,
    isLoading: Boolean,
    forceIconForCompact: Boolean
) {
    if (!forceIconForCompact) {
        // In this path the spinner replaces both text and icon, so a loading button shows the
        // spinner alone.
        if (isLoading) {
            ShowLoader(
                color = buttonStyle.loadingIndicatorColor,
                spinnerTone = buttonStyle.loadingIndicatorTone
            )
        } else {
            val iconPosition = buttonStyle.iconPosition
            ShowIconButtonContent(
                buttonStyle,
                iconPosition,
                text,
                icon
            )
        }
    } else if (forceIconForCompact) {
        // Here the text stays next to the spinner, spaced by componentGap; the icon is not shown
        // while loading.
        if (isLoading) {
            ShowLoader(
                color = buttonStyle.loadingIndicatorColor,
                spinnerTone = buttonStyle.loadingIndicatorTone
            )
            ShowButtonText(text, buttonStyle)
        } else {
            val iconPosition = buttonStyle.iconPosition
            ShowIconButtonContent(
                buttonStyle,
                iconPosition,
                text,
                icon
            )
        }
    } else {
        if (icon != null) {
            val iconPosition =
                if (buttonStyle.orientation == Orientation.VERTICAL) MBButtonIconPosition.START
                else buttonStyle.iconPosition
            ShowIconButtonContent(
                buttonStyle,
                iconPosition,
                text,
                icon
            )
        } else {
            ShowButtonText(text, buttonStyle)
        }
    }
}

/**
 * Emission order sets placement: the first child goes first along the Row or Column axis. A null
 * icon emits only the text, so position then has no visible effect.
 */
@Composable
private fun ShowIconButtonContent(
    buttonStyle: MBCommonButtonStyleSDK,
    position: MBButtonIconPosition,
    text: String,
    icon: MBIcon?,
) {
    when (position) {
        MBButtonIconPosition.START -> {
            icon?.let { ShowButtonIcon(it, buttonStyle) }
            ShowButtonText(text, buttonStyle)
        }

        MBButtonIconPosition.END -> {
            ShowButtonText(text, buttonStyle)
            icon?.let { ShowButtonIcon(it, buttonStyle) }
        }
    }
}

/**
 * Only VERTICAL styles are changed. Height is fixed to minHeight with requiredHeight, which
 * ignores parent constraints, and width is set to minWidth, which still respects them. So these
 * values act as exact sizes, not lower bounds. Other orientations return the receiver unchanged so
 * the modifier chain continues.
 */
fun Modifier.verticalButtonSize(buttonStyle: MBCommonButtonStyleSDK) : Modifier{
    if (buttonStyle.orientation == Orientation.VERTICAL) {
        return this.requiredHeight(buttonStyle.minHeight)
            .width(buttonStyle.minWidth)
    }
    return this
}

/**
 * Starts from the default-size horizontal primary TEXT style and copies it with only the content
 * colors replaced by critical text colors. The disabled color is the same textCritical as the
 * resting color, so disabled text stays red. All other properties come from the base style.
 */
@Composable
fun mbPrimaryTextButtonStyleRed(): MBCommonButtonStyleSDK {
    val defaultStyle = ButtonStyle(
        category = ButtonCategory.PRIMARY,
        size = DisplaySize.DEFAULT,
        subCategory = ButtonSubCategory.TEXT,
        orientation = Orientation.HORIZONTAL
    ).getStyle()

    //Override text colors to get red characteristics.
    return defaultStyle.copy(
        contentColor = ColorSet(
            resting = MBThemeProvider.colorScheme.textCritical,
            pressed = MBThemeProvider.colorScheme.textCriticalActive,
            disabled = MBThemeProvider.colorScheme.textCritical
        ),
        contentColorState = getDynamicColor(MBThemeProvider.colorScheme.textCritical)
    )
}

/**
 * Returns the accessible button height based on current device font scale.
 * When font scale > 1.0, multiplies the base height by the font scale factor.
 *
 * @param height Base button height in dp
 * @return Adjusted height accounting for accessibility font scaling
 */
@Composable
fun getAccessibleButtonHeight(height: Dp): Dp {
    // Scaling only ever grows the height: with fontScale 1.3 a 48dp base becomes 62.4dp, while
    // with fontScale 0.85 it stays 48dp.
    val fontScale = getDeviceFontScale()
    return if (fontScale > 1f) height * fontScale else height
}

/**
 * Like the other font helpers below, this is decided when called: the default theme uses the
 * BUTTON1 style, and other themes use a bold text style that varies by button variant.
 */
internal fun getButtonFont(): MBTextStyle {
    return if (MBUIDesignKit.isDefaultTheme()) MBTextStyle.BUTTON1 else MBTextStyle.HEADLINE_BOLD
}

internal fun getTextButtonFont(): MBTextStyle {
    return if (MBUIDesignKit.isDefaultTheme()) MBTextStyle.BUTTON1 else MBTextStyle.BODY_BOLD
}

internal fun getCompactTextButtonFont(): MBTextStyle {
    return if (MBUIDesignKit.isDefaultTheme()) MBTextStyle.BUTTON1 else MBTextStyle.FOOTNOTE_BOLD
}

internal fun getVerticalTextButtonFont(): MBTextStyle {
    return if (MBUIDesignKit.isDefaultTheme()) MBTextStyle.SUBTITLE2 else MBTextStyle.BODY_BOLD
}

/**
 * The compact vertical variant is the only helper that uses BUTTON2 under the default theme, while
 * the regular vertical variant uses SUBTITLE2.
 */
internal fun getCompactVerticalTextButtonFont(): MBTextStyle {
    return if (MBUIDesignKit.isDefaultTheme()) MBTextStyle.BUTTON2 else MBTextStyle.FOOTNOTE_BOLD
}

/**
 * Not composable and read on every ShowLoader call, so a theme change picks a new spinner size the
 * next time the loader is composed.
 */
private fun getSpinnerSize(): MBSpinnerSize {
    return if (MBUIDesignKit.isDefaultTheme()) MBSpinnerSize.Small else MBSpinnerSize.Default
}
