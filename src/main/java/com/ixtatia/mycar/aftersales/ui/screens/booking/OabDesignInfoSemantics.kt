/*
 * Sets the measurer as the design info provider on a node's semantics; its function type matches a
 * semantics block.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

private class OabDesignInfoSemantics(
    private val measurer: Measurer2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
