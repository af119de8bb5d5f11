/*
 * Renders LegalHintViewpager with an empty list and a lambda that does nothing.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.composeable

import androidx.compose.runtime.Composable

internal object LegalHintViewpagerLambda {
    @Composable
    fun Content() {
        LegalHintViewpager(emptyList(), {})
    }
}
