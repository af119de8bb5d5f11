/*
 * Builds a secondary-category floating action button that carries only an icon. The public entry
 * point forwards to a helper, which resolves a style from the category, size and squared flag. The
 * helper can optionally flatten that style's elevation, then fixes the button to the style's
 * minimum width and height.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.styles.ButtonStyle

@Composable
fun MBFloatingActionSecondaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean  =  true,
    visible: Boolean  =  true,
    icon: MBIcon,
    size: DisplaySize
    =  DisplaySize.DEFAULT,
    squared: Boolean
    =  false,
    onClick: () -> Unit
) {
    // The size parameter is renamed to displaySize here, and customElevation is not passed, so
    // this entry point keeps the resolved style's own elevation.
    FloatingActionSecondaryButton(
        modifier = modifier,
        enabled = enabled,
        visible = visible,
        icon = icon,
        displaySize = size,
        squared = squared,
        onClick = onClick
    )
}

@Composable
fun FloatingActionSecondaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    visible: Boolean = true,
    customElevation: Boolean = false,
    icon: MBIcon,
    displaySize: DisplaySize,
    squared: Boolean,
    onClick: () -> Unit
) {
    // The squared flag only picks the sub-category (true gives FLOATING_SQUARED, false gives
    // FLOATING), while orientation is fixed to horizontal.
    val base = ButtonStyle(
        category = ButtonCategory.SECONDARY,
        size = displaySize,
        orientation = Orientation.HORIZONTAL,
        subCategory = if (squared) ButtonSubCategory.FLOATING_SQUARED else ButtonSubCategory.FLOATING
    ).getStyle()

    // When customElevation is true, the default elevation is replaced through ButtonDefaults with
    // MBUnit_x0; otherwise the resolved style's elevation is kept unchanged.
    val newStyle = base.copy(
        elevation = if (customElevation)
            ButtonDefaults.buttonElevation(
                defaultElevation = MBUnit_x0
            ) else base.elevation
    )

    // Width and height are forced to the base style's minimums with required modifiers, which
    // override incoming layout constraints, and text is passed as an empty string.
    MBBaseSecondaryButton(
        buttonStyle = newStyle,
        modifier = modifier
            .requiredWidth(base.minWidth)
            .requiredHeight(base.minHeight),
        icon = icon, enabled = enabled, visible = visible,
        text = "", onClick = onClick
    )
}
