package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import com.ixtatia.sdk.ecommerce.ui.utils.isRtlActive

/**
 * Renders the given header [headerContent] which takes arrow icon rotation degree
 * with a specific rotation angle animation based on [visible] state where `degree` will be 180 if it's expanded,
 * otherwise `degree` will be 0 for LTR languages and 360 for RTL languages (180-360).
 */
@Composable
internal fun ExpandableHeader(
    visible: Boolean,
    headerContent: @Composable (iconRotationDegree: Float) -> Unit,
) {
    // Collapsed angles 0 and 360 look identical, but animating 360→180 turns the arrow the
    // opposite way from 0→180, mirroring the rotation for RTL.
    val defaultDegree = if (isRtlActive()) 360f else 0f
    val degree by animateFloatAsState(
        targetValue = if (visible) 180f else defaultDegree,
        animationSpec = tween(200),
        label = "rotation",
    )
    headerContent(degree)
}
