package com.branovex.mbuidesignkit.widgets.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

import com.branovex.mbuidesignkit.utils.MBIcon

/**
 * [MBTooltipPopup] Composable displaying a custom tooltip popup with optional icon, close button, and positional customization.
 *
 * The tooltip content is driven by [tooltipState] and is positioned using a custom [popupPositionProvider].
 * A close button is displayed based on the [showCloseIcon] flag.
 *
 * @param modifier A [Modifier] to customize the tooltip's layout and style.
 * @param tooltipState The state object that controls the visibility of the tooltip.
 * @param text The text to display inside the tooltip.
 * @param icon The optional icon to be displayed inside the tooltip.
 * @param popupPositionProvider The position provider for customizing the tooltip's position relative to the anchor.
 * @param properties The popup properties to customize behavior and dismissal attributes.
 * @param tooltipAnchorPoint The specific anchor point for displaying the tooltip.
 * @param showCloseIcon Whether to show the close icon inside the tooltip.
 * @param onCloseClick Callback invoked when the close button is clicked or the popup is dismissed.
 */
@Composable
fun MBTooltipPopup(
    modifier: Modifier = Modifier,
    tooltipState: TooltipState,
    text: String,
    icon: MBIcon? = null,
    popupPositionProvider: PopupPositionProvider,
    properties: PopupProperties = PopupProperties(),
    tooltipAnchorPoint: TooltipAnchorPoint? = null,
    showCloseIcon: Boolean = false,
    onCloseClick: () -> Unit = {},
) {
    // Dismissal through [properties] (such as a back press or outside tap) first hides
    // [tooltipState], which runs its onDismiss, and only then calls onCloseClick. isVisible is
    // never read here, so the popup shows whenever this is composed.
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = {
            tooltipState.dismiss()
            onCloseClick()
        },
        properties = properties
    ) {
        // The close button gets onCloseClick as passed, not the dismiss-then-callback lambda
        // above; tooltipState is handed over alongside it.
        MBTooltip(
            modifier = modifier,
            tooltipState = tooltipState,
            text = text,
            icon = icon,
            anchorPoint = tooltipAnchorPoint,
            showCloseIcon = showCloseIcon,
            onCloseClick = onCloseClick
        )
    }
}

/**
 * [MBTooltipPopup] Composable displaying a custom tooltip popup with optional icon, close button, and positional customization.
 *
 * This variant of the tooltip uses an [alignment] and [tooltipOffset] for positioning, rather than a custom position provider.
 * The tooltip content is driven by [tooltipState], and it can include an optional icon and a close button.
 * The tooltip's appearance can also be adjusted using the [Modifier].
 *
 * @param modifier A [Modifier] to customize the tooltip's layout and style.
 * @param tooltipState The state object that controls the visibility of the tooltip.
 * @param text The text to display inside the tooltip.
 * @param icon The optional icon to be displayed inside the tooltip.
 * @param alignment The alignment of the tooltip relative to the anchor point.
 * @param tooltipOffset The offset of the tooltip relative to the anchor point.
 * @param properties The popup properties to customize behavior and dismissal attributes.
 * @param tooltipAnchorPoint The specific anchor point for displaying the tooltip.
 * @param showCloseIcon Whether to show the close icon inside the tooltip.
 * @param onCloseClick Callback invoked when the close button is clicked or the popup is dismissed.
 */
@Composable
fun MBTooltipPopup(
    modifier: Modifier = Modifier,
    tooltipState: TooltipState,
    text: String,
    icon: MBIcon? = null,
    alignment: Alignment,
    tooltipOffset: TooltipOffset,
    properties: PopupProperties = PopupProperties(),
    tooltipAnchorPoint: TooltipAnchorPoint? = null,
    showCloseIcon: Boolean = false,
    onCloseClick: () -> Unit = {},
) {

    // IntOffset is in pixels, so tooltipOffset is used as px, not dp. For example, with x = 0 and
    // y = 8, the aligned popup moves 8 px down at any screen density. The offset applies after
    // alignment within the parent.
    Popup(
        alignment = alignment,
        offset = IntOffset(
            x = tooltipOffset.x,
            y = tooltipOffset.y
        ),
        onDismissRequest = {
            tooltipState.dismiss()
            onCloseClick()
        },
        properties = properties
    ) {
        // Same content as the position-provider variant; only placement differs.
        MBTooltip(
            modifier = modifier,
            tooltipState = tooltipState,
            text = text,
            icon = icon,
            anchorPoint = tooltipAnchorPoint,
            showCloseIcon = showCloseIcon,
            onCloseClick = onCloseClick
        )
    }
}
