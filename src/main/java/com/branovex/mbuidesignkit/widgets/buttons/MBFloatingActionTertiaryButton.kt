/*
 * Builds a tertiary-category floating action button that carries only an icon. The public entry
 * point composes nothing when hidden and otherwise delegates to a helper. The helper resolves a
 * base style from the size and squared flag, merges a caller style into it through convertTo, and
 * locks the button to the merged style's minimum dimensions.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.styles.ButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.buttons.styles.convertTo

@Composable
fun MBFloatingActionTertiaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    visible: Boolean = true,
    icon: MBIcon,
    size: DisplaySize = DisplaySize.DEFAULT,
    squared: Boolean = false,
    onClick: () -> Unit
) {

    // Visibility is handled by returning early, so a hidden button emits nothing and takes no
    // layout space; the helper below has no visible parameter.
    if (!visible) return

    // No style argument is passed, so the helper's default MBCommonButtonStyle is used.
    MBBaseTertiaryFAB(
        modifier = modifier, enabled = enabled,
        icon = icon, size = size, squared = squared, onClick = onClick
    )
}

@Composable
fun MBBaseTertiaryFAB(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: MBCommonButtonStyle = MBCommonButtonStyle(),
    icon: MBIcon,
    size: DisplaySize = DisplaySize.DEFAULT,
    squared: Boolean = false,
    onClick: () -> Unit
) {

    // The squared flag selects FLOATING_SQUARED over FLOATING, while category and horizontal
    // orientation stay fixed.
    val base = ButtonStyle(
        category = ButtonCategory.TERTIARY, size = size, orientation = Orientation.HORIZONTAL,
        subCategory = if (squared) ButtonSubCategory.FLOATING_SQUARED else ButtonSubCategory.FLOATING
    ).getStyle()

    // The caller's style is combined with the base through convertTo, and the sizing below reads
    // this merged style rather than the base.
    val newStyle = style.convertTo(base)

    // Height and width are forced to the merged style's minimums, overriding incoming constraints,
    // and text is an empty string.
    MBBaseTertiaryButton(
        buttonStyle = newStyle,
        modifier = modifier
            .requiredHeight(newStyle.minHeight)
            .requiredWidth(newStyle.minWidth),
        icon = icon, enabled = enabled, text = "",
        onClick = onClick
    )
}
