/*
 * Holds fixed sizes for the scan, bottom-sheet, result and scrim layouts, which composables read
 * through LocalMercedesDimensions.
 */
package com.ixtatia.mbidentityproviderkit.theme

import androidx.compose.ui.unit.dp

class Dimensions {
    val scanViewBottomSheetElevation = 5.dp
    val flippingAnimationHintVerticalOffset = 120.dp
    val legalBottomSheetImageFraction = 0.52f
    val rejectionBottomSheetRejectViewHeight = 260.dp
    val finalResultImageWidth = 92.dp
    val finalResultImageHeight = 92.dp
    val scrimCircleSize = 96.dp
    val scrimProgressStrokeWidth = 8.dp
    val scrimProgressSize = 64.dp
    val scrimIconSize = 32.dp
    /**
     * Evaluates to 0.64, an alpha fraction.
     */
    val scrimBackgroundAlpha = 64f / 100
}
