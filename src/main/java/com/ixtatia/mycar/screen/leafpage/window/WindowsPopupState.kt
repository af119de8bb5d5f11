/*
 * Models which dialog the windows page shows: NoPopup means no dialog, and the other three states
 * carry the ready-made strings their popup displays.
 */
package com.ixtatia.mycar.screen.leafpage.window

sealed class WindowsPopupState {
    data object NoPopup : WindowsPopupState()

    data class FlipAlertPopUp(
        val title: String,
        val message: String,
        val closePositiveButtonText: String
    ) : WindowsPopupState()

    data class ControlUniformlyPopUp(
        val title: String,
        val message: String,
        val closeAllButtonText: String,
        val ventilateAllButtonText: String,
        val openAllButtonText: String,
        val cancelButtonText: String
    ) : WindowsPopupState()

    /**
     * Carries only a title and a message, with no button text fields.
     */
    data class CommandErrorPopUp(
        val title: String,
        val message: String
    ) : WindowsPopupState()
}
