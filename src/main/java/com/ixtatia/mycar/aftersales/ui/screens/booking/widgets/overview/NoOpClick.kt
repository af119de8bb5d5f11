/*
 * Stateless click callback that does nothing when invoked.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

object NoOpClick : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
