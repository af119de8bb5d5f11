/*
 * Converts an SDK vehicle status into MappedVehicleData, filling only the engine hood field. The
 * hood attribute is first sorted into a typed VehicleProperty by its validity flags and value.
 * That property is then turned into the app's own OpenStatus.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.vehicle

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus as SdkOpenStatus

class VehicleDataFactory {

    fun create(vehicleStatus: VehicleStatus): MappedVehicleData {
        return MappedVehicleData(
            engineHood = getEngineHoodStatus(vehicleStatus.vehicle.engineHoodStatus),
        )
    }

    private fun getEngineHoodStatus(engineHoodStatus: VehicleAttribute<SdkOpenStatus, NoUnit>): OpenStatus {
        // Classify the raw attribute into a typed property before mapping it
        val typedValue: VehicleProperty<SdkOpenStatus, NoUnit> = if (engineHoodStatus.isValid) {
            // For a valid attribute, a non-null value yields ValidNoUnit. A null value fails both
            // checks and falls through to Invalid, because the unit branch also needs a value.
            if (engineHoodStatus.value != null && NoUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(engineHoodStatus.value!!)
            } else if (engineHoodStatus.value != null && engineHoodStatus.unit != null) {
                VehicleProperty.ValidWithUnit(engineHoodStatus.value!!, engineHoodStatus.unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (engineHoodStatus.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        // Only ValidNoUnit carries its value through: a valid OPENED maps to OPENED, NoValue
        // becomes UNKNOWN, and Invalid or ValidWithUnit both end up INVALID.
        return when (typedValue) {
            is VehicleProperty.ValidNoUnit -> when (typedValue.value) {
                SdkOpenStatus.CLOSED -> OpenStatus.CLOSED
                SdkOpenStatus.OPENED -> OpenStatus.OPENED
                SdkOpenStatus.UNKNOWN -> OpenStatus.UNKNOWN
            }

            is VehicleProperty.NoValue -> OpenStatus.UNKNOWN
            else -> OpenStatus.INVALID
        }
    }
}
