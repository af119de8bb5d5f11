/*
 * Decides whether to warn about an open flip window from the latest car status snapshot, and
 * builds that popup from DoorLockPopupResourceViewMapper strings. showLeafPagePopup pushes a popup
 * through the mutable event exposed read-only as showInfoDialogEvent, while createPopup lets
 * callers attach their own positive-button action.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock.popup

import androidx.lifecycle.LiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

internal class DoorLockFlipWindowPopupService(
    private val carStatusManager: CarStatusManager,
    private val viewMapper: DoorLockPopupResourceViewMapper,
    private val mutableShowInfoDialogEvent: MutableLiveEvent<DoorLockPopupService.Popup> = MutableLiveEvent(),
) : DoorLockPopupService {

    override val showInfoDialogEvent: LiveData<LiveEvent<DoorLockPopupService.Popup>> = mutableShowInfoDialogEvent

    override fun shouldShowPopup(): Boolean {
        // Only an explicit OPENED counts; a null at any step yields false.
        val isFlipWindowOpen = carStatusManager.carStatusFlow.value?.vehicleStatus
            ?.windows?.flipWindowStatus == OpenStatus.OPENED
        return isFlipWindowOpen
    }

    override fun showLeafPagePopup() {
        // The popup sent here carries an empty positive action.
        mutableShowInfoDialogEvent.sendEvent(createPopup {
            // nothing to do
        })
    }

    override fun createPopup(onPositiveClicked: () -> Unit) = DoorLockPopupService.Popup(
        viewMapper.getTitle(),
        viewMapper.getMessage(),
        viewMapper.getPositiveButton(),
        onPositiveClicked
    )
}
