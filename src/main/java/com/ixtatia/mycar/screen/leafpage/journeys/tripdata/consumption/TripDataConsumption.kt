/*
 * Turns a vehicle status snapshot into the trip consumption rows for the journeys screen, one row
 * for each fuel source that fits the car's drive type. The public entry point first collects the
 * combustion, gas and electric consumption attributes for either the trip start or the reset
 * counter. It checks that at least one of them can be displayed, then branches on the fuel type
 * into a single-row builder or a multi-row builder. Each row is converted through the conversion
 * tools with test ids, a label, an icon and an optional info popup. The combustion popup depends
 * on the selected car's segment and on a threshold check, and any row whose conversion yields null
 * is dropped.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.tripdata.consumption

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataConversionTools
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataIdGenerator
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.mycar.screen.shared.util.TripInfoUtils
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleSegment
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.SpecialCarConditionsChecker

/**
 * Provides functionality related to trip consumption. Produces views.
 */
class TripDataConsumption(
    private val conversionTools: TripDataConversionTools,
    private val viewMapper: JourneysViewMapper,
    private val testingIdGenerator: TripDataIdGenerator,
    private val tripInfoUtils: TripInfoUtils,
    private val specialCarConditionsChecker: SpecialCarConditionsChecker,
    private val infoPopupCreator: TripDataConsumptionInfoPopupCreator
) {

    /**
     * Returns up to 2 [JourneyViewVal] depending on the available data.
     *
     * If no consumption is valid with a unit or without value, it returns an empty list.
     *
     * When [fuelType] is [FuelType.COMBUSTION], [FuelType.GAS] or [FuelType.ELECTRIC]:
     * - it returns a [JourneyViewVal] object with liquid (for [FuelType.COMBUSTION]),
     * gas (for [FuelType.GAS]) or electric (for [FuelType.ELECTRIC]) average consumption value,
     * icon, localized title and unit
     *
     * When [fuelType] is [FuelType.HYBRID] or [FuelType.PLUGIN]:
     * - it returns a [JourneyViewVal] object with liquid consumption value,
     *      icon, localized title and unit
     * - and (if the vehicle is not a CAR_WITH_LOW_CAPACITY_BATTERY)
     *      a [JourneyViewVal] object with electric consumption value,
     *      icon, localized title and unit
     *
     * When [fuelType] is [FuelType.FUEL_CELL]:
     * - it returns a [JourneyViewVal] object with gas consumption value,
     *      icon, localized title and unit
     * - and (if the vehicle is not a CAR_WITH_LOW_CAPACITY_BATTERY)
     *      a [JourneyViewVal] object with electric consumption value,
     *      icon, localized title and unit
     *
     * When [fuelType] is other it returns empty list
     *
     * [startOrReset] should correspond to the entity for which the consumption should be created
     * (start or reset).
     */
    fun getConsumptionRelatedLines(
        fuelType: FuelType?,
        status: VehicleStatus,
        startOrReset: TripInfoUtils.TripInfoType
    ): List<JourneyViewVal> {
        // The map holds the same three source types, COMBUSTION, GAS and ELECTRIC, whatever
        // fuelType is; the builders below pick their entries from it.
        val consumptionMap = getConsumptions(status, startOrReset)
        // Guards the whole result: if no attribute is valid with a unit or explicitly no-value,
        // nothing is shown, even for a supported fuel type.
        return if (anyConsumptionValidOrNoValue(consumptionMap)) {
            when (fuelType) {
                // Single-source cars get at most one row, looked up in the map directly by their
                // own fuel type.
                FuelType.ELECTRIC, FuelType.GAS, FuelType.COMBUSTION ->
                    getConsumptionLinesForSingleFuelSource(
                        consumptionMap,
                        fuelType,
                        startOrReset
                    )
                // Mixed drive types have no key of their own in the map, so the multi-source
                // builder works out which source entries to keep.
                FuelType.HYBRID, FuelType.PLUGIN, FuelType.FUEL_CELL ->
                    getConsumptionLinesForMultipleFuelSources(
                        consumptionMap,
                        fuelType,
                        startOrReset
                    )
                else -> emptyList()
            }
        } else {
            emptyList()
        }
    }

    /**
     * For each of the three sources, picks the start attribute when startOrReset is START and the
     * reset attribute for any other trip info type. The result is cast to one common attribute
     * type so that all entries can be handled alike.
     */
    private fun getConsumptions(
        vehicleStatus: VehicleStatus,
        startOrReset: TripInfoUtils.TripInfoType
    ): Map<FuelType, VehicleAttribute<Double, Enum<*>>> {
        return mapOf(
            FuelType.COMBUSTION to with(vehicleStatus.statistics.liquid.consumption) {
                if (startOrReset == TripInfoUtils.TripInfoType.START) {
                    start
                } else {
                    reset
                }
            },
            FuelType.GAS to with(vehicleStatus.statistics.gas.consumption) {
                if (startOrReset == TripInfoUtils.TripInfoType.START) {
                    start
                } else {
                    reset
                }
            },
            FuelType.ELECTRIC to
                with(vehicleStatus.statistics.electric.consumption) {
                    if (startOrReset == TripInfoUtils.TripInfoType.START) {
                        start
                    } else {
                        reset
                    }
                }
        ) as Map<FuelType, VehicleAttribute<Double, Enum<*>>>
    }

    /**
     * Builds the row for one fuel source with the generic average-consumption label; listOfNotNull
     * gives an empty list if the conversion returns null.
     */
    private fun getConsumptionLinesForSingleFuelSource(
        consumptions: Map<FuelType, VehicleAttribute<Double, Enum<*>>>,
        fuelType: FuelType,
        startOrReset: TripInfoUtils.TripInfoType
    ): List<JourneyViewVal> {
        return listOfNotNull(
            conversionTools.convertValueWithUnitToViewVal(
                idsForTesting = testingIdGenerator.getFromStartResetIdsForAvgConsumption(
                    fuelType = fuelType,
                    tripInfoType = startOrReset
                ),
                prop =
                (consumptions[fuelType] as VehicleAttribute<Double, Enum<*>>).toVehicleProperty().mapToUiModel(),
                labelRes = viewMapper.getAverageConsumptionLabel(),
                icon = getConsumptionIconByFuelType(fuelType),
                infoPopup = when (fuelType) {
                    // Electric rows always carry the electric info popup, with no threshold check.
                    FuelType.ELECTRIC -> infoPopupCreator.getElectricInfoPopup()
                    FuelType.COMBUSTION -> {
                        // AMG cars are passed to the threshold check as a separate case; if no car
                        // is selected, the safe call yields null and the car counts as not AMG.
                        val isAmgInfoPopupRequired =
                            infoPopupCreator.myCarProvider.selectedCar?.vehicleSegment ==
                                VehicleSegment.AMG
                        val consumption = consumptions[FuelType.COMBUSTION] as VehicleAttribute<Double, Enum<*>>
                        // Only a valid value with a unit is compared against the threshold;
                        // invalid or no-value attributes are checked as 0.0.
                        val consumptionValue =
                            (consumption.toVehicleProperty() as? VehicleProperty.ValidWithUnit)
                                ?.value?.toDouble() ?: 0.0
                        // The combustion row gets the popup only when the threshold check passes;
                        // otherwise it has no popup at all, while gas rows always get this popup.
                        if (infoPopupCreator.isConsumptionThresholdExceeded(
                                consumptionValue,
                                isAmgInfoPopupRequired
                            )
                        ) {
                            infoPopupCreator.getOtherInfoPopup()
                        } else {
                            null
                        }
                    }
                    else -> infoPopupCreator.getOtherInfoPopup()
                }
            )
        )
    }

    /**
     * Builds one row for each remaining source for hybrid, plugin and fuel cell cars, each with
     * its own source-specific label instead of the average label.
     */
    private fun getConsumptionLinesForMultipleFuelSources(
        consumptions: Map<FuelType, VehicleAttribute<Double, Enum<*>>>,
        fuelType: FuelType,
        startOrReset: TripInfoUtils.TripInfoType
    ): List<JourneyViewVal> {

        // Drops the source that does not belong to this drive type: fuel cell cars lose
        // COMBUSTION, and hybrid and plugin cars lose GAS. Example: HYBRID starts from COMBUSTION,
        // GAS and ELECTRIC and keeps COMBUSTION and ELECTRIC.
        val consumptionWithoutFuelTypeHeldAsMainFuelSource = consumptions.filterNot { it.key ==
            when (fuelType) {
                FuelType.FUEL_CELL -> FuelType.COMBUSTION
                else -> FuelType.GAS
            } }

        // The electric entry is also removed when the car has a low capacity battery. A HYBRID
        // with such a battery then ends with only the COMBUSTION row, and a FUEL_CELL car with one
        // ends with only GAS.
        val validConsumptions = consumptionWithoutFuelTypeHeldAsMainFuelSource
            .filterNot { it.key == FuelType.ELECTRIC && specialCarConditionsChecker.isCarWithLowCapacityBattery() }
        // mapOf keeps insertion order, so the liquid or gas row comes before the electric row.
        // mapNotNull drops entries whose conversion returns null, so fewer rows than kept sources
        // can come back.
        return validConsumptions.mapNotNull {
            val consumption =
                conversionTools.convertValueWithUnitToViewVal(
                    idsForTesting = testingIdGenerator
                        .getFromStartResetIdsForAvgConsumption(
                            fuelType = it.key,
                            tripInfoType = startOrReset
                        ),
                    prop =
                    (it.value as VehicleAttribute<Double, Enum<*>>).toVehicleProperty().mapToUiModel(),
                    labelRes = getConsumptionLabelByFuelType(it.key),
                    icon = getConsumptionIconByFuelType(it.key),
                    infoPopup = when (it.key) {
                        FuelType.ELECTRIC -> infoPopupCreator.getElectricInfoPopup()
                        // Same popup rule as the single-source builder: the result depends on the
                        // AMG flag and on the valid consumption value of this entry.
                        FuelType.COMBUSTION -> {
                            val isAmgInfoPopupRequired =
                                infoPopupCreator.myCarProvider.selectedCar?.vehicleSegment ==
                                    VehicleSegment.AMG
                            val consumption = it.value as VehicleAttribute<Double, Enum<*>>
                            val consumptionValue =
                                (consumption.toVehicleProperty() as? VehicleProperty.ValidWithUnit)
                                    ?.value?.toDouble() ?: 0.0
                            if (infoPopupCreator.isConsumptionThresholdExceeded(
                                    consumptionValue,
                                    isAmgInfoPopupRequired
                                )
                            ) {
                                infoPopupCreator.getOtherInfoPopup()
                            } else {
                                null
                            }
                        }
                        else -> infoPopupCreator.getOtherInfoPopup()
                    }
                )
            consumption
        }
    }

    /**
     * The when has no else branch, so every FuelType constant must be listed and a new constant
     * needs a label here. Hybrid, plugin and unknown map to the liquid label, and fuel cell maps
     * to the gas label.
     */
    private fun getConsumptionLabelByFuelType(fuelType: FuelType): Int =
        when (fuelType) {
            FuelType.COMBUSTION, FuelType.UNKNOWN, FuelType.PLUGIN, FuelType.HYBRID ->
                viewMapper.getConsumptionLiquidLabel()
            FuelType.GAS, FuelType.FUEL_CELL -> viewMapper.getConsumptionGasLabel()
            FuelType.ELECTRIC -> viewMapper.getConsumptionElectricLabel()
        }

    /**
     * Only ELECTRIC gets its own drawable; every other type shares the generic consumption icon.
     */
    private fun getConsumptionIconByFuelType(fuelType: FuelType): Int =
        when (fuelType) {
            FuelType.ELECTRIC -> viewMapper.getConsumptionElectricDrawable()
            else -> viewMapper.getConsumptionDrawable()
        }

    /**
     * Returns true when at least one attribute is valid with a non-null unit or carries the
     * no-value marker; a valid attribute without a unit does not count. For example, combustion
     * invalid, gas invalid and electric no-value gives true.
     */
    private fun anyConsumptionValidOrNoValue(
        consumptionsByFuelType: Map<FuelType, VehicleAttribute<Double, Enum<*>>>
    ): Boolean =
        if (consumptionsByFuelType.isEmpty()) {
            false
        } else {
            consumptionsByFuelType
                .any { (it.value.isValid && it.value.unit != null) || it.value.isNoValue }
        }

    /**
     * Maps the attribute to a valid (with or without unit), no-value or invalid property.
     */
    private inline fun <reified U : Enum<*>> VehicleAttribute<Double, U>.toVehicleProperty(): VehicleProperty<Double, U> =
        when {
            // U is reified, so the unit type is checked at the call site. The attributes in this
            // class are typed with Enum<*>, so U::class is Enum rather than NoUnit, and a valid
            // attribute with both value and unit becomes ValidWithUnit.
            isValid -> when {
                value != null && U::class == NoUnit::class -> VehicleProperty.ValidNoUnit(value!!)
                value != null && unit != null -> VehicleProperty.ValidWithUnit(value!!, unit!!)
                else -> VehicleProperty.Invalid()
            }
            // No-value is checked only after isValid, so an attribute flagged both valid and
            // no-value is handled as valid.
            isNoValue -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }

    /**
     * Maps a valid property with unit to its localised display value, a no-value property to the
     * no-value placeholder and anything else to null.
     */
    private fun VehicleProperty<Double, *>.mapToUiModel(): ValueWithUnit? =
        when (this) {
            is VehicleProperty.ValidWithUnit ->
                ValueWithUnit(unit.localisedDisplayValue(), unit.displayUnit)
            is VehicleProperty.NoValue -> conversionTools.viewMapper.mapToNoValueWithUnit()
            else -> null
        }
}
