package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.Consumption as SdkConsumption
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.EnergyConsumption
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.GroupConsumption as SdkGroupConsumption

/** The units of an electric consumption, by the keys the vehicle backend sends. */
enum class VehicleConsumptionUnitElectric(val key: String) {
    KWH_PER_100KM("kWh/100km"),
    KM_PER_KWH("km/kWh"),
    KWH_PER_100MI("kWh/100mi"),
    MI_PER_KWH("mpkWh"),
    MPGE("mpge"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun fromKey(key: String): VehicleConsumptionUnitElectric =
            entries.firstOrNull { it.key.equals(key, ignoreCase = true) } ?: UNKNOWN
    }
}

/** The units of a fuel consumption, by the keys the vehicle backend sends. */
enum class VehicleConsumptionUnitLiquid(val key: String) {
    LITER_PER_100KM("l/100km"),
    KM_PER_LITER("km/l"),
    MPG_UK("mpg (UK)"),
    MPG_US("mpg (US)"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun fromKey(key: String): VehicleConsumptionUnitLiquid =
            entries.firstOrNull { it.key.equals(key, ignoreCase = true) } ?: UNKNOWN
    }
}

/** The vehicle's electric and fuel consumption from the mobile SDK's model. */
fun SdkConsumption.mapConsumption(): Consumption = Consumption(
    electric = electric?.let {
        ElectricConsumption(it.group.map(), it.individualConsumption(), VehicleConsumptionUnitElectric.fromKey(it.unit))
    },
    liquid = liquid?.let {
        LiquidConsumption(it.group.map(), it.individualConsumption(), VehicleConsumptionUnitLiquid.fromKey(it.unit))
    }
)

private fun SdkGroupConsumption.map() = GroupConsumption(avg = avg, min = min, max = max)

private fun EnergyConsumption.individualConsumption() = IndividualConsumption(avg = individual.avg)
