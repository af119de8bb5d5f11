package com.ixtatia.mycar.leafpage.betaprogram.list

/**
 * Action callback for resetting popup state.
 */
internal class ResetPopupAction(
    private val viewModel: BetaProgramListViewModel
) : () -> Unit {

    /**
     * Lets the reset be passed wherever a plain () -> Unit is expected.
     */
    override fun invoke() {
        viewModel.resetPopup()
    }
}
