/*
 * Wraps TooltipContainer and passes it an opacity that animates between 0 and 1 as
 * tooltipState.isVisible changes, along with the caller's text, icon, anchor and close settings.
 */
package com.branovex.mbuidesignkit.widgets.tooltip

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.utils.MBIcon

/**
 * A tooltip that fades and scales in while [tooltipState] is visible and out when it is dismissed.
 */
@Composable
fun MBTooltip(
    modifier: Modifier = Modifier,
    tooltipState: TooltipState,
    text: String,
    icon: MBIcon? = null,
    anchorPoint: TooltipAnchorPoint? = null,
    showCloseIcon: Boolean = false,
    onCloseClick: () -> Unit = {},
) {
    // The animation uses the library's default spec, and the value starts at whatever target
    // applies on first composition, so a tooltip that is visible from the start shows at once
    // without fading in.
    val alpha by animateFloatAsState(
        targetValue = if (tooltipState.isVisible) 1f else 0f,
        label = "tooltip"
    )
    TooltipContainer(
        modifier = modifier,
        string = text,
        tooltipState = tooltipState,
        anchorPoint = anchorPoint,
        icon = icon,
        alpha = alpha,
        showClose = showCloseIcon,
        onCloseClick = onCloseClick
    )
}
