package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.cells

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.components.cells.CellTitleStyle
import com.branovex.mbuidesignkit.components.cells.MBTwoLineCell
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.InfoText
import com.branovex.mbuidesignkit.utils.MBIconDefaults

/**
 * Two line cell for informational entries.
 * This component is used to display information (texts) beside icons and an optional action
 * label. A title, a subtitle, a caption, and an info text could be shown in
 * combination alongside the icons.
 *
 * For the single-line representation see [DesignKitOneLineCell]
 *
 * @param title The title text.
 * @param modifier The appropriate [Modifier] to be used for this component.
 * @param style The style of the title.
 * @param subtitle The subtitle text.
 * @param caption The caption text.
 * @param info The information text.
 * @param icon The leading icon.
 * @param iconColor The leading icon color.
 * @param iconContentDescription The leading icon description.
 * @param secondaryIcon The trailing icon.
 * @param secondaryIconColor The trailing icon color.
 * @param secondaryContentDescription The trailing icon description.
 * @param actionLabel The action label.
 * @param onActionClick Callback to when user interacts with the trailing action label.
 * @param compact Height changes if `true`.
 * @param onClick Callback when user taps on the cell.
 */
@Composable
fun DesignKitTwoLineCell(
    title: String,
    modifier: Modifier = Modifier,
    style: CellTitleStyle? = CellTitleStyle.HEADLINE,
    subtitle: String? = null,
    caption: String? = null,
    info: InfoText? = null,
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
    // The kit's two-line cell has no compact size, so compact is not passed on. The title style
    // defaults to HEADLINE but may be null, and it is forwarded as given.
    MBTwoLineCell(
        modifier = modifier,
        title = title,
        titleStyle = style,
        subtitle = subtitle,
        subLabel = caption,
        infoText = info,
        leadingIcon = icon?.let {
            // This is built only when icon is non-null. The description defaults to an empty
            // string, which is passed through unchanged.
            MBIconDefaults.iconResource(
                it,
                iconContentDescription,
                tint = iconColor
            )
        },
        trailingIcon = secondaryIcon?.let {
            // A null secondaryIcon omits this slot. onActionClick reaches the cell only through
            // the ActionText built when actionLabel is non-null.
            MBIconDefaults.iconResource(
                it,
                secondaryContentDescription,
                tint = secondaryIconColor
            )
        },
        actionText = actionLabel?.let { ActionText(it, onActionClick) },
        onClick = onClick,
    )
}

@Composable
@Preview
fun DesignKitTwoLineCellPreview() {
    EcomPreview {
        // Only the required title is set, so subtitle, caption, info, icons and action all stay
        // absent in the preview.
        DesignKitTwoLineCell(
            title = "Title",
        )
    }
}
