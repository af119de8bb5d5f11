/*
 * Provides SDK wrappers around the design kit's secondary text button and previews of it. The
 * first overload takes a ready `MBCommonButtonStyle`, turns an optional drawable resource ID into
 * an icon through `MBIconDefaults`, and maps the full-size flag to a `DisplaySize`. The second
 * overload takes single, mostly nullable style values, folds them into one `MBCommonButtonStyle`
 * and hands it to the first overload, so both paths end at the same `MBSecondaryTextButton` call.
 * The preview functions render both overloads inside `EcomPreview`.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DisplaySize
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.colorSet
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonIconPosition
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryTextButton
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.ColorSet
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Wraps the [MBSecondaryTextButton] composable for ease of use in the SDK.
 * Supplies our icons to the underlying ComposableFunction and will only use a default set of parameters.
 * Icons are passed as resource IDs and resolved through [MBIconDefaults].
 *
 * @see MBSecondaryTextButton for documentation on this composable set of parameters.
 */
@Composable
fun DesignKitSecondaryTextButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    style: MBCommonButtonStyle = MBCommonButtonStyle(iconTint = Color.Unspecified),
    needSeparator: Boolean = true,
    leadingIcon: Int? = null,
    isFullSize: Boolean = false,
    onClick: () -> Unit
) {
    // A null `leadingIcon` gives a null icon, so the button shows text only. `isFullSize` is
    // wrapped in `DisplaySize` rather than passed as a plain flag.
    MBSecondaryTextButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        style = style,
        icon = leadingIcon?.let { MBIconDefaults.iconResource(it) },
        size = DisplaySize(isFullSize),
        onClick = onClick)
}

/**
 * Builds an [MBCommonButtonStyle] from the single style values and delegates to the overload above.
 */
@Composable
fun DesignKitSecondaryTextButton(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: MBTextStyle? = null,
    textAlign: TextAlign? = null,
    enabledContainerColor: Color? = null,
    enabledContentColor: Color? = null,
    disabledContainerColor: Color? = null,
    disabledContentColor: Color? = null,
    errorContainerColor: Color? = null,
    errorContentColor: Color? = null,
    cornerRadius: Dp? = null,
    shape: RoundedCornerShape? = null,
    elevation: ButtonElevation? = null,
    minHeight: Dp? = null,
    leadingIconWidth: Dp? = null,
    leadingIcon: Int? = null,
    iconTintColor: Color? = Color.Unspecified,
    innerPadding: Dp? = null,
    leadingIconSpace: Dp? = null,
    leadingIconPosition: MBButtonIconPosition? = null,
    separatorHeight: Dp? = null,
    minWidthRatio: Float? = null,
    maxWidthRatio: Float? = null,
    orientation: Orientation? = Orientation.HORIZONTAL,
    enabled: Boolean = true,
    needSeparator: Boolean = true,
    isFullSize: Boolean = false,
    onClick: () -> Unit
) {
    // Passing `style` selects the first overload, because only that one has a `style` parameter,
    // so this call does not recurse into itself. Each color pair becomes a `ColorSet` only when
    // its enabled color is given. For example, `enabledContainerColor = Red` with no disabled
    // color gives `ColorSet(Red, null, Red)`. If the enabled color is null, the disabled color is
    // dropped as well. A null `orientation` falls back to `HORIZONTAL`.
    DesignKitSecondaryTextButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        style = MBCommonButtonStyle(
            containerColor = enabledContainerColor?.let { ColorSet(it, null, disabledContainerColor ?: it) },
            contentColor = enabledContentColor?.let { ColorSet(it, null, disabledContentColor ?: it) },
            shape = shape,
            elevation = elevation,
            minHeight = minHeight,
            iconSize = leadingIconWidth,
            iconPadding = innerPadding,
            iconTint = iconTintColor,
            textStyle = textStyle,
            textAlign = textAlign,
            componentGap = leadingIconSpace,
            iconPosition = leadingIconPosition,
            orientation = orientation ?: Orientation.HORIZONTAL
        ),
        needSeparator = needSeparator,
        leadingIcon = leadingIcon,
        isFullSize = isFullSize,
        onClick = onClick
    )
}

/**
 * Renders the plain text button in the default preview wrapper, with an empty click handler.
 */
@Composable
fun DesignKitSecondaryTextButtonPreview() {
    EcomPreview {
        DesignKitSecondaryTextButton(
            modifier = Modifier.fillMaxSize(),
            text = "Text Button"
        ) {}
    }
}

@Composable
fun DesignKitSecondaryTextIconButtonPreview() {
    // The background is supplied as a lambda that reads `surface0` from the theme provider's color
    // scheme.
    EcomPreview(backgroundColor = { EcomThemeProvider.colorScheme.surface0 }) {
        // `R.drawable.ic_arrow_right_24dp` is passed as a resource ID and resolved into an icon by
        // `MBIconDefaults.iconResource`.
        DesignKitSecondaryTextButton(
            modifier = Modifier.fillMaxSize(),
            text = "Text Button",
            leadingIcon = R.drawable.ic_arrow_right_24dp,
        ) {}
    }
}

@Composable
fun DesignKitSecondaryInlineTextButtonPreview() {
    EcomPreview {
        // Passing `orientation` selects the overload that builds the style from single values,
        // because only that overload has an `orientation` parameter.
        DesignKitSecondaryTextButton(
            modifier = Modifier.fillMaxSize(),
            text = "Text Button",
            orientation = Orientation.HORIZONTAL
        ) {}
    }
}

@Composable
fun DesignKitSecondaryInlineTextIconButtonPreview() {
    EcomPreview(backgroundColor = { EcomThemeProvider.colorScheme.surface0 }) {
        // Combines an icon resource with an explicit orientation, so the style-building overload
        // is used and the icon is resolved afterwards in the first overload.
        DesignKitSecondaryTextButton(
            modifier = Modifier.fillMaxSize(),
            text = "Text Button",
            leadingIcon = R.drawable.ic_arrow_right_24dp,
            orientation = Orientation.HORIZONTAL
        ) {}
    }
}
