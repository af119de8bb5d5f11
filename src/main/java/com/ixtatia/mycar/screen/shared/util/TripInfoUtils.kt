/*
 * Picks trip statistics out of a vehicle status for either the since-start or the since-reset
 * trip. Every method takes a TripInfoType and returns the start or reset half of a paired
 * attribute, so callers switch between the two trips only by passing a different enum value. The
 * class holds no state, and each method returns the attribute object itself rather than an
 * unwrapped number, so validity checks stay with the caller.
 */
package com.ixtatia.mycar.screen.shared.util

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ResetStart
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ZeResetStart
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.SpeedUnit
import com.ixtatia.mycar.shared.extension.distanceFromReset
import com.ixtatia.mycar.shared.extension.distanceFromStart
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

@SuppressWarnings("LongParameterList")
class TripInfoUtils {

    fun getDrivenTimeByTripInfoType(
        value: ResetStart<Int, NoUnit>,
        type: TripInfoType,
    ) = when (type) {
        TripInfoType.START -> value.start
        TripInfoType.RESET -> value.reset
    }

    /**
     * Same selection as the method above, but for the ZeResetStart pair, which is a separate type
     * and so needs its own method.
     */
    fun getZeDrivenTimeByTripInfoType(
        value: ZeResetStart<Int, NoUnit>,
        type: TripInfoType,
    ) = when (type) {
        TripInfoType.START -> value.start
        TripInfoType.RESET -> value.reset
    }

    /**
     * Distance is not read straight from the status: the distanceFromStart and distanceFromReset
     * extensions receive the capabilities provider and the flag, which is false when the caller
     * leaves it out.
     */
    fun getDistanceByTripInfoType(
        status: VehicleStatus,
        vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
        type: TripInfoType,
        electricOnlyOrLowEmission: Boolean = false,
    ): VehicleAttribute<Double, DistanceUnit> {
        return when (type) {
            TripInfoType.START -> status.statistics.distanceFromStart(vehicleCapabilitiesProvider, electricOnlyOrLowEmission)
            TripInfoType.RESET -> status.statistics.distanceFromReset(vehicleCapabilitiesProvider, electricOnlyOrLowEmission)
        }
    }

    fun isElectricRatioAvailable(status: VehicleStatus): Boolean {
        // An attribute is unusable when it is valid but has no value, or is neither valid nor marked as having no value
        val start = status.statistics.electricRatio.start
        // Both halves must pass, and the reset half is only checked once start has passed.
        // Example: start valid holding 0.4 passes, reset not valid but marked as no value passes
        // too, so the result is true; a valid reset holding null would make it false.
        val isStartInvalid = if (start.isValid()) start.value == null else !start.isNoValue()
        if (isStartInvalid) return false
        val reset = status.statistics.electricRatio.reset
        val isResetInvalid = if (reset.isValid()) reset.value == null else !reset.isNoValue()
        return !isResetInvalid
    }

    fun getElectricRatioByTripInfoType(
        status: VehicleStatus,
        type: TripInfoType,
    ): VehicleAttribute<Double, RatioUnit> {
        val electricRatioAttribute = status.statistics.electricRatio
        return when (type) {
            TripInfoType.START -> electricRatioAttribute.start
            TripInfoType.RESET -> electricRatioAttribute.reset
        }
    }

    fun getSpeedByTripInfoType(
        value: ResetStart<Int, SpeedUnit>,
        type: TripInfoType,
    ) = when (type) {
        TripInfoType.START -> value.start
        TripInfoType.RESET -> value.reset
    }

    /**
     * The caller chooses the unit type T, and the cast is unchecked because generic types are
     * erased at run time, so T has to match the unit of the branch the fuel type selects; a
     * mismatch does not fail here but only where the unit is later used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Enum<*>> getFuelTypeConsumptionByTripInfoType(
        status: VehicleStatus,
        fuelType: FuelType,
        type: TripInfoType,
    ): VehicleAttribute<Double, T> {
        return when (fuelType) {
            // UNKNOWN falls back to the liquid statistics, together with plug-in, hybrid and
            // combustion vehicles.
            FuelType.UNKNOWN, FuelType.PLUGIN, FuelType.HYBRID, FuelType.COMBUSTION -> {
                val fuelConsumptionStatistics = status.statistics.liquid.consumption
                when (type) {
                    TripInfoType.START -> fuelConsumptionStatistics.start
                    TripInfoType.RESET -> fuelConsumptionStatistics.reset
                }
            }

            // Fuel cell vehicles share the gas statistics.
            FuelType.GAS, FuelType.FUEL_CELL -> {
                val gasConsumptionStatistics = status.statistics.gas.consumption
                when (type) {
                    TripInfoType.START -> gasConsumptionStatistics.start
                    TripInfoType.RESET -> gasConsumptionStatistics.reset
                }
            }

            FuelType.ELECTRIC -> {
                val electricConsumptionStatistics = status.statistics.electric.consumption
                when (type) {
                    TripInfoType.START -> electricConsumptionStatistics.start
                    TripInfoType.RESET -> electricConsumptionStatistics.reset
                }
            }
        } as VehicleAttribute<Double, T>
    }

    /**
     * Selects which half of each start/reset pair the methods above return.
     */
    enum class TripInfoType {
        START,
        RESET,
    }
}
