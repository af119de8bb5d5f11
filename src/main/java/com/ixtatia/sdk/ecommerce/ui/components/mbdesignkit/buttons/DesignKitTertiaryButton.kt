/*
 * Wraps the design kit's MBTertiaryButton in two composables for the e-commerce UI, plus previews.
 * The flat overload takes one optional value per visual property and packs them into an
 * MBCommonButtonStyle. It passes that style to the style-based overload, which renames its own
 * flags to MBTertiaryButton's parameters and calls it. No state is kept here; each call goes
 * straight through to MBTertiaryButton.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonElevation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DisplaySize
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.colorSet
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonIconPosition
import com.branovex.mbuidesignkit.widgets.buttons.MBTertiaryButton
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.loadingindicators.SpinnerTone
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Maps its flags onto MBTertiaryButton's parameters: highlighted becomes isSelected, fullWidth
 * becomes isFullWidth, loading becomes isLoading, and compact becomes a size through DisplaySize.
 * The default style sets only iconTint, to Color.Unspecified.
 */
@Composable
fun DesignKitTertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    style: MBCommonButtonStyle = MBCommonButtonStyle(iconTint = Color.Unspecified),
    highlighted: Boolean = true,
    @DrawableRes iconRes: Int? = null,
    fullWidth: Boolean = false,
    loading: Boolean = false,
    compact: Boolean = false,
    onClick: () -> Unit
) {
    // A null iconRes gives a null icon; otherwise the drawable id is wrapped by
    // MBIconDefaults.iconResource.
    MBTertiaryButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        style = style,
        isSelected = highlighted,
        icon = iconRes?.let { MBIconDefaults.iconResource(id = it) },
        isFullWidth = fullWidth,
        size = DisplaySize(compact),
        isLoading = loading,
        onClick = onClick
    )
}

/**
 * Styling arguments left null stay null inside the style and are not replaced here. The one
 * exception is the spinner orientation, which falls back to HORIZONTAL.
 */
@Composable
fun DesignKitTertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    style: MBTextStyle? = null,
    textAlign: TextAlign? = null,
    color: Color? = null,
    colorPressed: Color? = null,
    borderColor: Color? = null,
    borderColorPressed: Color? = null,
    contentColor: Color? = null,
    contentColorPressed: Color? = null,
    minWidth: Dp? = null,
    shape: RoundedCornerShape? = null,
    elevation: ButtonElevation? = null,
    paddingHorizontal: Dp? = null,
    paddingVertical: Dp? = null,
    @DrawableRes iconRes: Int? = null,
    iconColor: Color? = Color.Unspecified,
    iconWidth: Dp? = null,
    iconHeight: Dp? = null,
    iconPosition: MBButtonIconPosition? = null,
    iconSpacing: Dp? = null,
    fullWidth: Boolean = false,
    loading: Boolean = false,
    loadingSpinnerTint: Color? = null,
    loadingSpinnerTone: SpinnerTone? = null,
    loadingSpinnerProgress: Float? = null,
    loadingSpinnerSpeed: Float? = null,
    loadingSpinnerOrientation: Orientation? = Orientation.HORIZONTAL,
    enabled: Boolean = true,
    highlighted: Boolean = true,
    compact: Boolean = false,
    onClick: () -> Unit
) {
    // Because style is an MBCommonButtonStyle here, this call resolves to the style-based overload
    // rather than to itself. Each normal and pressed colour pair is combined by colorSet. Padding
    // is built only if at least one side is given, and the missing side becomes zero:
    // paddingHorizontal = 8.dp alone gives PaddingValues(8.dp, 0.dp). For the icon size, width
    // wins over height: 24.dp wide and 32.dp high yields 24.dp, and height counts only when width
    // is null.
    DesignKitTertiaryButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        style = MBCommonButtonStyle(
            containerColor = colorSet(color, colorPressed),
            borderColor = colorSet(borderColor, borderColorPressed),
            contentColor = colorSet(contentColor, contentColorPressed),
            shape = shape,
            minWidth = minWidth,
            elevation = elevation,
            contentPadding = if (paddingHorizontal != null || paddingVertical != null)
                PaddingValues(paddingHorizontal ?: 0.dp, paddingVertical ?: 0.dp) else null,
            iconSize = iconWidth ?: iconHeight,
            iconPosition = iconPosition,
            componentGap = iconSpacing,
            iconTint = iconColor,
            textStyle = style,
            textAlign = textAlign,
            loadingIndicatorColor = loadingSpinnerTint,
            loadingIndicatorTone = loadingSpinnerTone,
            orientation = loadingSpinnerOrientation ?: Orientation.HORIZONTAL
        ),
        highlighted = highlighted,
        iconRes = iconRes,
        fullWidth = fullWidth,
        loading = loading,
        compact = compact,
        onClick = onClick
    )
}

/**
 * Text and click handler only, so every styling argument takes its default.
 */
@Preview
@Composable
fun DesignKitTertiaryTextButtonButtonPreview() {
    EcomPreview {
        DesignKitTertiaryButton(
            text = "Tertiary button",
            onClick = {}
        )
    }
}

@Preview
@Composable
fun DesignKitTertiaryTextButtonPreview() {
    // Same button as the previous preview, shown against the theme's surface0 background.
    EcomPreview(backgroundColor = { EcomThemeProvider.colorScheme.surface0 }) {
        DesignKitTertiaryButton(
            text = "Tertiary button",
            onClick = {}
        )
    }
}

@Preview
@Composable
fun DesignKitTertiaryTextInlineTextButtonPreview() {
    EcomPreview {
        // Both paddings at zero still produce a non-null PaddingValues(0.dp, 0.dp), so the text
        // sits with no content padding.
        DesignKitTertiaryButton(
            text = "Inline text button",
            paddingHorizontal = 0.dp,
            paddingVertical = 0.dp,
            onClick = {}
        )
    }
}

@Preview
@Composable
fun DesignKitTertiaryTextInlineTextIconButtonPreview() {
    EcomPreview(backgroundColor = { EcomThemeProvider.colorScheme.surface0 }) {
        // Width and height are equal here, but only iconWidth reaches iconSize, so changing
        // iconHeight alone would not change the icon.
        DesignKitTertiaryButton(
            text = "Inline text button",
            iconRes = android.R.drawable.ic_menu_add,
            iconWidth = 24.dp,
            iconHeight = 24.dp,
            paddingHorizontal = 8.dp,
            paddingVertical = 8.dp,
            onClick = {}
        )
    }
}
