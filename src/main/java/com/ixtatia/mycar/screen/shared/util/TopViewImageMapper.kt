/*
 * Translates app-level vehicle states into the VehicleConfig states used by the top-view vehicle
 * image. Each mapper is a stateless when expression that picks out the states needing a visual
 * marker and sends every other value to the OK state of its target type.
 */
package com.ixtatia.mycar.screen.shared.util

import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.SunroofState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.WindowState
import com.ixtatia.mycar.screen.leafpage.sunroof.RooftopState
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehiclelock.DoorState

object TopViewImageMapper {
    /**
     * Accepts null, which shows as OK; a RUNNING sunroof is drawn the same as a ventilated one.
     */
    fun mapSunroofState(state: SunroofState?): VehicleConfig.WindowState {
        return when (state) {
            SunroofState.OPENED -> VehicleConfig.WindowState.OPENED
            SunroofState.RUNNING, SunroofState.VENTILATE -> VehicleConfig.WindowState.VENTILATE
            else -> VehicleConfig.WindowState.OK
        }
    }

    /**
     * Only UNLOCKED and OPENED doors are marked; every other door state shows OK.
     */
    fun mapDoorState(doorState: DoorState): VehicleConfig.DoorState {
        return when (doorState) {
            DoorState.UNLOCKED -> VehicleConfig.DoorState.UNLOCKED
            DoorState.OPENED -> VehicleConfig.DoorState.OPENED
            else -> VehicleConfig.DoorState.OK
        }
    }

    /**
     * Mirrors mapSunroofState: RUNNING and VENTILATE windows both become VENTILATE.
     */
    fun mapWindowsState(windowsState: WindowState): VehicleConfig.WindowState {
        return when (windowsState) {
            WindowState.OPENED -> VehicleConfig.WindowState.OPENED
            WindowState.RUNNING,
            WindowState.VENTILATE -> VehicleConfig.WindowState.VENTILATE
            else -> VehicleConfig.WindowState.OK
        }
    }

    fun mapOpenState(openState: OpenStatus): VehicleConfig.OpenState {
        return when(openState){
            OpenStatus.OPENED -> VehicleConfig.OpenState.OPENED
            else -> VehicleConfig.OpenState.OK
        }
    }

    /**
     * Both OPEN_LOCKED and UNLOCKED rooftops are drawn as OPENED.
     */
    fun mapRoofTopState(state: RooftopState): VehicleConfig.OpenState {
        return when(state){
            RooftopState.OPEN_LOCKED -> VehicleConfig.OpenState.OPENED
            RooftopState.UNLOCKED -> VehicleConfig.OpenState.OPENED
            else -> VehicleConfig.OpenState.OK
        }
    }

    /**
     * An open hood is shown as a warning state rather than an open state.
     */
    fun mapHoodState(state: HoodComponent): VehicleConfig.WarningState {
        return when(state){
            HoodComponent.OPEN -> VehicleConfig.WarningState.WARNING
            else -> VehicleConfig.WarningState.OK
        }
    }
}
