package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.cells

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DisplaySize
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.components.cells.MBOneLineCell
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.MBIconDefaults

/**
 * One line cell for informational entries.
 * This component can be used to display a text along with icons and an action label.
 * The cell supports a [compact] mode.
 *
 * For the two line cell see [DesignKitTwoLineCell]
 *
 * @param text The principal text.
 * @param modifier The appropriate [Modifier] to be used for this component.
 * @param icon The leading icon.
 * @param iconColor The leading icon color.
 * @param iconContentDescription The leading icon description.
 * @param secondaryIcon The secondary icon.
 * @param secondaryIconColor The secondary icon color.
 * @param secondaryContentDescription The secondary icon description.
 * @param actionLabel The trailing action label.
 * @param onActionClick Callback to when user interacts with the trailing action label.
 * @param compact Uses the compact display size if `true`.
 * @param onClick Callback when user taps on the cell.
 */
@Composable
fun DesignKitOneLineCell(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    iconColor: Color? = Color.Unspecified,
    iconContentDescription: String = "",
    secondaryIcon: Int? = null,
    secondaryIconColor: Color? = Color.Unspecified,
    secondaryContentDescription: String = "",
    actionLabel: String? = null,
    onActionClick: () -> Unit = {},
    compact: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Each optional slot is built only when its source is non-null, so a null icon, secondaryIcon
    // or actionLabel leaves that slot out entirely. onActionClick is dropped along with a null
    // actionLabel. The compact flag reaches the design kit wrapped in DisplaySize rather than as a
    // plain Boolean.
    MBOneLineCell(
        modifier = modifier,
        text = text,
        leadingIcon = icon?.let { MBIconDefaults.iconResource(it, iconContentDescription, tint = iconColor) },
        trailingIcon = secondaryIcon?.let {
            // The tint is forwarded as given, including its Color.Unspecified default.
            MBIconDefaults.iconResource(
                it,
                secondaryContentDescription,
                tint = secondaryIconColor
            )
        },
        actionText = actionLabel?.let { ActionText(it, onActionClick) },
        size = DisplaySize(compact),
        onClick = onClick,
    )
}

@Composable
@Preview
fun DesignKitOneLineCellPreview() {
    EcomPreview {
        // Only the required text is set, so the preview shows the cell with every optional slot
        // empty.
        DesignKitOneLineCell(
            text = "Lorem ipsum",
        )
    }
}
