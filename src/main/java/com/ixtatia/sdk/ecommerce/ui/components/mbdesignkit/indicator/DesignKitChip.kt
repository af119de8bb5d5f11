package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.indicator

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.utils.BooleanPreviewParameterProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.ui.theme.MBTheme
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.chips.MBChip

/**
 * A composable to represent the [MBChip] composable from the design kit
 *
 * @param modifier modifier for the root element
 * @param iconRes the icon for the chip
 * @param isSelected indicator, if the chip is selected
 * @param isOutlined indicator, if the chip is outlined
 * @param onClick an optional callback invoked when the chip is clicked
 * @param isEnabled the enabled state of the chip
 * @param isClickable if the chip is clickable
 * @param onSelectionChanged callback invoked with the new selection state
 * @param text the text shown on the chip
 */
@Composable
fun DesignKitChip(
    isSelected: Boolean,
    onSelectionChanged: (Boolean) -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    isOutlined: Boolean = false,
    onClick: (() -> Unit)? = null,
    isEnabled: Boolean = true,
    isClickable: Boolean = true
) {
    // The icon is resolved only when an id is given; with a null iconRes, a null drawable reaches
    // MBChip and no resource lookup happens.
    val iconDrawable = iconRes?.let { MBIconDefaults.iconResource(it) }
    MBChip(
        isSelected = isSelected,
        onSelectionChanged = onSelectionChanged,
        text = text,
        modifier = modifier,
        isEnabled = isEnabled,
        leadingIcon = iconDrawable,
    )
}

/**
 * One preview per Boolean from the provider, covering selected and unselected with an icon, in the
 * CLASSIC theme.
 */
@Composable
@DesignKitPreview
fun DesignKitChipIconPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isSelected: Boolean
) {
    EcomPreview(theme = MBTheme.CLASSIC) {
        // remember keeps one no-op lambda across recompositions. Selection is never stored, so the
        // chip always shows the isSelected parameter.
        val onSelectionChanged = remember {
            { _: Boolean -> }
        }
        DesignKitChip(
            isSelected = isSelected,
            onSelectionChanged = onSelectionChanged,
            text = "text",
            iconRes = R.drawable.ic_info_filled
        )
    }
}

/**
 * Same states as the icon preview but without iconRes, for side-by-side comparison.
 */
@Composable
@DesignKitPreview
fun DesignKitChipPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isSelected: Boolean
) {
    EcomPreview(theme = MBTheme.CLASSIC) {
        val onSelectionChanged = remember {
            { _: Boolean -> }
        }
        DesignKitChip(
            isSelected = isSelected,
            onSelectionChanged = onSelectionChanged,
            text = "text"
        )
    }
}
