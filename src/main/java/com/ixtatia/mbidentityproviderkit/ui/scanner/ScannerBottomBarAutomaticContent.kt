package com.ixtatia.mbidentityproviderkit.ui.scanner

import androidx.compose.runtime.Composable

/**
 * Displays the automatic scanner bottom bar.
 */
@Composable
internal fun ScannerBottomBarAutomaticContent(onFallbackButtonClicked: () -> Unit) {
    // Passes the fallback handler straight through and holds no state.
    ScannerBottomBarAutomatic(onFallbackButtonClicked = onFallbackButtonClicked)
}
