/*
 * Renders Spinner over a fixed two-item list, with 0, an empty lambda and false.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.composeable

import androidx.compose.runtime.Composable

internal object SpinnerDisabled {
    @Composable
    fun Content() {
        Spinner(listOf("Deutschland", "USA"), 0, {}, false)
    }
}
