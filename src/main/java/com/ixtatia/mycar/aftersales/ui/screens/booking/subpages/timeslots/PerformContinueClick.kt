/*
 * Hands a continue-button press straight to the supplied callback from a suspending context.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots

private suspend fun performContinueClick(onContinueButtonClick: () -> Unit) {
    onContinueButtonClick()
}
