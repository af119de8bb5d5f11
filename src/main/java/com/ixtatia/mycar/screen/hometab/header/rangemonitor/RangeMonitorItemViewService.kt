/*
 * Turns a car status into the range monitor's view state for the home header. The fuel type picks
 * a combustion, electric or hybrid layout, and each layout gets range text, a level and a click
 * action. Every range value goes through createRangeString, which converts the raw range to the
 * display unit and raises it to a per-unit minimum. When the real value is below that minimum, the
 * text is wrapped in the less-than format. Clicks send a navigation command on the shared event,
 * then track a linkout whose status comes from the additional info helper.
 */
package com.ixtatia.mycar.screen.hometab.header.rangemonitor

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.distanceunit.MappedDistanceUnit
import com.ixtatia.mycar.carstatus.domain.vehicle.map.distanceunit.convert
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tank.MappedTank
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.tracking.home.HomeLinkoutEvent
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.SpecialCarConditionsChecker
import com.ixtatia.ris.enterprise.shared.utils.distanceUnit
import com.ixtatia.ris.enterprise.shared.utils.getPureDistanceString
import com.ixtatia.ris.enterprise.shared.utils.metersToMiles
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Keeps no state beyond the injected collaborators, so each call rebuilds the view state from the
 * given car status.
 */
class RangeMonitorItemViewService(
    private val context: Context,
    private val specialCarConditionsChecker: SpecialCarConditionsChecker,
    private val additionalInfoHelper: RangeMonitorAdditionalInfoHelper,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val command: SingleLiveEvent<Command>
) {

    companion object {
        private const val EMPTY_LEVEL = 0
        private const val NO_VALUE = "--"
        private const val METERS_PER_KILOMETER = 1000
        private const val METERS_PER_MILE = 1609.34
    }

    /**
     * Returns null only for a fuel type that no branch of mapViewState matches.
     */
    fun getViewState(carStatus: CarStatus): RangeMonitorViewState? {
        return mapViewState(
            carStatus.vehicleStatus, carStatus.capabilities?.fuelType, carStatus.vehicleStatus.distanceUnit)
    }

    private fun mapViewState(
        mappedVehicleStatus: MappedVehicleStatus,
        fuelType: FuelType?,
        distanceUnit: MappedDistanceUnit
    ): RangeMonitorViewState? = with(mappedVehicleStatus) {

        when {
            // The low-capacity battery check comes first, so such a car shows the liquid
            // combustion layout whatever fuel type it reports. A missing or unknown fuel type
            // falls back to the same layout.
            specialCarConditionsChecker.isCarWithLowCapacityBattery() ||
                (fuelType == FuelType.COMBUSTION) ||
                (fuelType == FuelType.UNKNOWN) ||
                (fuelType == null) ->
                getCombustionViewState(tank.liquidRange, tank.liquidLevel, distanceUnit)

            fuelType == FuelType.GAS ->
                getCombustionViewState(tank.gasRange, tank.gasLevel, distanceUnit)

            // Fuel cell cars pair the electric part with the gas tank values, while plug-in and
            // hybrid cars below pair it with the liquid tank. In both cases the electric part uses
            // the smaller secondary minimum.
            fuelType == FuelType.FUEL_CELL ->
                RangeMonitorViewState.Hybrid(
                    electric = getElectricViewState(vehicleStatus, tank, distanceUnit, true),
                    combustion = getCombustionViewState(tank.gasRange, tank.gasLevel, distanceUnit)
                )

            fuelType == FuelType.ELECTRIC ->
                getElectricViewState(vehicleStatus, tank, distanceUnit)

            fuelType == FuelType.PLUGIN || fuelType == FuelType.HYBRID ->
                RangeMonitorViewState.Hybrid(
                    electric = getElectricViewState(vehicleStatus, tank, distanceUnit, true),
                    combustion = getCombustionViewState(tank.liquidRange, tank.liquidLevel, distanceUnit)
                )

            else -> null
        }
    }

    private fun getCombustionViewState(
        range: Int?,
        level: Int?,
        distanceUnit: MappedDistanceUnit
    ): RangeMonitorViewState.Combustion {
        val distanceUnitText = context.distanceUnit(distanceUnit.convert())

        // A null level is shown as EMPTY_LEVEL, which is 0, while a null range becomes the "--"
        // placeholder in createRangeString; the trailing lambda is the click handler.
        return RangeMonitorViewState.Combustion(
            fuelRange = createRangeString(range, distanceUnit, this::getMinimumPrimaryRangeByUnit),
            fuelLevel = level ?: EMPTY_LEVEL,
            unit = distanceUnitText
        ) {
            navigateToTripData()
        }
    }

    private fun navigateToTripData() {
        // The command is sent before the event is tracked, and the tracking status here is always
        // "not_available" because isElectric is false.
        command.send(Command.Navigation.LeafPage.TripData())
        HomeLinkoutEvent.HomeLinkoutClicked(
            linkName = "trip_data",
            status = getTrackingStatus(isElectric = false)
        ).trackEvent()
    }

    private fun getElectricViewState(
        vehicleStatus: VehicleStatus,
        tank: MappedTank,
        distanceUnit: MappedDistanceUnit,
        isSecondary: Boolean = false
    ): RangeMonitorViewState.Electric {
        val distanceUnitText = context.distanceUnit(distanceUnit.convert())

        // A standalone electric car uses the primary minimum, 50 km or 30 mi, so shorter ranges
        // read as less than that value; as part of a hybrid the threshold drops to 2 km or 1 mi.
        return RangeMonitorViewState.Electric(
            icon = additionalInfoHelper.getElectricIcon(tank.electricLevel),
            electricRange = createRangeString(
                range = tank.electricRange,
                unit = distanceUnit,
                getMinimum =
                    if (isSecondary)
                        this::getMinimumSecondaryRangeByUnit
                    else
                        this::getMinimumPrimaryRangeByUnit
            ),
            electricLevel = tank.electricLevel ?: EMPTY_LEVEL,
            maxSoc = additionalInfoHelper.getMaxSoc(vehicleStatus),
            isCharging = additionalInfoHelper.isCharging(),
            chargingErrorText = additionalInfoHelper.getChargingErrorText(),
            endOfChargeTime = additionalInfoHelper.getEndOfChargeOrChargingText(vehicleStatus),
            chargingPower = additionalInfoHelper.getChargingPower(vehicleStatus),
            isChargeError = additionalInfoHelper.isChargeError(vehicleStatus),
            unit = distanceUnitText,
            onItemClicked = {
                navigateToVehicleBattery()
            }
        )
    }

    private fun navigateToVehicleBattery() {
        // The tracking status is computed when the item is clicked, not when the view state is
        // built.
        command.send(Command.Navigation.LeafPage.VehicleBattery())
        HomeLinkoutEvent.HomeLinkoutClicked(
            linkName = "charging_status",
            status = getTrackingStatus(true)
        ).trackEvent()
    }

    /**
     * With KILOMETERS and the primary minimum of 50, a range of 20 gives max(20, 50) = 50, which
     * becomes 50,000 meters and is wrapped in format_less_than. A range of 80 gives 80,000 meters
     * with no prefix, and a range equal to the minimum also gets no prefix.
     */
    private fun createRangeString(
        range: Int?,
        unit: MappedDistanceUnit,
        getMinimum: (MappedDistanceUnit) -> Int
    ): String {
        range?.let {
            // the range is shown in the given unit, getPureDistanceString expects meters,
            // so the value is multiplied by the meters per unit
            val rangeValue = it
            val maximumRange = getMinimum(unit)

            val rangeText = getPureDistanceString((max(getRangeDependingOnUnit(rangeValue, unit), maximumRange)
                * getMultiplier(unit)), unit.convert())

            return if (getRangeDependingOnUnit(rangeValue, unit) < maximumRange) {
                context.getString(R.string.format_less_than, rangeText)
            } else {
                rangeText
            }
        }

        // Reached only when range is null, because both branches inside the let block return.
        return NO_VALUE
    }

    /**
     * The input is taken as kilometers. For miles it is turned into meters, passed through
     * metersToMiles and rounded, so both the minimum comparison and the raised value are in miles.
     * UNSPECIFIED_DISTANCE_UNIT is treated like kilometers here and in the other unit switches.
     */
    private fun getRangeDependingOnUnit(
        rangeInKilometers: Int,
        unit: MappedDistanceUnit
    ): Int =
        when (unit) {
            MappedDistanceUnit.UNSPECIFIED_DISTANCE_UNIT,
            MappedDistanceUnit.KILOMETERS -> rangeInKilometers
            MappedDistanceUnit.MILES -> metersToMiles(rangeInKilometers.times(METERS_PER_KILOMETER))
                .roundToInt()
        }

    private fun getMultiplier(
        unit: MappedDistanceUnit
    ): Int =
        when (unit) {
            MappedDistanceUnit.UNSPECIFIED_DISTANCE_UNIT,
            MappedDistanceUnit.KILOMETERS -> METERS_PER_KILOMETER
            // 1609.34 truncates to 1609, so mile values go back to meters with that whole-number
            // factor before formatting.
            MappedDistanceUnit.MILES -> METERS_PER_MILE.toInt()
        }

    /**
     * Both minimum functions reach createRangeString as function references. The primary one is
     * for standalone ranges and the secondary one for the electric part of hybrid layouts.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun getMinimumPrimaryRangeByUnit(unit: MappedDistanceUnit) =
        when (unit) {
            MappedDistanceUnit.UNSPECIFIED_DISTANCE_UNIT,
            MappedDistanceUnit.KILOMETERS -> 50
            MappedDistanceUnit.MILES -> 30
        }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun getMinimumSecondaryRangeByUnit(unit: MappedDistanceUnit) =
        when (unit) {
            MappedDistanceUnit.UNSPECIFIED_DISTANCE_UNIT,
            MappedDistanceUnit.KILOMETERS -> 2
            MappedDistanceUnit.MILES -> 1
        }

    /**
     * The warning check runs before the charging check, so a charging car that also has a warning
     * is tracked as "charging_error".
     */
    private fun getTrackingStatus(isElectric: Boolean): String =
        when {
            !isElectric -> "not_available"
            additionalInfoHelper.isWarning() -> "charging_error"
            additionalInfoHelper.isCharging() -> "vehicle_charging"
            else -> "vehicle_not_charging"
        }
}
