/*
 * Decides whether the engine popup applies by reading the latest car status snapshot. When it
 * does, it builds the Popup from the mapper's strings and the caller's callback. Only the current
 * value is read; the flow is never collected, so a later status change shows up only on the next
 * call.
 */
package com.ixtatia.mycar.screen.leafpage.engine.popup

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.engine.EngineState
import com.ixtatia.mycar.screen.leafpage.engine.popup.EnginePopupService.Popup

class EngineStartStopPopupService(
    private val carStatusManager: CarStatusManager,
    private val viewMapper: EnginePopupResourceViewMapper
) :
    EnginePopupService {
    override fun shouldShowPopup(): Boolean {
        // A null status, vehicleStatus or engine gives a null engine. The comparison below then
        // returns false, so a missing status never shows the popup.
        val engine = carStatusManager.carStatusFlow.value?.vehicleStatus?.engine
        return engine?.running == EngineState.RUNNING_CANT_STOP
    }

    override fun createPopup(onPositiveClicked: () -> Unit): Popup =
        Popup(
            title = viewMapper.title,
            message = viewMapper.message,
            positiveButtonText = viewMapper.positiveButton,
            onPositiveClicked = onPositiveClicked
        )
}
