/*
 * Declares the contract for a connection-success popup: callers trigger it with a wallbox id and
 * RFID support flag, then observe one-shot events for showing the popup and navigating.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.delegate

import androidx.lifecycle.LiveData
import com.ixtatia.mycar.screen.shared.command.Command
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent

interface ConnectionSuccessPopupDelegate {
    val showConnectionSuccessPopup: LiveData<LiveEvent<Command.PopUp.Info>>
    val navigateToRfidAddLeafpage: LiveData<LiveEvent<String>>

    fun onShowConnectionSuccessPopup(wallboxId: String, supportsRfid: Boolean)
}
