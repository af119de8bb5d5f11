package com.ixtatia.mycar.shared

import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.RoofType
import com.ixtatia.mbcarkit.business.model.vehicle.StarArchitecture
import com.ixtatia.mbcarkit.business.model.vehicle.TirePressureMonitoringState
import com.ixtatia.mycar.shared.helper.MyCarProvider

/**
 * Reads the currently selected car on every call, so results follow car changes.
 */
class VehicleInfoChecker(private val myCarProvider: MyCarProvider) {
    fun isVehicleConvertible() =
            myCarProvider.selectedCar?.roofType == RoofType.CONVERTIBLE

    fun isVehicleEquippedWithSunroof(): Boolean {
        return myCarProvider.selectedCar?.roofType == RoofType.PANORAMA_SUNROOF
                || myCarProvider.selectedCar?.roofType == RoofType.SMALL_SUNROOF
    }

    fun getVehicleSunroofType() = myCarProvider.selectedCar?.roofType

    /**
     * True only when a car is selected and its baumuster starts with identifier. No car or a null
     * baumuster gives false.
     */
    fun isVehicleOfClass(identifier: String): Boolean {
        myCarProvider.selectedCar?.let {
            return it.baumuster?.startsWith(identifier) == true
        }
        return false
    }

    /**
     * Never returns null. No selected car or a missing state reports NO_TIRE_PRESSURE.
     */
    fun getVehicleTirePressureMonitoringState(): TirePressureMonitoringState {
        return myCarProvider.selectedCar?.tirePressureMonitoringState
                ?: TirePressureMonitoringState.NO_TIRE_PRESSURE
    }

    fun getVehicleFuelType() = myCarProvider.selectedCar?.fuelType

    /**
     * No selected car gives a null fuel type, which is not in the list, so the result is false.
     */
    fun isVehicleHybrid() = listOf(
            FuelType.PLUGIN,
            FuelType.HYBRID,
            FuelType.FUEL_CELL_PLUGIN).contains(getVehicleFuelType())


    /**
     * Null, including no selected car, counts as below Star 3. Any architecture not listed here
     * returns true.
     */
    fun isStar3orHigherArchitecture(): Boolean =
            when (myCarProvider.selectedCar?.starArchitecture) {
                null,
                StarArchitecture.STAR_0,
                StarArchitecture.STAR_1,
                StarArchitecture.STAR_2,
                StarArchitecture.STAR_2_3,
                StarArchitecture.STAR_2_5 -> {
                    false
                }

                else -> true
            }

}
