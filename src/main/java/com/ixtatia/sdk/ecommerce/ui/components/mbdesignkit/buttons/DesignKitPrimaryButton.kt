/*
 * Wraps the design kit's MBPrimaryButton in two composable overloads. The flat-parameter overload
 * folds its loose colour, shape, size and icon arguments into an MBCommonButtonStyle and passes it
 * to the style-based overload. The style-based overload resolves the icon, applies full width and
 * hands everything to MBPrimaryButton. No state is kept between calls, and each recomposition
 * rebuilds the style from the arguments.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DisplaySize
import androidx.compose.foundation.layout.fillMaxWidth
import com.branovex.mbuidesignkit.widgets.buttons.styles.ColorSet
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonIconPosition
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.loadingindicators.SpinnerTone
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Flat-parameter variant. It gathers every styling argument into one MBCommonButtonStyle and hands
 * it to the style-based overload, so both entry points draw through the same MBPrimaryButton call.
 * The text colour joins the content colour where no content colour is given.
 */
@Composable
fun DesignKitPrimaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    textStyle: MBTextStyle? = null,
    textAlign: TextAlign? = null,
    // COLOR SETS
    containerColor: Color? = null,
    contentColor: Color? = null,
    pressedContainerColor: Color? = null,
    pressedContentColor: Color? = null,
    disabledContainerColor: Color? = null,
    disabledContentColor: Color? = null,
    // BORDER / SHAPE / SIZE
    borderWidth: Dp? = null,
    shape: RoundedCornerShape? = null,
    elevation: ButtonElevation? = null,
    minHeight: Dp? = null,
    minWidth: Dp? = null,
    iconRes: Int? = null,
    textColor: Color? = Color.Unspecified,
    iconSize: Dp? = null,
    iconPadding: Dp? = null,
    iconPosition: MBButtonIconPosition? = null,
    spacing: Dp? = null,
    iconTint: Color? = null,
    spinnerTone: SpinnerTone? = null,
    iconScale: Float? = null,
    iconAlpha: Float? = null,
    orientation: Orientation? = Orientation.HORIZONTAL,
    enabled: Boolean = true,
    showSpinner: Boolean = false,
    fullWidth: Boolean = false,
    largeDisplay: Boolean = false,
    compact: Boolean = false,
    onClick: () -> Unit
) {
    // Each colour pair becomes a ColorSet only when its base colour is non-null. A missing
    // disabled colour reuses the base colour, while a missing pressed colour stays null. For
    // example, containerColor Blue with no disabled colour gives ColorSet(Blue,
    // pressedContainerColor, Blue). textColor defaults to Color.Unspecified, which the takeIf
    // filters out, so with neither contentColor nor textColor set the content ColorSet is null.
    // iconAlpha is passed as enabledOpacity, and a null orientation falls back to horizontal.
    val style = MBCommonButtonStyle(
        containerColor = containerColor?.let { ColorSet(it, pressedContainerColor, disabledContainerColor ?: it) },
        contentColor = (contentColor ?: textColor?.takeIf { it != Color.Unspecified })
            ?.let { ColorSet(it, pressedContentColor, disabledContentColor ?: it) },

        shape = shape,
        borderWidth = borderWidth,
        elevation = elevation,
        minHeight = minHeight,
        minWidth = minWidth,

        iconSize = iconSize,
        iconPadding = iconPadding,
        iconPosition = iconPosition,
        componentGap = spacing,
        iconTint = iconTint,
        loadingIndicatorTone = spinnerTone,
        enabledOpacity = iconAlpha,
        orientation = orientation ?: Orientation.HORIZONTAL,

        textStyle = textStyle,
        textAlign = textAlign,
    )

    // A null text becomes an empty string here, and the remaining flags reach the style-based
    // overload unchanged.
    return DesignKitPrimaryButton(
        modifier = modifier,
        text = text ?: "",
        enabled = enabled,
        style = style,
        showSpinner = showSpinner,
        iconRes = iconRes,
        fullWidth = fullWidth,
        largeDisplay = largeDisplay,
        compact = compact,
        onClick = onClick
    )
}

/**
 * Style-based variant. Its default style sets nothing, so the design kit's primary button colours apply, as with the
 * flat variant's defaults.
 */
@Composable
fun DesignKitPrimaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    style: MBCommonButtonStyle = MBCommonButtonStyle(),
    showSpinner: Boolean = false,
    iconRes: Int? = null,
    fullWidth: Boolean = false,
    largeDisplay: Boolean = false,
    compact: Boolean = false,
    onClick: () -> Unit
) {
    // A resource id is turned into an icon through MBIconDefaults only when one is given;
    // otherwise MBPrimaryButton receives a null icon.
    val icon = iconRes?.let { MBIconDefaults.iconResource(it) }
    // fillMaxWidth is appended to the end of the caller's modifier chain rather than replacing it.
    // showSpinner drives isProcessing, and DisplaySize is built from the compact flag alone.
    MBPrimaryButton(
        modifier = if (fullWidth) modifier.fillMaxWidth() else modifier,
        text = text?:"",
        enabled = enabled,
        buttonStyle = style,
        icon = icon,
        isProcessing = showSpinner,
        displaySize = DisplaySize(compact),
        onClick = onClick
    )
}
