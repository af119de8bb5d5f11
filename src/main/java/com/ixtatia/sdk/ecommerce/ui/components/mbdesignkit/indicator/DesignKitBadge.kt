package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.indicator

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.badge.MBBadge

/**
 * A composable representing [MBBadge] from the Design Kit
 *
 * @param modifier modifier for the root element
 * @param count the count value displayed inside of the notification bubble
 * @param type the color and contrast type
 * @param visible controls the visibility of the badge
 *
 */
@Composable
fun DesignKitBadge(
    modifier: Modifier = Modifier,
    count: Int = 0,
    type: StatusType? = StatusType.DEFAULT,
    visible: Boolean = true
) {
    // The nullable type is forwarded unchanged as statusType, and visible is passed through rather
    // than skipping the call, so MBBadge handles both.
    MBBadge(
        modifier = modifier,
        count = count,
        type = type ?: StatusType.DEFAULT,
        visible = visible
    )
}

/**
 * Renders one preview per StatusType from the provider; count is fixed at 1 so each variant shows
 * a number in the bubble.
 */
@Composable
@DesignKitPreview
fun DesignKitBadgePreview(
    @PreviewParameter(StatusTypePreviewParameterProvider::class) previewBadgeStatus: StatusType
) {
    EcomPreview {
        DesignKitBadge(
            modifier = Modifier.padding(8.dp),
            count = 1,
            type = previewBadgeStatus
        )
    }
}
