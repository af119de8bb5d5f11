/*
 * Wraps an inlay error composable in AppTheme so that it renders with the app's theme.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.core.ui.theme.AppTheme

@Composable
internal fun ThemedInlayError(inlayError: @Composable () -> Unit) {
    AppTheme() {
        inlayError()
    }
}
