/*
 * Contract for vehicle lock page popups: a check (shouldShowPopup), an event-driven display path
 * observed via showInfoDialogEvent, and a Popup builder taking a custom positive action.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock.popup

import androidx.lifecycle.LiveData
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent

interface DoorLockPopupService {

    fun shouldShowPopup(): Boolean
    fun showLeafPagePopup()
    fun createPopup(onPositiveClicked: () -> Unit): Popup
    val showInfoDialogEvent: LiveData<LiveEvent<Popup>>

    class Popup(
        val title: String,
        val message: String,
        val positiveButtonText: String,
        val onPositiveClicked: () -> Unit
    )
}
