/*
 * Draws a primary floating action button that shows only an icon. The public wrapper forwards its
 * arguments to the inner function. The inner function builds a style from the primary category,
 * the display size and the squared flag, then passes that style to the base primary button with an
 * empty label and a fixed size.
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
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK

@Composable
fun MBFloatingActionPrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    visible: Boolean = true,
    icon: MBIcon,
    size: DisplaySize = DisplaySize.DEFAULT,
    squared: Boolean = false,
    onClick: () -> Unit,
) {
    // The public entry point always passes false for elevated, so the elevation override below
    // never applies through it.
    FloatingActionPrimaryButton(
        modifier = modifier,
        enabled = enabled,
        visible = visible,
        elevated = false,
        icon = icon,
        displaySize = size,
        squared = squared,
        onClick = onClick
    )
}

@Composable
fun FloatingActionPrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    visible: Boolean = true,
    elevated: Boolean = false,
    icon: MBIcon,
    displaySize: DisplaySize,
    squared: Boolean,
    onClick: () -> Unit,
) {

    // A hidden button draws nothing, so it also takes up no space in the layout.
    if (!visible)
        return

    val baseStyle: MBCommonButtonStyleSDK = ButtonStyle(
        category = ButtonCategory.PRIMARY,
        size = displaySize,
        orientation = Orientation.HORIZONTAL,
        subCategory = if (squared) ButtonSubCategory.FLOATING_SQUARED else ButtonSubCategory.FLOATING
    ).getStyle()
    // When elevated is true, the default elevation is set to MBUnit_x0; otherwise the style keeps
    // its own elevation.
    val style = baseStyle.copy(elevation = if (elevated) ButtonDefaults.buttonElevation(MBUnit_x0) else baseStyle.elevation)

    MBBasePrimaryButton(
        modifier = modifier
            .requiredWidth(baseStyle.minWidth)
            .requiredHeight(baseStyle.minHeight),
        text = "",
        enabled = enabled,
        buttonStyle = style,
        icon = icon,
        onClick = onClick,
    )
}
