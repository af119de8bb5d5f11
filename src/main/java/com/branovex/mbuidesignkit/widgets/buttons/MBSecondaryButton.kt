/*
 * Renders an outlined secondary button for the design kit. MBSecondaryButton builds a
 * secondary-category style from the size, the caller's orientation and whether an icon is present,
 * merges the caller's style over it with convertTo, and passes the result to
 * MBBaseSecondaryButton. The base composable treats processing as disabled and shares one
 * interaction source between the OutlinedButton, focus handling and ApplyButtonPressEffect, so
 * press state drives the animated colours. getSecondaryButtonHeight picks either a flexible
 * minimum height or a fixed one.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.animation.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.Dp

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.focusIndicatorBorder
import com.branovex.mbuidesignkit.utils.isFontScaleIncreased
import com.branovex.mbuidesignkit.utils.isNotNull
import com.branovex.mbuidesignkit.widgets.buttons.styles.ButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK
import com.branovex.mbuidesignkit.widgets.buttons.styles.convertTo

/**
 * Displays a Secondary button.
 *
 * ## Usage
 *
 *  [MBSecondaryButton(
 *      text = "Secondary",
 *      onClick = {}
 *  )]()
 * @param modifier Optional [Modifier] to apply to the button.
 * @param text The text of the button.
 * @param enabled Whether the [MBSecondaryButton] is enabled. Defaults to true.
 * @param onClick The callback when [MBSecondaryButton] is pressed.
 * @param visible If set to true, [MBSecondaryButton] is displayed, otherwise nothing is displayed.
 * @param style Defines the custom styles.
 * @param icon The icon to use in the component.
 * @param size Defines the component's size. [DisplaySize.DEFAULT] allows for a flexible height adjustment, while other sizes use a fixed height unless the font scale is increased.
 * @param isProcessing Whether the [MBSecondaryButton] should show a loading spinner.
 * @param showTextWithLoader Whether the [MBSecondaryButton] should show its label text alongside the loading spinner.
 */
@Composable
fun MBSecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    style: MBCommonButtonStyle = MBCommonButtonStyle(),
    visible: Boolean = true,
    icon: MBIcon? = null,
    isProcessing: Boolean = false,
    size: DisplaySize = DisplaySize.DEFAULT,
    showTextWithLoader: Boolean = false,
    onClick: () -> Unit,
) {
    // The style always uses the DEFAULT subcategory; only size, orientation and icon presence vary
    // it.
    val commonButtonStyle = ButtonStyle(
        category = ButtonCategory.SECONDARY,
        size = size,
        orientation = style.orientation,
        subCategory = ButtonSubCategory.DEFAULT,
        hasIcon = icon.isNotNull()
    ).getStyle()

    // The merged style is passed on, so the base composable never sees the caller's raw
    // MBCommonButtonStyle.
    MBBaseSecondaryButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        onClick = onClick,
        visible = visible,
        buttonStyle = style.convertTo(commonButtonStyle),
        icon = icon,
        displaySize = size,
        isProcessing = isProcessing,
        showTextWithLoader = showTextWithLoader
    )
}

/**
 * Shared implementation that takes an already resolved MBCommonButtonStyleSDK; the public wrapper
 * above is one of its callers.
 */
@Composable
internal fun MBBaseSecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    buttonStyle: MBCommonButtonStyleSDK,
    visible: Boolean = true,
    icon: MBIcon? = null,
    isProcessing: Boolean = false,
    displaySize: DisplaySize = DisplaySize.DEFAULT,
    showTextWithLoader: Boolean = false,
    onClick: () -> Unit,
) {

    // Returning before any remember call means hiding the button drops its remembered state, and
    // showing it again rebuilds that state.
    if (!visible) {
        return
    }

    // Processing overrides enabled, for example enabled = true with isProcessing = true gives
    // false, which dims the button, blocks clicks and disables focus.
    val enabledState = enabled && !isProcessing

    // Keyed on the accent colour so a theme colour change yields a fresh interaction source.
    val interactionSource = remember(MBThemeProvider.colorScheme.accentPrimary) { MutableInteractionSource() }

    // Rebuilt whenever the enabled state or accent colour changes, so the border restarts from the
    // matching default or disabled colour instead of keeping a previous animated value.
    val borderColorState = remember(enabledState, MBThemeProvider.colorScheme.accentPrimary) {
        Animatable(if (enabledState) buttonStyle.borderColor.default else buttonStyle.borderColor.disabled)
    }
    // Created once and attached through focusRequester on the button modifier.
    val focusRequester = remember { FocusRequester() }
    // Drives focusIndicatorBorder, which draws the focus ring only while the shared interaction
    // source reports focus.
    val isFocused by interactionSource.collectIsFocusedAsState()


    // The default theme animates content and border colours on press, while other themes animate
    // only the container background.
    if (MBUIDesignKit.isDefaultTheme()) {
        ApplyButtonPressEffect(
            interactionSource = interactionSource,
            contentColor = buttonStyle.contentColorState,
            borderColor = borderColorState,
            defaultContentColor = buttonStyle.contentColor.default,
            pressedContentColor = buttonStyle.contentColor.pressed,
            defaultBorderColor = buttonStyle.borderColor.default,
            pressedBorderColor = buttonStyle.borderColor.pressed,
        )
    } else {
        // Here the border colour state is not passed, so it stays at its initial default or
        // disabled colour.
        ApplyButtonPressEffect(
            interactionSource = interactionSource,
            backgroundColor = buttonStyle.containerColorState,
            defaultBackgroundColor = buttonStyle.containerColor.default,
            pressedBackgroundColor = buttonStyle.containerColor.pressed,
        )
    }
    // Supplies NoRippleConfiguration through LocalRippleConfiguration for everything composed
    // inside this block.
    CompositionLocalProvider(LocalRippleConfiguration provides NoRippleConfiguration) {
        // Colour states may be null, in which case the style's default colours are used; when
        // enabledState is false the disabled colours and disabledOpacity apply instead.
        OutlinedButton(
            modifier = modifier
                .alpha(if (enabledState) buttonStyle.enabledOpacity else buttonStyle.disabledOpacity)
                .getSecondaryButtonHeight(minHeight = buttonStyle.minHeight, size = displaySize)
                .verticalButtonSize(buttonStyle)
                .focusRequester(focusRequester = focusRequester)
                .focusable(enabled = enabledState, interactionSource = interactionSource)
                .focusIndicatorBorder(
                    isFocused = isFocused
                )
                .getSecondaryButtonHeight(minHeight = buttonStyle.minHeight, size = displaySize),
            onClick = onClick,
            enabled = enabledState,
            shape = buttonStyle.shape,
            interactionSource = interactionSource,
            elevation = buttonStyle.elevation,
            contentPadding = buttonStyle.contentPadding,
            border = BorderStroke(
                width = buttonStyle.borderWidth,
                color = borderColorState.value,
            ),
            colors = ButtonDefaults.buttonColors(
                contentColor = buttonStyle.contentColorState?.value ?: buttonStyle.contentColor.default,
                containerColor = buttonStyle.containerColorState?.value ?: buttonStyle.containerColor.default,
                disabledContentColor = buttonStyle.contentColor.disabled,
                disabledContainerColor = buttonStyle.containerColor.disabled,
            ),
        ) {
            // The loader follows isProcessing directly, and showTextWithLoader is passed as
            // forceIconForCompact.
            ShowButtonContent(
                buttonStyle = buttonStyle,
                text = text,
                icon = icon,
                isLoading = isProcessing,
                forceIconForCompact = showTextWithLoader
            )
        }
    }
}

/**
 * Flexible minimum height for [DisplaySize.DEFAULT] or an increased font scale, otherwise a fixed height.
 */
@Composable
private fun Modifier.getSecondaryButtonHeight(
    minHeight: Dp,
    size: DisplaySize
): Modifier {
    // The target height comes from getAccessibleButtonHeight applied to the style's minimum
    // height.
    val accessibleButtonHeight = getAccessibleButtonHeight(minHeight)
    // The height is flexible for DEFAULT size or an enlarged font scale, so a fixed-size button
    // can still grow when the user raises text size.
    val isFlexibleElement = size == DisplaySize.DEFAULT || isFontScaleIncreased()
    return if (isFlexibleElement) {
        // The accessible height acts only as a floor here, so the button can grow taller to fit
        // wrapped or enlarged text.
        heightIn(min = accessibleButtonHeight)
    } else {
        // Any other size with normal font scale is pinned to exactly this height, regardless of
        // incoming constraints.
        requiredHeight(
            height = accessibleButtonHeight,
        )
    }
}
