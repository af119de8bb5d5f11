/*
 * A no-argument function object that asks the wrapped provider for eGui data again.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import com.ixtatia.sdk.ecommerce.businesslogic.egui.EguiProvider

internal class ResetEguiAction(private val eguiProvider: EguiProvider) : () -> Unit {
    override fun invoke() {
        eguiProvider.getEgui()
    }
}
