/*
 * Click callback that logs a fixed debug message each time it is invoked.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import com.ixtatia.mbloggerkit.MBLoggerKit

object PreconditionClickLogger3b : () -> Unit {
    override fun invoke() {
        MBLoggerKit.d("Precondition item is clicked")
    }
}
