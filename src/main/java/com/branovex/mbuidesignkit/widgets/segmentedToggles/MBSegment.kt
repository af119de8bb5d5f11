/*
 * Renders one segment of a segmented toggle as a bordered Material3 button holding an optional
 * icon above an optional single-line label. A ConstraintLayout holds the button. When the segment
 * is selected, it also holds a gradient overlay pinned to the same edges and drawn on top. The
 * caller owns selection and enabled state. `position` chooses the corner shape shared by the
 * button and the overlay, and also sets the gradient offset.
 */
package com.branovex.mbuidesignkit.widgets.segmentedToggles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixTextWhite
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixWhite
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x7
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.widgets.buttons.PrimaryButtonGradient
import com.branovex.mbuidesignkit.widgets.buttons.NoRippleConfiguration
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * `selected` switches the icon tint and text color to white, picks the button colors, and decides
 * whether the overlay is composed at all. `enabled` is passed to the Button and also picks the
 * overlay color.
 */
@Composable
fun MBSegment(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: MBIcon? = null,
    selected: Boolean,
    enabled: Boolean,
    position: SegmentButtonPosition,
    buttonStyle: MBCommonButtonStyleSDK,
    onClick: () -> Unit,
) {
    // Using a ConstraintLayout lets the overlay reference the button's edges. With
    // wrapContentSize, the layout takes the size of the button.
    ConstraintLayout(
        modifier = modifier
            .background(Color.Transparent)
            .wrapContentSize()
    ) {
        // `watermarkRef` is created on every composition, but it is only attached to a composable
        // when `selected` is true.
        val (buttonRef, watermarkRef) = createRefs()

        // Presses on this button use NoRippleConfiguration instead of the theme's ripple
        // configuration.
        CompositionLocalProvider(
            LocalRippleConfiguration provides NoRippleConfiguration
        ) {
            // The height is fixed to `buttonStyle.minHeight` rather than used as a minimum. The
            // border is always the accent color, whatever the selection state.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(buttonStyle.minHeight)
                    .constrainAs(buttonRef) {
                        // Linking all four sides to the parent centers the button within the
                        // wrap-content layout.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                enabled = enabled,
                shape = getButtonShape(position),
                colors = getSegmentButtonColor(
                    selected, buttonStyle
                ),
                elevation = buttonStyle.elevation,
                border = BorderStroke(CommonDp_1, MBThemeProvider.colorScheme.accentPrimary),
                contentPadding = buttonStyle.contentPadding
            ) {
                Column(
                    modifier = Modifier.wrapContentSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is composed only when `icon` is non-null. It is tinted white when
                    // selected and with the accent color otherwise.
                    icon?.let {
                        ShowIcon(
                            icon = it,
                            modifier = Modifier.size(MBUnit_x7),
                            tint = if (selected) FixWhite else MBThemeProvider.colorScheme.accentPrimary
                        )
                    }

                    // `orEmpty()` passes a non-null string. For a null or empty `text`,
                    // `isVisible` is false, so an icon-only segment can be built.
                    MBText(
                        text = text.orEmpty(),
                        style = MBTextStyle.BUTTON1,
                        modifier = Modifier,
                        color = if (selected) FixTextWhite else MBThemeProvider.colorScheme.accentPrimary,
                        isVisible = !text.isNullOrEmpty(),
                        maxLines = 1
                    )
                }
            }
        }

        // Gradient overlay drawn above the selected button
        if (selected) {
            // The overlay's constraints match the button's edges, and `zIndex(1f)` draws it above
            // the button.
            Box(
                modifier = Modifier
                    .background(Color.Transparent)
                    .constrainAs(watermarkRef) {
                        top.linkTo(buttonRef.top)
                        bottom.linkTo(buttonRef.bottom)
                        start.linkTo(buttonRef.start)
                        end.linkTo(buttonRef.end)
                    }
                    .zIndex(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The overlay uses the same `getButtonShape(position)` as the button, so its
                // corners line up with the button's corners.
                PrimaryButtonGradient(
                    color = if (enabled) {
                        // When enabled, the overlay uses the style's default container color. When
                        // disabled, it uses the style's disabled color.
                        buttonStyle.containerColor.default
                    } else {
                        buttonStyle.containerColor.disabled
                    },
                    shape = getButtonShape(position),
                    offset = getTopGradientRadius(position)
                )
            }
        }

    }
}
