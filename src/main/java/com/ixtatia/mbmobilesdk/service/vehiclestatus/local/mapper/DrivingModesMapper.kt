/*
 * Builds DrivingModes by reading the teenage and valet mode keys as Ints and converting each one
 * to DrivingModeState through mapFromProto with NoUnit.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DrivingModeState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DrivingModes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

internal object DrivingModesMapper : DomainMapper<Map<String, VehicleAttributeStatus>, DrivingModes> {
  override fun mapToDomain(input: Map<String, VehicleAttributeStatus>): DrivingModes {
    val teenageDriving =
        mapFromProto<Int, DrivingModeState, NoUnit>(
            Int::class, input, ApiVehicleKey.TEENAGE_DRIVING_MODE, false) {
          DrivingModeState.valueOf(it)
        }
    val valetDriving =
        mapFromProto<Int, DrivingModeState, NoUnit>(
            Int::class, input, ApiVehicleKey.VALET_DRIVING_MODE, false) {
          DrivingModeState.valueOf(it)
        }
    // Both values have the same type, so the teenage-then-valet order must match the DrivingModes
    // constructor. Swapping them would still compile.
    return DrivingModes(teenageDriving, valetDriving)
  }
}
