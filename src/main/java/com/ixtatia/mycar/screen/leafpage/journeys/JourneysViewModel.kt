/*
 * Turns each vehicle status update into the rows of a journeys screen: a range and level overview,
 * total mileage, and distance, time, speed and consumption figures since start and since reset.
 * onVehicleStatusUpdate resolves the fuel type once, caches the status and builds a fresh
 * JourneysViewState, which it publishes through the viewState LiveData. onFeatureChanged rebuilds
 * from the cached status, so feature toggles take effect without new vehicle data. Each section
 * appears only when its feature key is visible, and the fuel type decides which tank and battery
 * attributes, labels, icons and test ids feed each row. Attributes pass through VehicleProperty
 * and ValueWithUnit, and a value that is neither valid nor an explicit no-value drops its row
 * instead of showing it empty.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.localisedDisplayValue
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.SpeedUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.mycar.screen.shared.util.TripInfoUtils
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.convertToIntAttribute
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.registerForFeatureKeys
import com.ixtatia.ris.enterprise.shared.extension.unregisterForFeatureKeys
import com.ixtatia.ris.enterprise.shared.unit.MyCarNoUnit
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * Serves as both the dialog view model driven by BaseDialogViewModel's status callbacks and the
 * feature-change listener. The five keys given to registerForFeatureKeys in init are passed again
 * to unregisterForFeatureKeys in onCleared, so a key added to one list must be added to the other.
 */
class JourneysViewModel(
    private val viewMapper: JourneysViewMapper,
    myCarProvider: MyCarProvider,
    private val ldFeatureService: FeatureService,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleInfoChecker: VehicleInfoChecker
) : BaseDialogViewModel(myCarProvider), OnFeatureChangedListener {

    /**
     * Starts as an empty JourneysViewState so observers get a value before the first status
     * arrives. Each later value is a newly built state and is never mutated in place.
     */
    val viewState = MutableLiveData<JourneysViewState>(JourneysViewState())

    /**
     * Stays null until vehicleInfoChecker reports a fuel type. While it is null, the range section
     * and the consumption rows stay empty.
     */
    private var fuelType: FuelType? = null

    /**
     * Holds the last status seen, so onFeatureChanged can rebuild the view without waiting for the
     * next update.
     */
    private var cachedVehicleStatus : VehicleStatus? = null

    /**
     * Fills both ids of the pair that getFromStartResetIdsForAvgConsumption returns when no
     * fuel-specific id pair applies.
     */
    private val unknownFuelTypeId = -1

    init {
        registerForFeatureKeys(
            provider = this,
            featureService = ldFeatureService,
            FEATURE_KEY_FROM_START,
            FEATURE_KEY_FROM_RESET,
            FEATURE_KEY_TOTAL_MILEAGE,
            FEATURE_KEY_RANGE,
            FEATURE_KEY_JOURNIES
        )
    }

    /**
     * Unregisters the same key list as init, with this view model as the provider.
     */
    override fun onCleared() {
        super.onCleared()
        unregisterForFeatureKeys(
            provider = this,
            featureService = ldFeatureService,
            FEATURE_KEY_FROM_START,
            FEATURE_KEY_FROM_RESET,
            FEATURE_KEY_TOTAL_MILEAGE,
            FEATURE_KEY_RANGE,
            FEATURE_KEY_JOURNIES
        )
    }

    /**
     * Any changed key rebuilds the whole state. Before the first status update the cache is null,
     * so the change is ignored, and the next status update then reads the current toggles.
     */
    override fun onFeatureChanged(key: String) {
        cachedVehicleStatus?.let { status -> viewState.value = getViewState(status) }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // Must run before getViewState, which reads fuelType for the overview and consumption
        // rows. The status is cached before the rebuild, so a later toggle change renders this
        // same status.
        updateFuelType()
        cachedVehicleStatus = status
        viewState.value = getViewState(status)
    }

    /**
     * Builds each section on its own, and a hidden feature leaves its list empty. The overview
     * list gets the range and level rows first and the mileage row last.
     */
    private fun getViewState(status: VehicleStatus): JourneysViewState {
        val viewModel = JourneysViewState()

        if (isFeatureEnabled(FEATURE_KEY_RANGE)) {
            viewModel.overviewEntries.addAll(getOverviewEntries(status))
        }
        if (isFeatureEnabled(FEATURE_KEY_TOTAL_MILEAGE)) {
            getMileageEntry(status)?.let { viewModel.overviewEntries.add(it) }
        }

        if (isFeatureEnabled(FEATURE_KEY_FROM_START)) {
            // From-start and from-reset use the same builder and differ only in the statistics
            // period they read.
            viewModel.fromStartEntries.addAll(getTripInfoFromStartReset(status, TripInfoUtils.TripInfoType.START))
        }
        if (isFeatureEnabled(FEATURE_KEY_FROM_RESET)) {
            viewModel.fromResetEntries.addAll(getTripInfoFromStartReset(status, TripInfoUtils.TripInfoType.RESET))
        }

        return viewModel
    }

    /**
     * Picks the tank and battery attributes for the fuel type. Single-source types yield one range
     * row and one level row. FUEL_CELL_PLUGIN, PLUGIN and HYBRID yield four rows from
     * fillComplexRangeLevel: fuel cell plugins use gas attributes with GAS labels, and the other
     * two use liquid attributes with COMBUSTION labels.
     */
    private fun getOverviewEntries(status: VehicleStatus): List<JourneyViewVal> =
        when (fuelType) {
            null -> {
                MBLoggerKit.d("Fuel type is unknown; range section will not be handled")
                emptyList()
            }
            FuelType.COMBUSTION -> {
                fillRangeLevel(status.tank.liquidRange.toVehicleProperty(),
                    status.tank.liquidLevel.toVehicleProperty(), FuelType.COMBUSTION)
            }
            FuelType.ELECTRIC -> {
                fillRangeLevel(status.tank.electricRange.toVehicleProperty(),
                    status.vehicle.soc.toVehicleProperty(), FuelType.ELECTRIC)
            }
            FuelType.GAS -> {
                // Gas range and level, like the overall range below, go through
                // convertToIntAttribute so they fit the Int-valued VehicleProperty that the fill
                // helpers take.
                fillRangeLevel(status.tank.gasRange.convertToIntAttribute().toVehicleProperty(),
                    status.tank.gasLevel.convertToIntAttribute().toVehicleProperty(), FuelType.GAS)
            }
            FuelType.FUEL_CELL_PLUGIN -> {
                fillComplexRangeLevel(overallRangeProperty = status.tank.overallRange.convertToIntAttribute().toVehicleProperty(),
                    fuelRangeProperty = status.tank.gasRange.convertToIntAttribute().toVehicleProperty(),
                    electricRangeProperty = status.tank.electricRange.toVehicleProperty(),
                    fuelLevelProperty = status.tank.gasLevel.convertToIntAttribute().toVehicleProperty(),
                    electricLevelProperty = status.vehicle.soc.toVehicleProperty(),
                    fuelType = FuelType.GAS)
            }
            FuelType.PLUGIN, FuelType.HYBRID -> {
                fillComplexRangeLevel(overallRangeProperty = status.tank.overallRange.convertToIntAttribute().toVehicleProperty(),
                    fuelRangeProperty = status.tank.liquidRange.toVehicleProperty(),
                    electricRangeProperty = status.tank.electricRange.toVehicleProperty(),
                    fuelLevelProperty = status.tank.liquidLevel.toVehicleProperty(),
                    electricLevelProperty = status.vehicle.soc.toVehicleProperty(),
                    fuelType = FuelType.COMBUSTION)
            }
        }

    /**
     * Returns null, and so no mileage row, when the odometer is neither valid with a unit nor
     * marked as having no value.
     */
    private fun getMileageEntry(status: VehicleStatus) =
        convertValueWithUnitToViewVal(
            idsForTesting = R.id.journeys_general_totalmileage_label to R.id.journeys_general_totalmileage_value,
            prop = status.vehicle.odo.convertDistanceOrSpeedVAToValueWithUnit<DistanceUnit>(),
            labelRes = viewMapper.totalMileageLabel,
            icon = viewMapper.mileageDrawable
        )

    /**
     * Both attributes must be valid with a unit, and the distance unit must be miles or kilometres
     * so that getRangeThreshold gives a number. Otherwise this returns no rows.
     */
    private fun fillRangeLevel(rangeProperty: VehicleProperty<Int, DistanceUnit>,
                               levelProperty: VehicleProperty<Int, RatioUnit>,
                               fuelType: FuelType): List<JourneyViewVal> =
        if (rangeProperty is VehicleProperty.ValidWithUnit && levelProperty is VehicleProperty.ValidWithUnit) {
            val totalRange = getTotalRange(rangeProperty)

            val rangeThreshold = getRangeThreshold(fuelType)

            if (rangeThreshold != null) {
                // Example: in kilometres, a combustion range of 42 is below the threshold of 50,
                // so the row is a warning and shows the less-than text for 50 instead of 42.
                val isWarning = totalRange.toInt() < rangeThreshold
                val rangeLine = createRangeLine(isWarning, rangeThreshold, totalRange)

                val level = levelProperty.value

                // Level thresholds: below 2 shows the low label, and below 10 is a warning. Level
                // 1 reads low and warns, level 5 shows the number with the ratio unit and warns,
                // and level 40 is normal.
                val isLevelLow = level < 2
                val isWarningLevel = isLevelLow || level < 10

                val levelLine = createLevelLine(fuelType, isLevelLow, level, isWarningLevel)
                listOf(rangeLine, levelLine)
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }

    /**
     * Prefers the unit's displayValue when it is a non-empty integer string, and falls back to the
     * raw value otherwise. Either way the result parses as an Int, so toInt() in fillRangeLevel
     * does not throw.
     */
    private fun getTotalRange(rangeProperty: VehicleProperty.ValidWithUnit<Int, DistanceUnit>) =
        if (rangeProperty.unit.displayValue.isNotEmpty() && rangeProperty.unit.displayValue.toIntOrNull() != null) {
            rangeProperty.unit.displayValue
        }
        else {
            rangeProperty.value.toString()
        }

    private fun createRangeLine(isWarning: Boolean, rangeThreshold: Int, totalRange: String) =
        JourneyViewVal(
            R.id.journeys_general_range_label to R.id.journeys_general_range_value,
            viewMapper.rangeLabel,
            getRangeDisplayValue(isWarning, rangeThreshold, totalRange),
            if (isWarning) JourneyViewValState.WARNING else JourneyViewValState.NORMAL,
            viewMapper.rangeIcon
        )

    /**
     * Called only from fillRangeLevel, with COMBUSTION, ELECTRIC or GAS. Ids, label and icon all
     * follow that fuel type.
     */
    private fun createLevelLine(fuelType: FuelType,
                                isLevelLow: Boolean,
                                level: Int,
                                isWarning: Boolean) =
        JourneyViewVal(
            idsForTesting = getFuelLevelIdsByFuelType(fuelType),
            label = getLevelLabel(fuelType),
            value = getLevelDisplayValue(isLevelLow, level),
            state = if (isWarning) JourneyViewValState.WARNING else JourneyViewValState.NORMAL,
            icon = getFuelIcon(fuelType)
        )

    private fun fillComplexRangeLevel(overallRangeProperty: VehicleProperty<Int, DistanceUnit>,
                                      fuelRangeProperty: VehicleProperty<Int, DistanceUnit>,
                                      electricRangeProperty: VehicleProperty<Int, DistanceUnit>,
                                      fuelLevelProperty: VehicleProperty<Int, RatioUnit>,
                                      electricLevelProperty: VehicleProperty<Int, RatioUnit>,
                                      fuelType: FuelType): List<JourneyViewVal> {

        // All five attributes must be valid with a unit. If any one is missing, the whole block of
        // four rows is dropped instead of showing the rest.
        if (fuelRangeProperty is VehicleProperty.ValidWithUnit && electricRangeProperty is VehicleProperty.ValidWithUnit &&
            fuelLevelProperty is VehicleProperty.ValidWithUnit && electricLevelProperty is VehicleProperty.ValidWithUnit &&
            overallRangeProperty is VehicleProperty.ValidWithUnit) {
            // The warnings compare these numeric values, while the range text shown below comes
            // from each unit's displayValue.
            val totalRange = overallRangeProperty.value
            val electricRange = electricRangeProperty.value

            val level = fuelLevelProperty.value
            val electricLevel = electricLevelProperty.value

            // fuelType is GAS or COMBUSTION here, so the total range uses the fuel threshold (50
            // km or 30 mi) and the battery range uses the electric one (2 km or 1 mi). Example in
            // km: an overall range of 40 warns against 50, while a battery range of 3 does not
            // warn against 2.
            val rangeThreshold = getRangeThreshold(fuelType)

            if (rangeThreshold != null) {
                val isWarning = totalRange < rangeThreshold

                val electricRangeThreshold = getRangeThreshold(FuelType.ELECTRIC)

                if (electricRangeThreshold != null) {
                    val isElectricWarning = electricRange < electricRangeThreshold

                    // Uses the same level thresholds as fillRangeLevel, applied to the fuel level
                    // and the battery level separately.
                    val isLevelLow = level < 2
                    val isWarningLevel = isLevelLow || level < 10

                    val isElectricLevelLow = electricLevel < 2
                    val isElectricLevelWarning = isElectricLevelLow || electricLevel < 10

                    // Rows come in a fixed order: total range, battery range, fuel level, battery
                    // level.
                    return listOf(createComplexRangeLine(isWarning, rangeThreshold, overallRangeProperty.unit.displayValue),
                        createBatteryRangeLine(isElectricWarning, electricRangeThreshold, electricRangeProperty.unit.displayValue),
                        createComplexLevelLine(fuelType, isLevelLow, level, isWarningLevel),
                        createBatteryLevelLine(isElectricLevelLow, electricLevel, isElectricLevelWarning))
                } else {
                    return emptyList()
                }
            } else {
                return emptyList()
            }
        } else {
            return emptyList()
        }
    }

    /**
     * Differs from createRangeLine only in its test ids and its total-range label.
     */
    private fun createComplexRangeLine(isWarning: Boolean, rangeThreshold: Int,
                                       totalRange: String) =
        JourneyViewVal(
            R.id.journeys_general_totalrange_label to R.id.journeys_general_totalrange_value,
            viewMapper.totalRangeLabel,
            getRangeDisplayValue(isWarning, rangeThreshold, totalRange),
            if (isWarning) JourneyViewValState.WARNING else JourneyViewValState.NORMAL,
            viewMapper.rangeIcon
        )

    /**
     * Battery rows always use the battery drawable and the electric ids and labels, whatever fuel
     * type the caller was given.
     */
    private fun createBatteryRangeLine(isWarning: Boolean, electricRangeThreshold: Int,
                                       electricRange: String) =
        JourneyViewVal(
            R.id.journeys_general_batteryrange_label to R.id.journeys_general_batteryrange_value,
            viewMapper.batteryRangeLabel,
            getRangeDisplayValue(isWarning, electricRangeThreshold, electricRange),
            if (isWarning) JourneyViewValState.WARNING else JourneyViewValState.NORMAL,
            viewMapper.batteryDrawable
        )

    /**
     * The fuel type here is the label type chosen in getOverviewEntries, GAS or COMBUSTION, not
     * the vehicle's own combined type.
     */
    private fun createComplexLevelLine(fuelType: FuelType,
                                       isLevelLow: Boolean,
                                       fuelLevel: Int,
                                       isWarning: Boolean) =
        JourneyViewVal(
            idsForTesting = getFuelLevelIdsByFuelType(fuelType),
            label = getLevelLabel(fuelType),
            value = getLevelDisplayValue(isLevelLow, fuelLevel),
            state = if (isWarning) JourneyViewValState.WARNING else JourneyViewValState.NORMAL,
            icon = getFuelIcon(fuelType)
        )

    private fun createBatteryLevelLine(isLevelLow: Boolean,
                                       electricLevel: Int,
                                       isElectricLevelWarning: Boolean) =
        JourneyViewVal(
            idsForTesting = getFuelLevelIdsByFuelType(FuelType.ELECTRIC),
            label = getLevelLabel(FuelType.ELECTRIC),
            value = getLevelDisplayValue(isLevelLow, electricLevel),
            state = if (isElectricLevelWarning) JourneyViewValState.WARNING else JourneyViewValState.NORMAL,
            icon = viewMapper.batteryDrawable
        )

    /**
     * Builds the rows for one statistics period, START or RESET. The order is distance,
     * electric-only distance, time, electric-only time, average speed, then consumption, and any
     * row whose value converts to null is dropped.
     */
    private fun getTripInfoFromStartReset(status: VehicleStatus, type: TripInfoUtils.TripInfoType)
            : List<JourneyViewVal> {
        // Start & Reset Statistics
        val consumptionByFuelType = mapOf(
            FuelType.COMBUSTION to status.statistics.liquid.consumption.let {
                // Each fuel family picks its start or reset consumption, so the map always holds
                // three entries: COMBUSTION, GAS and ELECTRIC.
                if (type == TripInfoUtils.TripInfoType.START) it.start else it.reset
            },
            FuelType.GAS to status.statistics.gas.consumption.let {
                if (type == TripInfoUtils.TripInfoType.START) it.start else it.reset
            },
            FuelType.ELECTRIC to status.statistics.electric.consumption.let {
                if (type == TripInfoUtils.TripInfoType.START) it.start else it.reset
            },
        )

        val distanceDrivenKey = getFromStartResetIdsForDistanceTraveled(type, false)
        val distanceDriven = TripInfoUtils().getDistanceByTripInfoType(status, vehicleInfoChecker, type)
            .convertDistanceOrSpeedVAToValueWithUnit<DistanceUnit>()
        // A null distance row also suppresses the electric-only distance row below.
        val distanceLine = convertValueWithUnitToViewVal(distanceDrivenKey, distanceDriven,
            viewMapper.distanceTravelledLabel, viewMapper.distanceDrawable)

        // Distance electric only For Hybrids
        val distanceDrivenHybridLine: JourneyViewVal?

        if (distanceLine != null && vehicleInfoChecker.isVehicleHybrid) {
            // Electric-only rows appear only for hybrid vehicles and only when the matching total
            // row exists. The extra true argument selects the electric-only distance.
            val distanceDrivenHybridKey = getFromStartResetIdsForDistanceTraveled(type, true)
            val distanceDrivenHybrid =
                TripInfoUtils().getDistanceByTripInfoType(status, vehicleInfoChecker, type, true)
                    .convertDistanceOrSpeedVAToValueWithUnit<DistanceUnit>()
            distanceDrivenHybridLine = convertValueWithUnitToViewVal(
                distanceDrivenHybridKey, distanceDrivenHybrid,
                viewMapper.electricOnlyLabel, viewMapper.electricDistanceDrawable
            )
        } else {
            distanceDrivenHybridLine = null
        }

        val timeTravelledKey = getFromStartResetIdsForTimeTraveled(type, false)
        // Total time comes from getZeDrivenTimeByTripInfoType applied to the whole driven-time
        // statistics. The electric-only time below reads drivenTime.ze through
        // getDrivenTimeByTripInfoType. Both results are NoUnit attributes formatted as durations.
        val timeTravelled = TripInfoUtils().getZeDrivenTimeByTripInfoType(status.statistics.drivenTime, type)
            .convertDrivenTimeVAToValueWithUnit()
        val timeTravelledLine = convertValueWithUnitToViewVal(timeTravelledKey, timeTravelled,
            viewMapper.timeTravelledLabel, viewMapper.drivingTimeDrawable)

        // Time travelled electric only for Hybrids
        val timeTravelledHybridLine: JourneyViewVal?

        if (timeTravelledLine != null && vehicleInfoChecker.isVehicleHybrid) {
            val timeTravelledHybridKey = getFromStartResetIdsForTimeTraveled(type, true)
            val timeTravelledHybrid = TripInfoUtils().getDrivenTimeByTripInfoType(status.statistics.drivenTime.ze, type)
                .convertDrivenTimeVAToValueWithUnit()
            timeTravelledHybridLine =
                convertValueWithUnitToViewVal(timeTravelledHybridKey, timeTravelledHybrid,
                    viewMapper.electricOnlyLabel, viewMapper.electricDrivingTimeDrawable)
        } else {
            timeTravelledHybridLine = null
        }

        val averageSpeedKey = getFromStartResetIdsForAvgSpeed(type)
        // Average speed is converted to Int first so it can use the same converter as distance,
        // with SpeedUnit as the unit type.
        val averageSpeed = TripInfoUtils().getSpeedByTripInfoType(status.statistics.averageSpeed.convertToIntAttribute(), type)
            .convertDistanceOrSpeedVAToValueWithUnit<SpeedUnit>()
        val averageSpeedLine = convertValueWithUnitToViewVal(averageSpeedKey, averageSpeed,
            viewMapper.averageSpeedLabel, viewMapper.speedometerDrawable)

        // Consumption
        val consumptionLines: List<JourneyViewVal> =
            if (anyConsumptionValidOrNoValue(consumptionByFuelType)) {
                // The gate passes when at least one of the three consumptions is valid with a unit
                // or explicitly has no value. A consumption that fails its own conversion still
                // yields no row.
                when (fuelType) {
                    FuelType.PLUGIN, FuelType.HYBRID, FuelType.FUEL_CELL_PLUGIN -> {
                        // Combined vehicles get up to two consumption rows. PLUGIN and HYBRID keep
                        // COMBUSTION and ELECTRIC and drop GAS, while FUEL_CELL_PLUGIN keeps GAS
                        // and ELECTRIC and drops COMBUSTION. Each row takes its ids, label and
                        // icon from its map key.
                        val consumptionHybridLines = consumptionByFuelType.filterNot { entry ->
                            entry.key == if (fuelType == FuelType.FUEL_CELL_PLUGIN) FuelType.COMBUSTION else FuelType.GAS
                        }.mapNotNull { (key, value) ->
                            convertValueWithUnitToViewVal(
                                getFromStartResetIdsForAvgConsumption(key, type),
                                (value as VehicleAttribute<Double, Enum<*>>).convertConsumptionVAToValueWithUnit(),
                                getConsumptionLabelByFuelType(key),
                                getConsumptionIconByFuelType(key),
                                InfoPopup(
                                    viewMapper.averageConsumptionPopupTitle,
                                    viewMapper.averageConsumptionPopupMessage
                                )
                            )
                        }
                        consumptionHybridLines
                    }
                    FuelType.COMBUSTION, FuelType.GAS, FuelType.ELECTRIC -> {
                        // The map holds every single-source fuel type, so this lookup always finds
                        // an entry. These rows use the generic average-consumption label instead
                        // of a per-fuel one.
                        val consumptionProperty =
                            (consumptionByFuelType[fuelType] as VehicleAttribute<Double, Enum<*>>)
                                .convertConsumptionVAToValueWithUnit()
                        val consumptionKey = getFromStartResetIdsForAvgConsumption(fuelType, type)
                        val infoPopup = InfoPopup(
                            viewMapper.averageConsumptionPopupTitle,
                            viewMapper.averageConsumptionPopupMessage
                        )
                        val consumptionLine =
                            convertValueWithUnitToViewVal(
                                consumptionKey,
                                consumptionProperty,
                                viewMapper.averageConsumptionLabel,
                                getConsumptionIconByFuelType(fuelType),
                                infoPopup
                            )
                        // Yields an empty list when the conversion gave null, so no empty
                        // consumption row is shown.
                        listOfNotNull(consumptionLine)
                    }
                    else -> emptyList()
                }
            } else {
                emptyList()
            }

        // Consumption rows always come after the other rows.
        return listOfNotNull(distanceLine, distanceDrivenHybridLine, timeTravelledLine, timeTravelledHybridLine, averageSpeedLine) + consumptionLines
    }

    /**
     * This screen reports no blocking state for any status.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        return null
    }

    /**
     * Logs each hidden feature, so one rebuild logs once for every disabled section it checks.
     */
    private fun isFeatureEnabled(feature: String): Boolean {
        val featureVisible = featureVisibilityChecker.isFeatureVisible(feature)
        if (!featureVisible) MBLoggerKit.d("Feature $feature disabled by feature toggle")
        return featureVisible
    }

    /**
     * Returns null for an unspecified distance unit, which makes both fill helpers return no rows.
     * Electric ranges use much lower thresholds: 1 mile or 2 km, against 30 miles or 50 km for
     * fuel.
     */
    private fun getRangeThreshold(fuelType: FuelType) =
        when (UnitProvider.distanceUnit) {
            DistanceUnit.MILES -> if (FuelType.ELECTRIC != fuelType) 30 else 1
            DistanceUnit.KILOMETERS -> if (FuelType.ELECTRIC != fuelType) 50 else 2
            DistanceUnit.UNSPECIFIED_DISTANCE_UNIT -> null
        }

    /**
     * Only ELECTRIC gets the battery icon. Every other type, including the combined ones, shows
     * the gas icon.
     */
    private fun getFuelIcon(fuelType: FuelType) =
        when (fuelType) {
            FuelType.ELECTRIC -> viewMapper.batteryDrawable
            FuelType.COMBUSTION,
            FuelType.GAS,
            FuelType.FUEL_CELL_PLUGIN,
            FuelType.PLUGIN,
            FuelType.HYBRID -> viewMapper.gasDrawable
        }

    /**
     * COMBUSTION, PLUGIN and HYBRID get the liquid label, GAS and FUEL_CELL_PLUGIN the gas label,
     * and ELECTRIC the electric label. getConsumptionLabelByFuelType and getFuelLevelIdsByFuelType
     * group the types the same way.
     */
    private fun getLevelLabel(fuelType: FuelType) =
        when(fuelType) {
            FuelType.PLUGIN, FuelType.HYBRID, FuelType.COMBUSTION -> viewMapper.liquidLevelLabel
            FuelType.GAS, FuelType.FUEL_CELL_PLUGIN -> viewMapper.gasLevelLabel
            FuelType.ELECTRIC -> viewMapper.electricLevelLabel
        }

    private fun getConsumptionLabelByFuelType(fuelType: FuelType) =
        when (fuelType) {
            FuelType.COMBUSTION, FuelType.HYBRID, FuelType.PLUGIN -> viewMapper.consumptionLiquidLabel
            FuelType.GAS, FuelType.FUEL_CELL_PLUGIN -> viewMapper.consumptionGasLabel
            FuelType.ELECTRIC -> viewMapper.consumptionElectricLabel
        }

    /**
     * Takes a nullable type. Null and every non-electric type get the general consumption icon.
     */
    private fun getConsumptionIconByFuelType(fuelType: FuelType?) =
        when (fuelType) {
            FuelType.ELECTRIC -> viewMapper.consumptionElectricDrawable
            else -> viewMapper.consumptionDrawable
        }

    /**
     * Returns false only for an empty map, or when no entry is valid with a unit and none is
     * marked as having no value.
     */
    private fun anyConsumptionValidOrNoValue(
        consumptions: Map<FuelType, VehicleAttribute<Double, *>>
    ) = if (consumptions.isEmpty()) {
        false
    } else {
        consumptions.any { (it.value.isValid && it.value.unit != null) || it.value.isNoValue }
    }

    /**
     * A low level shows the low label instead of the number. Other levels are formatted with the
     * current ratio unit.
     */
    private fun getLevelDisplayValue(isLevelLow: Boolean, level: Int): String {
        return if (isLevelLow) {
            viewMapper.lowLabel
        } else
            viewMapper.stringify(level.toString(), UnitProvider.ratioUnit)
    }

    /**
     * Below the threshold, the row shows a less-than text built from the threshold, not from the
     * actual range, in the current distance unit.
     */
    private fun getRangeDisplayValue(isWarning: Boolean, rangeThreshold: Int,
                                     totalRange: String): String =
        if (isWarning) {
            viewMapper.getLessThen(rangeThreshold, UnitProvider.distanceUnit)
        } else {
            viewMapper.stringify(totalRange, UnitProvider.distanceUnit)
        }

    /**
     * Resolves the fuel type once. After a non-null result, later updates keep it. A null result
     * is retried on the next status update.
     */
    private fun updateFuelType() {
        if (fuelType == null) {
            fuelType = vehicleInfoChecker.getVehicleFuelType()
        }
    }

    /**
     * A null value yields a null row, which callers drop with let or listOfNotNull. Only the
     * consumption rows pass an infoPopup.
     */
    private fun convertValueWithUnitToViewVal(idsForTesting: Pair<Int, Int>,
                                              prop: ValueWithUnit?,
                                              labelRes: Int,
                                              icon: Int,
                                              infoPopup: InfoPopup? = null) =
        prop?.let {
            JourneyViewVal(
                idsForTesting,
                viewMapper.getLabel(labelRes),
                viewMapper.stringify(it),
                it.mapViewState(),
                icon,
                infoPopup
            )
        }

    // Valid values become ValidNoUnit for NoUnit attributes and ValidWithUnit when a unit is present.
    private inline fun <V : Any, reified U : Enum<*>> VehicleAttribute<V, U>.toVehicleProperty(): VehicleProperty<V, U> =
        if (isValid) {
            // Detects NoUnit through the reified unit type. A valid attribute with no value, or
            // with a non-NoUnit type but no unit, becomes Invalid rather than NoValue.
            if (value != null && U::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(value!!)
            } else if (value != null && unit != null) {
                VehicleProperty.ValidWithUnit(value!!, unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (isNoValue) {
            // NoValue is kept apart from Invalid so the converters can show a no-value
            // placeholder, while Invalid drops the row.
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }

    /**
     * The shown text comes from the unit's localisedDisplayValue, paired with its displayUnit.
     * NoValue maps to the view mapper's placeholder, and Invalid or ValidNoUnit give null.
     */
    private inline fun <reified T : Enum<*>> VehicleAttribute<Int, T>.convertDistanceOrSpeedVAToValueWithUnit(): ValueWithUnit? {
            return toVehicleProperty()
                .let { vp ->
                    when(vp) {
                        is VehicleProperty.ValidWithUnit -> ValueWithUnit(vp.unit.localisedDisplayValue(), vp.unit.displayUnit)
                        is VehicleProperty.NoValue -> viewMapper.mapToNoValueWithUnit()
                        else -> null
                    }
                }
    }

    /**
     * NoUnit attributes become ValidNoUnit, so a valid driven time is formatted as a duration by
     * the view mapper and paired with MyCarNoUnit. Any other result gives null unless it is
     * NoValue.
     */
    private fun VehicleAttribute<Int, NoUnit>.convertDrivenTimeVAToValueWithUnit(): ValueWithUnit? {
        return toVehicleProperty()
            .let { vp ->
                when(vp) {
                    is VehicleProperty.ValidNoUnit -> ValueWithUnit(viewMapper.mapToDurationDisplayValue(vp.value), MyCarNoUnit)
                    is VehicleProperty.NoValue -> viewMapper.mapToNoValueWithUnit()
                    else -> null
                }
            }
    }

    /**
     * Uses the same mapping as the distance converter, but for Double-valued consumption
     * attributes.
     */
    private inline fun <reified T : Enum<*>> VehicleAttribute<Double, T>.convertConsumptionVAToValueWithUnit(): ValueWithUnit? {
        return toVehicleProperty()
            .let { vp ->
                when(vp) {
                    is VehicleProperty.ValidWithUnit -> ValueWithUnit(vp.unit.localisedDisplayValue(), vp.unit.displayUnit)
                    is VehicleProperty.NoValue -> viewMapper.mapToNoValueWithUnit()
                    else -> null
                }
            }
    }

    /**
     * Warning takes precedence over no value. A value that is neither gets the normal state.
     */
    private fun ValueWithUnit.mapViewState() : JourneyViewValState {
        return if (this.isWarningValue) {
            JourneyViewValState.WARNING
        } else if (this.isNoValue) {
            JourneyViewValState.UNKNOWN
        } else {
            JourneyViewValState.NORMAL
        }
    }

    /**
     * Each pair holds the label id first and the value id second, and is used as idsForTesting on
     * the row.
     */
    private fun getFuelLevelIdsByFuelType(fuelType: FuelType): Pair<Int, Int> {
        return when (fuelType) {
            FuelType.PLUGIN, FuelType.HYBRID, FuelType.COMBUSTION -> R.id.journeys_general_liquidlevel_label to R.id.journeys_general_liquidlevel_value
            FuelType.GAS, FuelType.FUEL_CELL_PLUGIN -> R.id.journeys_general_gaslevel_label to R.id.journeys_general_gaslevel_value
            FuelType.ELECTRIC -> R.id.journeys_general_electriclevel_label to R.id.journeys_general_electriclevel_value
        }
    }

    /**
     * Chooses among four id pairs, by statistics period and by whether the row is the
     * electric-only variant.
     */
    private fun getFromStartResetIdsForDistanceTraveled(tripInfoType: TripInfoUtils.TripInfoType,
                                                        electricOnly: Boolean) =
        if (electricOnly) {
            when (tripInfoType) {
                TripInfoUtils.TripInfoType.START -> R.id.journeys_fromstart_distancetraveled_electriconly_label to R.id.journeys_fromstart_distancetraveled_electriconly_value
                TripInfoUtils.TripInfoType.RESET -> R.id.journeys_fromreset_distancetraveled_electriconly_label to R.id.journeys_fromreset_distancetraveled_electriconly_value
            }
        } else {
            when (tripInfoType) {
                TripInfoUtils.TripInfoType.START -> R.id.journeys_fromstart_distancetraveled_label to R.id.journeys_fromstart_distancetraveled_value
                TripInfoUtils.TripInfoType.RESET -> R.id.journeys_fromreset_distancetraveled_label to R.id.journeys_fromreset_distancetraveled_value
            }
        }


    /**
     * Uses the same four-way choice as the distance ids, for the time rows.
     */
    private fun getFromStartResetIdsForTimeTraveled(tripInfoType: TripInfoUtils.TripInfoType,
                                                    electricOnly: Boolean) =
        if (electricOnly) {
            when (tripInfoType) {
                TripInfoUtils.TripInfoType.START -> R.id.journeys_fromstart_timetraveled_electriconly_label to R.id.journeys_fromstart_timetraveled_electriconly_value
                TripInfoUtils.TripInfoType.RESET -> R.id.journeys_fromreset_timetraveled_electriconly_label to R.id.journeys_fromreset_timetraveled_electriconly_value
            }
        } else {
            when (tripInfoType) {
                TripInfoUtils.TripInfoType.START -> R.id.journeys_fromstart_timetraveled_label to R.id.journeys_fromstart_timetraveled_value
                TripInfoUtils.TripInfoType.RESET -> R.id.journeys_fromreset_timetraveled_label to R.id.journeys_fromreset_timetraveled_value
            }
        }

    /**
     * Average speed has no electric-only variant, so only the period chooses the pair.
     */
    private fun getFromStartResetIdsForAvgSpeed(tripInfoType: TripInfoUtils.TripInfoType) =
        when (tripInfoType) {
            TripInfoUtils.TripInfoType.START -> R.id.journeys_fromstart_averagespeed_label to R.id.journeys_fromstart_averagespeed_value
            TripInfoUtils.TripInfoType.RESET -> R.id.journeys_fromreset_averagespeed_label to R.id.journeys_fromreset_averagespeed_value
        }

    /**
     * A null fuel type falls to the else branch and gets unknownFuelTypeId for both ids.
     */
    private fun getFromStartResetIdsForAvgConsumption(fuelType: FuelType?, tripInfoType: TripInfoUtils.TripInfoType) =
        when (fuelType) {
            FuelType.PLUGIN, FuelType.HYBRID, FuelType.COMBUSTION ->
                when (tripInfoType) {
                    TripInfoUtils.TripInfoType.START -> R.id.journeys_fromstart_averageconsumption_liquid_label to R.id.journeys_fromstart_averageconsumption_liquid_value
                    TripInfoUtils.TripInfoType.RESET -> R.id.journeys_fromreset_averageconsumption_liquid_label to R.id.journeys_fromreset_averageconsumption_liquid_value
                }
            FuelType.GAS, FuelType.FUEL_CELL_PLUGIN ->
                when (tripInfoType) {
                    TripInfoUtils.TripInfoType.START -> R.id.journeys_fromstart_averageconsumption_gas_label to R.id.journeys_fromstart_averageconsumption_gas_value
                    TripInfoUtils.TripInfoType.RESET -> R.id.journeys_fromreset_averageconsumption_gas_label to R.id.journeys_fromreset_averageconsumption_gas_value
                }
            FuelType.ELECTRIC ->
                when (tripInfoType) {
                    TripInfoUtils.TripInfoType.START -> R.id.journeys_fromstart_averageconsumption_electric_label to R.id.journeys_fromstart_averageconsumption_electric_value
                    TripInfoUtils.TripInfoType.RESET -> R.id.journeys_fromreset_averageconsumption_electric_label to R.id.journeys_fromreset_averageconsumption_electric_value
                }
            else -> {
                unknownFuelTypeId to unknownFuelTypeId
            }
        }

    /**
     * The five keys are registered and unregistered together. The range, mileage, from-start and
     * from-reset keys are also checked in getViewState to gate their sections.
     */
    companion object {
        private const val FEATURE_KEY_FROM_START = "ris-mycar-fromstart"
        private const val FEATURE_KEY_FROM_RESET = "ris-mycar-fromreset"
        private const val FEATURE_KEY_TOTAL_MILEAGE = "ris-mycar-mileage"
        private const val FEATURE_KEY_RANGE = "ris-mycar-range"
        private const val FEATURE_KEY_JOURNIES = "ris-mycar-journey"
    }
}
