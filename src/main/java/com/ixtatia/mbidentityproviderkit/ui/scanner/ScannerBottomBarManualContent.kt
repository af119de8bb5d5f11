package com.ixtatia.mbidentityproviderkit.ui.scanner

import androidx.compose.runtime.Composable

/**
 * Displays the manual scanner bottom bar.
 */
@Composable
internal fun ScannerBottomBarManualContent(onTakePhotoButtonClicked: () -> Unit) {
    // Passes the click handler straight through and holds no state.
    ScannerBottomBarManual(onTakePhotoButtonClicked = onTakePhotoButtonClicked)
}
