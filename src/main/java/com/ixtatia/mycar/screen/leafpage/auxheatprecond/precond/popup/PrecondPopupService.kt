/*
 * Contract the preconditioning screen uses to check whether the info popup applies and to trigger
 * it. Popup carries the dialog text and callbacks, and onPositiveClicked receives the Boolean
 * state of the do-not-show-again option.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.popup

import androidx.lifecycle.LiveData
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent

interface PrecondPopupService {
    val showInfoDialogEvent: LiveData<LiveEvent<Popup>>
    fun shouldShowPopup(): Boolean
    fun showPopupBeforeActivate(onCancelClicked: () -> Unit, onPositiveClicked: () -> Unit)
    fun createPopupBeforeActivate(onCancelClicked: () -> Unit, onPositiveClicked: () -> Unit): Popup
    fun showLeafPageEntryPopup()

    class Popup(
        val title: String,
        val message: String,
        val negativeButtonText: String?,
        val positiveButtonText: String,
        val onCancelClicked: () -> Unit = {},
        val onPositiveClicked: (Boolean) -> Unit
    )
}
