/*
 * Declares the user-facing error notices the fueling screens can raise, one method per failure
 * case, leaving how each one is shown to the implementer.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.error

interface FuelingErrorHandler {
    fun showUserIsTooFarFromThePumpError()
    fun showPaymentMethodNotFound()
    fun showPaymentMethodCapturingFailedError()
    fun showPreAuthorisationFailedError()
    fun showPreAuthorisationExceededError()
    /**
     * This is the only method that takes an argument: a callback that the implementer keeps for
     * the retry action.
     */
    fun showNoInternetConnectionErrorWithRetryAction(retryBehaviour: () -> Unit)
    fun dismissRetryDialog()
    fun showThreeDSFailedError()
    fun showDigitalFuelingIsDownError()
    fun showTalkToCashierError()
    fun showGenericError()
    fun showConnectionToThePumpLost()
    fun showZeroFillingError()
    fun showPollingIsTimedOut()
    fun showCancellationIsNotPossible()
    fun showPaymentMethodChangeIsNotPossible()
}
