package com.ixtatia.mycar.shared

import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityFuelType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityStarArchitecture
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilitySunroofType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.TirePressureMonitoringType
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * Reads the currently selected car and its capabilities on every call, so results follow car changes.
 * Roof, tire pressure, fuel and architecture come from the capabilities (the vehicle info has none of them).
 */
class VehicleInfoChecker(
    private val myCarProvider: MyCarProvider,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
) {
    fun isVehicleConvertible() = vehicleCapabilitiesProvider.isVehicleConvertible

    /** A panorama sunroof (panoramic or variable transparency) or a small, electrical one; a fixed glass roof is none. */
    fun isVehicleEquippedWithSunroof(): Boolean = vehicleCapabilitiesProvider.sunroofType in listOf(
        CapabilitySunroofType.PANORAMIC, CapabilitySunroofType.VARIABLE_TRANSPARENCY, CapabilitySunroofType.ELECTRICAL
    )

    fun getVehicleSunroofType() = vehicleCapabilitiesProvider.sunroofType

    fun isVehicleMMA() = vehicleCapabilitiesProvider.isMmaVehicle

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
     * Never returns null. No capabilities or no monitoring reports UNKNOWN.
     */
    fun getVehicleTirePressureMonitoringState(): TirePressureMonitoringType = when {
        vehicleCapabilitiesProvider.hasTirePressureMonitoring() -> TirePressureMonitoringType.MONITORING_SYSTEM
        vehicleCapabilitiesProvider.hasTirePressureDropIndicator() -> TirePressureMonitoringType.DROP_INDICATOR
        else -> TirePressureMonitoringType.UNKNOWN
    }

    fun getVehicleFuelType(): FuelType = vehicleCapabilitiesProvider.vehicleFuelType

    /**
     * No capabilities give an unknown fuel type, which is not in the list, so the result is false.
     * A fuel cell plug-in is a fuel cell vehicle that also takes electricity.
     */
    val isVehicleHybrid: Boolean
        get() = listOf(
            FuelType.PLUGIN,
            FuelType.HYBRID).contains(getVehicleFuelType()) || (getVehicleFuelType() == FuelType.FUEL_CELL &&
            CapabilityFuelType.ELECTRIC in vehicleCapabilitiesProvider.vehicleFuelTypes)


    /**
     * Unknown, including no capabilities, counts as below Star 3. Any architecture not listed here
     * returns true.
     */
    fun isStar3orHigherArchitecture(): Boolean =
            when (vehicleCapabilitiesProvider.starArchitecture) {
                CapabilityStarArchitecture.UNKNOWN,
                CapabilityStarArchitecture.STAR1,
                CapabilityStarArchitecture.STAR2,
                CapabilityStarArchitecture.STAR2_3 -> {
                    false
                }

                else -> true
            }

}
