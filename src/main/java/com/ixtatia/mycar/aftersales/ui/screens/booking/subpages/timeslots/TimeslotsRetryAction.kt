/*
 * Exposes the view model's retry as a plain no-argument callback.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots

private class TimeslotsRetryAction(private val vm: TimeslotsViewModel) : () -> Unit {
    override fun invoke() = vm.onRetry()
}
