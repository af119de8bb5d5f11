/*
 * Wraps the design kit's MBPrimaryTextButton in two overloads: one takes a ready
 * MBCommonButtonStyle, and the other builds that style from flat optional parameters before
 * delegating to the first. The first overload turns the width flag, icon resource id and compact
 * flag into the modifier, icon and size arguments of MBPrimaryTextButton. Each null styling
 * argument in the second overload leaves the matching style field null. The preview functions
 * render text-only and icon buttons, full-width and inline, on surface2 and surface0 backgrounds.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DisplaySize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import com.branovex.mbuidesignkit.widgets.buttons.styles.ColorSet
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonIconPosition
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * With fillWidth, fillMaxWidth is chained after the caller's modifier. A null iconRes passes no
 * icon at all. The default style only sets iconTint to Color.Unspecified. Calls that pass a
 * non-null text and only parameters this overload declares resolve here, because String is more
 * specific than String?.
 */
@Composable
fun DesignKitPrimaryTextButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    fillWidth: Boolean = true,
    iconRes: Int? = null,
    style: MBCommonButtonStyle = MBCommonButtonStyle(iconTint = Color.Unspecified),
    compact: Boolean = false,
    onClick: () -> Unit
) {
    // The compact flag reaches MBPrimaryTextButton only through DisplaySize(compact).
    MBPrimaryTextButton(
        modifier = if (fillWidth) modifier.fillMaxWidth() else modifier,
        text = text,
        enabled = enabled,
        style = style,
        icon = iconRes?.let { MBIconDefaults.iconResource(it) },
        size = DisplaySize(compact),
        onClick = onClick
    )
}

/**
 * Nearly every styling parameter defaults to null. The exception is iconColor, which defaults to
 * Color.Unspecified and so is always passed to iconTint.
 */
@Composable
fun DesignKitPrimaryTextButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    textStyle: MBTextStyle? = null,
    textAlign: TextAlign? = null,
    containerColor: Color? = null,
    contentColor: Color? = null,
    pressedContainerColor: Color? = null,
    pressedContentColor: Color? = null,
    disabledContainerColor: Color? = null,
    disabledContentColor: Color? = null,
    width: Dp? = null,
    shape: RoundedCornerShape? = null,
    elevation: ButtonElevation? = null,
    height: Dp? = null,
    horizontalPadding: Dp? = null,
    iconRes: Int? = null,
    iconColor: Color? = Color.Unspecified,
    verticalPadding: Dp? = null,
    iconSpacing: Dp? = null,
    iconPosition: MBButtonIconPosition? = null,
    iconSize: Dp? = null,
    borderWidth: Float? = null,
    alpha: Float? = null,
    iconOrientation: Orientation = Orientation.HORIZONTAL,
    enabled: Boolean = true,
    fillWidth: Boolean = true,
    compact: Boolean = false,
    onClick: () -> Unit
) {

    // A colour set is built only when its base colour is given, so pressed and disabled colours
    // alone are ignored. The disabled colour falls back to the base: containerColor Red with no
    // disabledContainerColor gives ColorSet(Red, pressed, Red). Padding is built if either side is
    // set, and the missing side becomes zero: horizontalPadding 16.dp alone gives
    // PaddingValues(16.dp, 0.dp). width and height act as minimums, borderWidth is converted from
    // Float to Dp, and alpha becomes the enabled opacity.
    val style = MBCommonButtonStyle(
        containerColor = containerColor?.let { ColorSet(it, pressedContainerColor, disabledContainerColor ?: it) },
        contentColor = contentColor?.let { ColorSet(it, pressedContentColor, disabledContentColor ?: it) },
        shape = shape,
        minWidth = width,
        elevation = elevation,
        minHeight = height,
        contentPadding = if (horizontalPadding != null || verticalPadding != null)
            PaddingValues(horizontalPadding ?: 0.dp, verticalPadding ?: 0.dp) else null,
        iconTint = iconColor,
        textStyle = textStyle,
        textAlign = textAlign,
        componentGap = iconSpacing,
        iconPosition = iconPosition,
        iconSize = iconSize,
        borderWidth = borderWidth?.dp,
        enabledOpacity = alpha,
        orientation = iconOrientation
    )

    // A null text becomes an empty string, because the other overload needs a non-null String.
    DesignKitPrimaryTextButton(
        modifier = modifier,
        text = text ?: "",
        enabled = enabled,
        fillWidth = fillWidth,
        iconRes = iconRes,
        style = style,
        compact = compact,
        onClick = onClick
    )
}

/**
 * Shows the default full-width button with and without an icon, side by side on surface2.
 */
@Composable
fun DesignKitPrimaryTextButtonPreview() {
    EcomPreview(
        content = {
            Row(
                modifier = Modifier.padding(top = 8.dp, end = 8.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Uses only parameters of the first overload, so this call goes to it directly.
                DesignKitPrimaryTextButton(
                    text = "Action",
                    onClick = {}
                )

                DesignKitPrimaryTextButton(
                    iconRes = R.drawable.ic_info_filled,
                    text = "Action",
                    onClick = {}
                )
            }
        },
        backgroundColor = { EcomThemeProvider.colorScheme.surface2 }
    )
}

/**
 * Shows the inline form: with fillWidth false, the button keeps the caller's modifier unchanged.
 */
@Composable
fun DesignKitPrimaryInlineTextButtonPreview() {

    EcomPreview(
        content = {
            DesignKitPrimaryTextButton(
                text = "Action",
                fillWidth = false,
                onClick = {}
            )
        },
        backgroundColor = { EcomThemeProvider.colorScheme.surface2 }
    )
}

/**
 * Shows the same pair as the surface2 preview on surface0, with the icon button first and both in
 * a centred column.
 */
@Composable
fun DesignKitPrimaryTextIconButtonPreview() {

    EcomPreview(
        content = {
            Column(
                modifier = Modifier.padding(top = 8.dp, end = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    DesignKitPrimaryTextButton(
                        iconRes = R.drawable.ic_info_filled,
                        text = "Action",
                        onClick = {}
                    )

                    DesignKitPrimaryTextButton(
                        text = "Action",
                        onClick = {}
                    )

                }
            }
        },
        backgroundColor = { EcomThemeProvider.colorScheme.surface0 }
    )
}

/**
 * Shows the inline button with an icon on surface0.
 */
@Composable
fun DesignKitPrimaryInlineTextIconButtonPreview() {

    EcomPreview(
        content = {
            DesignKitPrimaryTextButton(
                iconRes = R.drawable.ic_info_filled,
                text = "Action",
                fillWidth = false,
                onClick = {}
            )
        },
        backgroundColor = { EcomThemeProvider.colorScheme.surface0 }
    )
}
