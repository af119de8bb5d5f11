package com.ixtatia.mycar.leafpage.betaprogram.list

/**
 * Action callback for dialog close event.
 */
internal class OnCloseAction(
    private val dialog: BetaProgramListDialogV2
) : () -> Unit {

    /**
     * Lets closing be passed wherever a plain () -> Unit is expected.
     */
    override fun invoke() {
        dialog.onClose()
    }
}
