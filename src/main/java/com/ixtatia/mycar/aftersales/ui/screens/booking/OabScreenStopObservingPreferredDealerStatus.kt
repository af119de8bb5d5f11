package com.ixtatia.mycar.aftersales.ui.screens.booking

/**
 * Wraps OabViewModel.stopObservingPreferredDealerStatus as a no-argument function value for
 * callers that expect a callback.
 */
private class OabScreenStopObservingPreferredDealerStatus constructor(
    private val viewModel: OabViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.stopObservingPreferredDealerStatus()
    }
}
