/*
 * Builds the legal title and text pair shown for a remote control, reading both strings from the
 * Android context. create first requires a current car status, then dispatches to a builder for
 * each control. Controls without a mapping get null. The door lock text resource comes from the
 * vehicle lock legal helper. Preconditioning reuses the aux heat popup only under a service-id
 * condition.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.legal

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.vehiclelock.legal.VehicleLockLegalHelper

/**
 * Creates LegalPopup instance, if needed for a given control.
 */
class ControlLegalPopupFactory(
    private val context: Context,
    private val carStatusManager: CarStatusManager,
    private val vehicleLockLegalHelper: VehicleLockLegalHelper
) {

    /**
     * Returns null whenever the car status flow has no value yet. This also applies to controls
     * such as sunroof, whose popup does not use the status.
     */
    fun create(remoteControl: RemoteControl): ControlLegalPopup? {
        val carStatus = carStatusManager.carStatusFlow.value
            ?: return null

        // Every control not listed here, for example HORN, gets no popup.
        return when (remoteControl) {
            RemoteControl.PRECOND -> createPreconditionLegalPopup(carStatus)
            RemoteControl.AUXHEAT -> createAuxHeatLegalPopup()
            RemoteControl.WINDOWS -> createWindowsLegalPopup()
            RemoteControl.DOOR_LOCK -> createDoorLockLegalPopup()
            RemoteControl.SUNROOF -> createSunroofLegalPopup()
            RemoteControl.ENGINE -> createEngineLegalPopup()
            else -> null
        }
    }

    private fun createSunroofLegalPopup(): ControlLegalPopup {
        val title = context.getString(R.string.mycar_leafpage_sunroof_infopopup_legal_title)
        val legalText = context.getString(R.string.mycar_leafpage_sunroof_infopopup_legal_text)
        return ControlLegalPopup(title, legalText)
    }

    private fun createEngineLegalPopup(): ControlLegalPopup {
        val title = context.getString(R.string.mycar_leafpage_engine_infopopup_legal_title)
        val legalText = context.getString(R.string.mycar_leafpage_engine_infopopup_legal_text)
        return ControlLegalPopup(title, legalText)
    }

    /**
     * Only the text resource id varies and comes from the helper; when it returns null, no popup
     * is built even though the title is fixed.
     */
    private fun createDoorLockLegalPopup(): ControlLegalPopup? {
        val legalInfoTextId = vehicleLockLegalHelper.getLegalInfoText() ?: return null
        val title = context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_legal_title)
        val legalText = context.getString(legalInfoTextId)
        return ControlLegalPopup(title, legalText)
    }

    private fun createPreconditionLegalPopup(carStatus: CarStatus): ControlLegalPopup? {
        // Null when the status has no service id data. The == true test also treats a null
        // activatedServiceIds list as not activated.
        val serviceIds = carStatus.serviceIdStatus ?: return null
        // Preconditioning shows the aux heat legal popup only when service 752 is activated
        return if (serviceIds.activatedServiceIds?.contains(752) == true) {
            // PRECOND then shows exactly the same title and text as AUXHEAT.
            createAuxHeatLegalPopup()
        } else {
            null
        }
    }

    /**
     * Shared by the AUXHEAT branch and the conditional PRECOND branch, so changing these strings
     * affects both controls.
     */
    private fun createAuxHeatLegalPopup(): ControlLegalPopup {
        val auxHeatTitle = context.getString(R.string.mycar_leafpage_auxheat_infopopup_legal_title)
        val auxHeatLegalText = context.getString(R.string.mycar_leafpage_auxheat_infopopup_legal_text)
        return ControlLegalPopup(auxHeatTitle, auxHeatLegalText)
    }

    private fun createWindowsLegalPopup(): ControlLegalPopup {
        val windowsTitle = context.getString(R.string.mycar_leafpage_windows_infopopup_legal_title)
        val windowsLegalText = context.getString(R.string.mycar_leafpage_windows_infopopup_legal_text)
        return ControlLegalPopup(windowsTitle, windowsLegalText)
    }
}
