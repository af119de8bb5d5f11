/*
 * Calls Spinner like SpinnerDisabled, with the same list and 0, but passes true, not false.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.composeable

import androidx.compose.runtime.Composable

internal object SpinnerEnabled {
    @Composable
    fun Content() {
        Spinner(listOf("Deutschland", "USA"), 0, {}, true)
    }
}
