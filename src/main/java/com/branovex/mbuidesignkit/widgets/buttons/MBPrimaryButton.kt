/*
 * Renders the design kit's primary button in Compose. MBPrimaryButton resolves a PRIMARY/DEFAULT
 * size variant and converts the caller's style with it, then MBBasePrimaryButton picks the V1 or
 * V2 rendering depending on whether the default theme is active. V1 builds a Row holding an
 * icon-or-spinner slot, a gap and the text inside a ConstraintLayout, with a Box drawn by
 * PrimaryButtonGradient over the same bounds. V2 hands everything, plus the gradient stops for the
 * pressed state, to BasePrimaryButtonV2Content. In both paths, processing disables the button, and
 * one interaction source carries press and focus events to the press effect, the click handling
 * and the focus outline.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.focusIndicatorBorder
import com.branovex.mbuidesignkit.utils.isNotNull
import com.branovex.mbuidesignkit.widgets.buttons.styles.ButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK
import com.branovex.mbuidesignkit.widgets.buttons.styles.convertTo
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.textView.MBText

/**
 * Public entry point. When isVisible is false nothing is emitted at all, so the button takes no
 * layout space rather than being hidden in place.
 */
@Composable
fun MBPrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    buttonStyle: MBCommonButtonStyle = MBCommonButtonStyle(),
    isVisible: Boolean = true,
    icon: MBIcon? = null,
    isProcessing: Boolean = false,
    displaySize: DisplaySize = DisplaySize.DEFAULT,
    showTextWithLoader: Boolean = false,
    onClick: () -> Unit
) {
    if (isVisible) {
        // The category and subcategory are fixed to PRIMARY and DEFAULT. Only size, orientation
        // and whether an icon exists vary, and hasIcon is true for any non-null icon.
        val sizeVariant = ButtonStyle(
            category = ButtonCategory.PRIMARY,
            subCategory = ButtonSubCategory.DEFAULT,
            size = displaySize,
            orientation = buttonStyle.orientation,
            hasIcon = icon.isNotNull()
        )

        // Converts the caller's style with the variant's resolved style into the
        // MBCommonButtonStyleSDK form that the base buttons take.
        val otherStyle = buttonStyle.convertTo(sizeVariant.getStyle())

        MBBasePrimaryButton(
            modifier = modifier,
            text = text,
            enabled = enabled,
            buttonStyle = otherStyle,
            icon = icon,
            isProcessing = isProcessing,
            displaySize = displaySize,
            showTextWithLoader = showTextWithLoader,
            onClick = onClick
        )
    }
}

/**
 * Theme switch. V1 is used when MBUIDesignKit.isDefaultTheme() is true, otherwise V2, and every
 * parameter is forwarded unchanged.
 */
@Composable
fun MBBasePrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    buttonStyle: MBCommonButtonStyleSDK,
    icon: MBIcon? = null,
    isProcessing: Boolean = false,
    displaySize: DisplaySize = DisplaySize.DEFAULT,
    showTextWithLoader: Boolean = false,
    onClick: () -> Unit
) {
    if (MBUIDesignKit.isDefaultTheme()) {
        MBBasePrimaryButtonV1(
            modifier = modifier, text = text, enabled = enabled, buttonStyle = buttonStyle,
            icon = icon, isProcessing = isProcessing, displaySize = displaySize,
            showTextWithLoader = showTextWithLoader, onClick = onClick
        )
    } else {
        MBBasePrimaryButtonV2(
            modifier = modifier, text = text, enabled = enabled, buttonStyle = buttonStyle,
            icon = icon, isProcessing = isProcessing, displaySize = displaySize,
            showTextWithLoader = showTextWithLoader, onClick = onClick
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MBBasePrimaryButtonV1(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    buttonStyle: MBCommonButtonStyleSDK,
    icon: MBIcon? = null,
    isProcessing: Boolean = false,
    displaySize: DisplaySize = DisplaySize.DEFAULT,
    showTextWithLoader: Boolean = false,
    onClick: () -> Unit,
) {

    // Processing overrides enabled. For example, enabled=true with isProcessing=true gives false,
    // so clicks and focus are off and the whole button is drawn at disabledOpacity.
    val enabledState = if (isProcessing) false else enabled

    // The source is keyed on the accent colour. A change of that colour creates a new source, and
    // any press or focus interaction held by the old one is dropped.
    val interactionSource = remember(MBThemeProvider.colorScheme.accentPrimary) {
        MutableInteractionSource()
    }
    val focusRequester = remember { FocusRequester() }
    // This becomes true when focusable (see buttonFocusIndicator) emits a focus interaction into
    // the same source, and it drives the focus border.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Gets the same source that pressableButton reports presses to, so a press updates
    // containerColorState, which the Row background reads below.
    ApplyButtonPressEffect(
        interactionSource = interactionSource,
        backgroundColor = buttonStyle.containerColorState,
        defaultBackgroundColor = buttonStyle.containerColor.default,
        pressedBackgroundColor = buttonStyle.containerColor.pressed
    )

    // Height comes from getHeight, and verticalButtonSize applies the style's further sizing. The
    // alpha sits on the outer layout, so it dims the Row and the overlay Box together.
    ConstraintLayout(
        modifier = modifier
            .getHeight(buttonStyle.minHeight, displaySize)
            .verticalButtonSize(buttonStyle)
            .background(Color.Transparent)
            .alpha(if (enabledState) buttonStyle.enabledOpacity else buttonStyle.disabledOpacity)
    ) {

        // textRef positions the content Row and boxRef positions the overlay, which is pinned to
        // the Row's edges.
        val (textRef, boxRef) = createRefs()

        // Inside this provider the ripple() passed in pressableButton is configured by
        // NoRippleConfiguration instead of the theme's ripple setting.
        CompositionLocalProvider(LocalRippleConfiguration provides NoRippleConfiguration) {
            // The Row fills the whole parent. Background, focus and click are applied before
            // padding, so they cover the full button while the padding only insets the content.
            Row(
                modifier = Modifier
                    .constrainAs(textRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .background(
                        if (enabledState) buttonStyle.containerColorState?.value ?: buttonStyle.containerColor.default
                        else buttonStyle.containerColor.disabled,
                        buttonStyle.shape
                    )
                    .buttonFocusIndicator(
                        interactionSource = interactionSource,
                        focusRequester = focusRequester,
                        isFocused = isFocused,
                        enabled = enabledState,
                        buttonStyle = buttonStyle
                    )
                    .pressableButton(
                        interactionSource = interactionSource,
                        enabled = enabledState,
                        onClick = onClick
                    )
                    .padding(buttonStyle.contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The icon slot is reserved when an icon is given, or while processing with
                // `showTextWithLoader`.
                val doesShowIconSpace =
                    (icon.isNotNull() || (showTextWithLoader && isProcessing))
                // With empty text, the text part appears only while processing with
                // showTextWithLoader. For example, text="", isProcessing=true,
                // showTextWithLoader=false gives false, so no loading label is shown either.
                val doesShowText =
                    (text.isNotEmpty() || (showTextWithLoader && isProcessing))
                // The spinner replaces the icon while processing. With `showTextWithLoader` the icon
                // slot is reserved even without an icon, so the spinner is drawn beside the text.
                val doesShowLoader = isProcessing

                // The slot has a fixed height of iconSize. A duration of 0 makes
                // animateContentSize apply size changes at once, and invisibleToUser keeps the
                // icon and spinner out of the accessibility tree.
                AnimatedContent(
                    targetState = doesShowIconSpace,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .height(buttonStyle.iconSize)
                        .animateContentSize(
                            animationSpec = tween(
                                durationMillis = 0,
                                easing = LinearOutSlowInEasing
                            )
                        )
                        .semantics { invisibleToUser() },
                    label = "") {

                    // Subcomposes the single child, measures it with the incoming constraints, and
                    // reports exactly its size as the slot's size.
                    SubcomposeLayout { constraints ->
                        val placeable = subcompose(0) {
                            Box(
                                modifier = Modifier.align(alignment = Alignment.CenterVertically)
                            ) {
                                // The inner switch is keyed on the outer target state, so it
                                // always shows the same branch the outer content was given.
                                AnimatedContent(
                                    targetState = it,
                                    label = "animationSpec"
                                ) {

                                    when (it) {
                                        true -> {
                                            when {
                                                // When not processing, the slot is reserved only
                                                // because an icon is non-null, so the icon is always
                                                // drawn here. During processing the spinner branch
                                                // is taken.
                                                doesShowLoader.not() -> {
                                                    Box(
                                                        modifier = Modifier
                                                            .testTag(TEST_TAG_ICON)
                                                            .size(buttonStyle.iconSize),
                                                    ) {
                                                        icon?.let { ShowButtonIcon(it, buttonStyle) }
                                                    }
                                                }

                                                else -> {
                                                    Box(
                                                        modifier = Modifier
                                                    ) {
                                                        // The spinner is sized like the icon, so the slot
                                                        // keeps the same dimensions when switching between
                                                        // icon and loader.
                                                        MBSpinner(
                                                            modifier = Modifier
                                                                .size(buttonStyle.iconSize)
                                                                .background(Color.Transparent)
                                                                .testTag(TEST_TAG_LOADER),
                                                            color = MBThemeProvider.colorScheme.buttonFillPrimarySelected
                                                        )
                                                    }
                                                }
                                            }

                                        }

                                        else -> {
                                            // Even when no icon space is requested, this blank of
                                            // iconSize width still fills the slot. Only the gap
                                            // after it collapses to zero.
                                            Spacer(modifier = Modifier.width(buttonStyle.iconSize))
                                        }
                                    }
                                }
                            }
                        }[0].measure(constraints)
                        // The slot has exactly the measured child's size, and the child is placed
                        // at its origin.
                        layout(placeable.width, placeable.height) {
                            placeable.placeRelative(0, 0)
                        }
                    }
                }

                // The gap between the slot and the text is componentGap when the slot is reserved,
                // otherwise 0.dp.
                val innerStartPadding = buttonStyle.componentGap
                Spacer(modifier = Modifier.width(width = if (doesShowIconSpace) innerStartPadding else 0.dp))

                // Switches between the label and an empty placeholder whenever doesShowText
                // changes.
                AnimatedContent(
                    targetState = doesShowText,
                    label = ""
                ) {
                    when (it) {
                        true -> {

                            // While the spinner shows, the caller's text is replaced by the shared
                            // loading text, unless `showTextWithLoader` keeps it. The style, colour
                            // and centred alignment apply in both cases.
                            val textContent = if (doesShowLoader && !showTextWithLoader) stringResource(R.string.spinner_label) else text

                            // testTagsAsResourceId exposes test tags in this subtree as resource
                            // IDs to UI automation. The colour falls back to contentColor.default
                            // and has no disabled variant, so a disabled button is dimmed only by
                            // the outer alpha.
                            MBText(
                                modifier = Modifier.semantics { testTagsAsResourceId = true },
                                text = textContent,
                                style = buttonStyle.textStyle,
                                color = buttonStyle.contentColorState?.value ?: buttonStyle.contentColor.default,
                                textAlign = TextAlign.Center
                            )
                        }

                        else -> {
                            // Zero-width placeholder used when there is no text to show.
                            Spacer(modifier = Modifier.width(0.dp))
                        }
                    }

                }


            }
        }

        // Has the same bounds as the Row and is declared after it, so it is drawn on top of the
        // Row's background and content.
        Box(
            modifier = Modifier.constrainAs(boxRef) {
                top.linkTo(textRef.top)
                bottom.linkTo(textRef.bottom)
                start.linkTo(textRef.start)
                end.linkTo(textRef.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints

            },
            contentAlignment = Alignment.TopStart
        ) {

            // This is a colour chosen from containerColor, default when enabled and disabled
            // otherwise. It never uses the pressed colour that the press effect applies to the
            // Row.
            val brush = if (enabledState) {
                buttonStyle.containerColor.default
            } else {
                buttonStyle.containerColor.disabled
            }

            PrimaryButtonGradient(
                color = brush, shape = buttonStyle.shape
            )
        }
    }

}

/**
 * Uses the same enabled rule and the same keyed interaction source as V1, and leaves layout and
 * drawing to BasePrimaryButtonV2Content.
 */
@Composable
fun MBBasePrimaryButtonV2(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    buttonStyle: MBCommonButtonStyleSDK,
    icon: MBIcon? = null,
    isProcessing: Boolean = false,
    displaySize: DisplaySize = DisplaySize.DEFAULT,
    showTextWithLoader: Boolean = false,
    onClick: () -> Unit,
) {

    val enabledState = if (isProcessing) false else enabled
    val interactionSource = remember(MBThemeProvider.colorScheme.accentPrimary) {
        MutableInteractionSource()
    }
    val focusRequester = remember { FocusRequester() }
    // Kept as State, without the by delegate, so the focus value is read inside the content rather
    // than here.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // Gradient stops for the pressed state
    val colorStops = arrayOf(
        0.0f to MBThemeProvider.colorScheme.buttonFillGradientBrandSelected[0],
        0.4f to MBThemeProvider.colorScheme.buttonFillGradientBrandSelected[1],
        1.0f to MBThemeProvider.colorScheme.buttonFillGradientBrandSelected[2],
    )

    // Applies NoRippleConfiguration to everything the V2 content composes, matching V1's ripple
    // setup.
    CompositionLocalProvider(
        LocalRippleConfiguration provides NoRippleConfiguration
    ) {
        // BasePrimaryButtonV2Content returns a composable function, and the trailing () invokes it
        // at once inside the provider.
        BasePrimaryButtonV2Content(
            modifier = modifier,
            enabledState = enabledState,
            buttonStyle = buttonStyle,
            displaySize = displaySize,
            interactionSource = interactionSource,
            pressedStateColorStops = colorStops,
            focusRequester = focusRequester,
            onClick = onClick,
            isFocusedState = isFocused,
            text = text,
            icon = icon,
            isProcessing = isProcessing,
            showTextWithLoader = showTextWithLoader
        )()
    }
}


/**
 * The height comes from getAccessibleButtonHeight(minHeight). DEFAULT uses height, which still
 * yields to the parent's constraints, while other display sizes use requiredHeight, which keeps
 * that height even against them.
 */
@Composable
internal fun Modifier.getHeight(
    minHeight: Dp,
    displaySize: DisplaySize
): Modifier {

    val height = getAccessibleButtonHeight(minHeight)

    return if (displaySize == DisplaySize.DEFAULT) {
        this.height(height)
    } else {
        this.requiredHeight(height)
    }

}

/**
 * Test tags on the icon box and the spinner, so UI tests can tell which one the slot is showing.
 */
private const val TEST_TAG_ICON = "mb_primary_button_icon"
private const val TEST_TAG_LOADER = "mb_primary_button_loader"

/** Focus handling of the V1 button: requester, focusability and the kit's focus outline. */
@Composable
private fun Modifier.buttonFocusIndicator(
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    isFocused: Boolean,
    enabled: Boolean,
    buttonStyle: MBCommonButtonStyleSDK
): Modifier = focusRequester(focusRequester)
    .focusable(enabled, interactionSource)
    .focusIndicatorBorder(isFocused)

/** Clicks of the V1 button; presses go to [interactionSource], which drives the press effect. */
private fun Modifier.pressableButton(
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onClick: () -> Unit
): Modifier = clickable(interactionSource, ripple(), enabled, role = Role.Button, onClick = onClick)
