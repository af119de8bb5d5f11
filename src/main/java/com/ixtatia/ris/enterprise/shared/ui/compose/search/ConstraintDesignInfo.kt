/*
 * Used as a semantics block: when Compose builds the node's semantics, it registers the shared
 * Measurer2 as the design-info provider.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.search

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

class ConstraintDesignInfo(private val measurer: Measurer2) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.setDesignInfoProvider(measurer)
    }
}
