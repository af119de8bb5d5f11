/*
 * Renders a fixed primary-style button inside a ConstraintLayout whose height is the style's
 * minimum height. One ButtonStyle, built for the primary, default-size, horizontal case, supplies
 * the shape, colors, padding, border and elevation to both the Button and the optional overlay.
 * The Button fills the whole layout and runs with ripple turned off through a composition local.
 * Under the default theme, a Box drawing PrimaryButtonGradient with the same shape and container
 * color is pinned to the button's edges.
 */
package com.branovex.mbuidesignkit.widgets.slidingToggles

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.utils.getPrimaryButtonV2Gradient
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.ButtonSubCategory
import com.branovex.mbuidesignkit.widgets.buttons.PrimaryButtonGradient
import com.branovex.mbuidesignkit.widgets.buttons.ShowButtonContent
import com.branovex.mbuidesignkit.widgets.buttons.NoRippleConfiguration
import com.branovex.mbuidesignkit.widgets.buttons.styles.ButtonStyle

@Composable
fun MBSlidingToggleButton(modifier: Modifier = Modifier, text: String = "", icon: MBIcon? = null) {
    // The style is built again on every recomposition, and getStyle() turns the chosen enums into
    // the concrete values read below.
    val buttonStyle = ButtonStyle(
        category = ButtonCategory.PRIMARY,
        size = DisplaySize.DEFAULT,
        orientation = Orientation.HORIZONTAL,
        ButtonSubCategory.DEFAULT
    ).getStyle()
    val mbDesign = MBThemeProvider.colorScheme

    // Keying on accentPrimary means a change of theme accent yields a fresh interaction source,
    // dropping any press or focus state the old one held.
    val interactionSource = remember(mbDesign.accentPrimary) {
        MutableInteractionSource()
    }

    ConstraintLayout(
        modifier = modifier
            .height(buttonStyle.minHeight)
            .background(Color.Transparent),
    ) {
        // The overlay links to button rather than parent, so it follows the button's bounds even
        // if the button's constraints change.
        val (button, sliderButton) = createRefs()
        // NoRippleConfiguration only reaches composables inside this block, so the Button shows no
        // ripple when pressed.
        CompositionLocalProvider(LocalRippleConfiguration provides NoRippleConfiguration) {
            // Content and container colors take the style's state values when they are present,
            // else its default colors; the outer background gradient is clipped to the same shape
            // as the button.
            Button(
                onClick = {},
                modifier = Modifier
                    .constrainAs(button) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        // Linking all four sides and filling to constraints stretches the button
                        // to the layout's full width and to the minHeight set above.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .background(
                        Brush.verticalGradient(*getPrimaryButtonV2Gradient()),
                        shape = buttonStyle.shape
                    ),
                colors = ButtonDefaults.buttonColors(
                    contentColor = buttonStyle.contentColorState?.value ?: buttonStyle.contentColor.default,
                    containerColor = buttonStyle.containerColorState?.value ?: buttonStyle.containerColor.default,
                    disabledContentColor = buttonStyle.contentColor.disabled,
                    disabledContainerColor = buttonStyle.containerColor.disabled
                ),
                elevation = buttonStyle.elevation,
                shape = buttonStyle.shape,
                contentPadding = buttonStyle.contentPadding,
                border = BorderStroke(buttonStyle.borderWidth, buttonStyle.borderColor.default),
                interactionSource = interactionSource
            ) {
                // Text and icon are drawn from the same style, so icon may be null and text may
                // stay empty.
                ShowButtonContent(buttonStyle, text, icon, false)
            }
        }
        // The default theme draws a gradient layer over the button's bounds
        if (MBUIDesignKit.isDefaultTheme()) {
            // Because it is declared after the Button in the same layout, this Box is drawn above
            // it.
            Box(modifier = Modifier
                .constrainAs(sliderButton) {
                    top.linkTo(button.top)
                    start.linkTo(button.start)
                    end.linkTo(button.end)
                    bottom.linkTo(button.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }) {
                PrimaryButtonGradient(
                    color = buttonStyle.containerColor.default,
                    shape = buttonStyle.shape
                )
            }
        }
    }
}
