/*
 * Builds a primary text button. MBPrimaryTextButton resolves a style from the category, size,
 * orientation and whether an icon is present, merges it with the caller's MBCommonButtonStyle, and
 * passes the result to MBBaseTextButton. The base composable shares one interaction source between
 * the optional press effect, focus tracking and the Material TextButton. It turns off the ripple
 * and takes colors from the style's state holders when they are set. getHeight sets a fixed height
 * normally, but only a minimum height when the font scale is increased.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.TextButton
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
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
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
 * Composable function to create a Primary Text Button.
 *
 * @param modifier Modifier to control the layout of the button.
 * @param text Text displayed on the button.
 * @param enabled Determines whether the button is enabled or disabled.
 * @param onClick Callback function to handle button click events.
 * @param style Defines the button's appearance and behavior.
 * @param icon Optional icon displayed with the text.
 * @param size Determines the button's display size.
 * @param pressEffect Enables UI feedback with press effects.
 */


@Composable
fun MBPrimaryTextButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    style: MBCommonButtonStyle = MBCommonButtonStyle(),
    pressEffect: Boolean = true,
    icon: MBIcon? = null,
    size: DisplaySize = DisplaySize.DEFAULT,
    onClick: () -> Unit
) {
    // Category PRIMARY and subcategory TEXT are fixed here. Only size, orientation and icon
    // presence vary, so the same caller style can resolve to different values for buttons with and
    // without an icon.
    val sdk = ButtonStyle(
        ButtonCategory.PRIMARY,
        size,
        style.orientation,
        ButtonSubCategory.TEXT,
        icon.isNotNull()
    ).getStyle()

    // convertTo combines the caller's style with the resolved sdk style. The result is the only
    // style the base button reads for colors, opacity, padding, shape and height.
    MBBaseTextButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        buttonStyle = style.convertTo(sdk),
        pressEffect = pressEffect,
        icon = icon,
        onClick = onClick
    )
}

@Composable
fun MBBaseTextButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    buttonStyle: MBCommonButtonStyleSDK,
    pressEffect: Boolean = true,
    icon: MBIcon? = null,
    source: MutableInteractionSource? = null,
    onClick: () -> Unit
) {
    run {
        // A caller-supplied source is used as given. Otherwise a new one is remembered and keyed
        // on accentPrimary, so a change of that theme color creates a fresh source and drops the
        // focus state collected from the old one.
        val interactionSource = source ?: remember(MBThemeProvider.colorScheme.accentPrimary) { MutableInteractionSource() }
        val focusRequester = remember { FocusRequester() }
        // This is the same source that is passed to focusable and TextButton, so the focus border
        // tracks that button's own focus interactions.
        val isFocused by interactionSource.collectIsFocusedAsState()

        // The press effect observes the shared source together with contentColorState and the
        // default and pressed content colors. When pressEffect is false, it is not composed at
        // all.
        if (pressEffect) ApplyButtonPressEffect(
            interactionSource = interactionSource,
            contentColor = buttonStyle.contentColorState,
            defaultContentColor = buttonStyle.contentColor.default,
            pressedContentColor = buttonStyle.contentColor.pressed
        )

        // The ripple is disabled only within this scope, so press feedback comes from the press
        // effect's colors rather than a ripple.
        CompositionLocalProvider(LocalRippleConfiguration provides NoRippleConfiguration) {
            // alpha comes first in the chain, so the opacity applies to the whole button,
            // including the focus border drawn later.
            TextButton(
                onClick = onClick,
                modifier = modifier
                    .alpha(if (enabled) buttonStyle.enabledOpacity else buttonStyle.disabledOpacity)
                    .getHeight(buttonStyle.minHeight)
                    .focusRequester(focusRequester)
                    .focusable(enabled = enabled, interactionSource = interactionSource)
                    .focusIndicatorBorder(isFocused, MBUnit_x0),
                interactionSource = interactionSource,
                enabled = enabled,
                contentPadding = buttonStyle.contentPadding,
                shape = buttonStyle.shape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = when {
                        // A non-null state holder's current value takes priority over the static
                        // default. The disabled colors always come from the style's disabled
                        // entries, with or without a state holder.
                        buttonStyle.containerColorState != null -> buttonStyle.containerColorState.value
                        else -> buttonStyle.containerColor.default
                    },
                    disabledContainerColor = buttonStyle.containerColor.disabled,
                    contentColor = when {
                        buttonStyle.contentColorState != null -> buttonStyle.contentColorState.value
                        else -> buttonStyle.contentColor.default
                    },
                    disabledContentColor = buttonStyle.contentColor.disabled
                )
            ) {
                ShowButtonContent(
                    buttonStyle,
                    text,
                    icon,
                    false
                )
            }
        }
    }
}

/**
 * Applies the accessible button height; it becomes a minimum height when the font scale is increased.
 */
@Composable
private fun Modifier.getHeight(minHeight: Dp): Modifier {
    val accessibleHeight = getAccessibleButtonHeight(minHeight)
    // With an increased font scale, the button may grow taller than accessibleHeight to fit larger
    // text. Otherwise the height is fixed at exactly that value.
    return if (isFontScaleIncreased()) {
        heightIn(min = accessibleHeight)
    } else {
        height(accessibleHeight)
    }
}
