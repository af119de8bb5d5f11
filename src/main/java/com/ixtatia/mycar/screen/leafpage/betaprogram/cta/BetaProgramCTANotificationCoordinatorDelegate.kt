/*
 * Handles the beta-program notification's close action by telling the view model the popup was
 * closed and then dismissing it; the terms action does nothing.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.cta

import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationCoordinator

class BetaProgramCTANotificationCoordinatorDelegate(
    private val viewModel: BetaProgramCTAViewModel,
    private val dismiss: () -> Unit
) : BetaProgramNotificationCoordinator {
    override fun onCloseClicked() {
        with(viewModel) {
            betaProgramPopupCloseClicked()
        }
        dismiss()
    }

    override fun onTermsClicked() {
        // No-op
    }
}
