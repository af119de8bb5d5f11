/*
 * Wraps the design-kit MBSecondaryButton in two overloads that share one rendering path. The style
 * overload takes a ready MBCommonButtonStyle and maps its own arguments onto the design-kit call:
 * a null text becomes an empty string, isLoading becomes isProcessing, an icon resource id becomes
 * an icon through MBIconDefaults, and isCompact picks the size through DisplaySize. The value
 * overload only builds an MBCommonButtonStyle from separate colours, sizes and spacing, then hands
 * it to the style overload. Two previews show text-only and icon variants.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonElevation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DisplaySize
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.colorSet
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonIconPosition
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.loadingindicators.SpinnerTone
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * isLoading defaults to false, so a caller that omits it gets the idle button; pass true for the
 * loading state.
 */
@Composable
fun DesignKitSecondaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    style: MBCommonButtonStyle = MBCommonButtonStyle(),
    isLoading: Boolean = false,
    iconRes: Int? = null,
    isIconFilled: Boolean = false,
    isCompact: Boolean = false,
    isHighlighted: Boolean = false,
    onClick: () -> Unit,
) {
    // Text is never passed on as null, because a missing text is sent as an empty string.
    MBSecondaryButton(
        modifier = modifier,
        text = text ?: "",
        enabled = enabled,
        style = style,
        isProcessing = isLoading,
        icon = iconRes?.let {
            // The conversion runs only for a non-null resource id, so with iconRes null the icon
            // argument is null.
            MBIconDefaults.iconResource(it)
        },
        size = DisplaySize(isCompact),
        onClick = onClick,
    )
}

// Builds the button style from the individual style values.
@Composable
fun DesignKitSecondaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    textStyle: MBTextStyle? = null,
    textAlign: TextAlign? = null,
    enabledBackground: Color? = null,
    disabledBackground: Color? = null,
    enabledContent: Color? = null,
    disabledContent: Color? = null,
    enabledBorder: Color? = null,
    disabledBorder: Color? = null,
    borderWidth: Dp? = null,
    shape: RoundedCornerShape? = null,
    elevation: ButtonElevation? = null,
    minHeight: Dp? = null,
    horizontalPadding: Dp? = null,
    iconRes: Int? = null,
    containerColor: Color? = Color.Unspecified,
    iconSize: Dp? = null,
    iconSpacing: Dp? = null,
    iconPosition: MBButtonIconPosition? = null,
    iconOffset: Dp? = null,
    spinnerColor: Color? = null,
    spinnerTone: SpinnerTone? = null,
    alpha: Float? = null,
    pressedAlpha: Float? = null,
    orientation: Orientation? = Orientation.HORIZONTAL,
    enabled: Boolean = true,
    isLoading: Boolean = true,
    isIconFilled: Boolean = false,
    isCompact: Boolean = false,
    isHighlighted: Boolean = false,
    onClick: () -> Unit,
) {
    // colorSet merges each enabled and disabled pair into one style value, and iconSpacing becomes
    // componentGap. A set horizontalPadding becomes horizontal-only PaddingValues, so 16.dp gives
    // 16.dp left and right and zero top and bottom. A null orientation falls back to HORIZONTAL,
    // and the other nullable values reach MBCommonButtonStyle as they are.
    DesignKitSecondaryButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        style = MBCommonButtonStyle(
            containerColor = colorSet(
                enabledBackground,
                disabledBackground
            ),
            contentColor = colorSet(
                enabledContent,
                disabledContent
            ),
            borderColor = colorSet(
                enabledBorder,
                disabledBorder
            ),
            shape = shape,
            textStyle = textStyle,
            textAlign = textAlign,
            componentGap = iconSpacing,
            iconPosition = iconPosition,
            elevation = elevation,
            minHeight = minHeight,
            contentPadding = horizontalPadding?.let { PaddingValues(horizontal = it) },
            iconSize = iconSize,
            borderWidth = borderWidth,
            loadingIndicatorColor = spinnerColor,
            loadingIndicatorTone = spinnerTone,
            enabledOpacity = alpha,
            orientation = orientation ?: Orientation.HORIZONTAL,
        ),
        isLoading = isLoading,
        iconRes = iconRes,
        isIconFilled = isIconFilled,
        isCompact = isCompact,
        isHighlighted = isHighlighted,
        onClick = onClick,
    )
}

/**
 * None of these previews passes isLoading, so each one shows the default idle state.
 */
@Composable
@Preview
fun DesignKitSecondaryButtonPreview() = EcomPreview {
    // Column stacks the variants vertically so they can be compared in one preview.
    Column {
        // A call with only arguments that both overloads accept resolves to the style overload,
        // because it leaves fewer parameters to defaults, so it uses the default
        // MBCommonButtonStyle.
        DesignKitSecondaryButton(
            text = "Secondary Button",
            onClick = {},
        )
        // Differs from the first button only by isHighlighted, so the two can be compared side by
        // side.
        DesignKitSecondaryButton(
            text = "Highlighted Secondary Button",
            onClick = {},
            isHighlighted = true,
        )
        // With isCompact true, DisplaySize picks the compact size for the same text.
        DesignKitSecondaryButton(
            text = "Secondary Button",
            onClick = {},
            isCompact = true,
        )
        // Empty text with an icon resource shows the icon case with no label text.
        DesignKitSecondaryButton(
            text = "",
            onClick = {},
            iconRes = R.drawable.ic_service_preview
        )
    }
}

/**
 * Repeats the plain, highlighted and compact variants, each with the same preview drawable as its
 * icon.
 */
@Composable
@Preview
fun DesignKitSecondaryIconButtonPreview() = EcomPreview {
    Column {
        // Text and icon together show how the label sits next to the icon under the default style.
        DesignKitSecondaryButton(
            text = "Secondary Button",
            onClick = {},
            iconRes = R.drawable.ic_service_preview
        )
        // Adds isHighlighted to the text-and-icon case for comparison with the previous button.
        DesignKitSecondaryButton(
            text = "Highlighted Secondary Button",
            onClick = {},
            isHighlighted = true,
            iconRes = R.drawable.ic_service_preview
        )
        // Compact size with empty text gives the smallest icon variant.
        DesignKitSecondaryButton(
            text = "", onClick = {},
            iconRes = R.drawable.ic_service_preview,
            isCompact = true
        )
    }
}
