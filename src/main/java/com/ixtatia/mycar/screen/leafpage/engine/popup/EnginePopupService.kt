/*
 * Sets out the contract for an engine popup. Callers check shouldShowPopup first, then build a
 * Popup that holds its texts and the positive action.
 */
package com.ixtatia.mycar.screen.leafpage.engine.popup

interface EnginePopupService {
    fun shouldShowPopup(): Boolean
    /**
     * The popup does not call the callback itself; it stores it in onPositiveClicked for the UI to
     * run.
     */
    fun createPopup(onPositiveClicked: () -> Unit): Popup

    class Popup(
            val title: String,
            val message: String,
            val positiveButtonText: String,
            val onPositiveClicked: () -> Unit
    )
}
