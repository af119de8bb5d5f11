/*
 * Maps a fuel type to a new overview creator and lets that creator turn a vehicle status into
 * journey rows. A creator is built on every call and not kept. Each one shares the factory's
 * mapper, visibility checker and mileage factory, and the plug-in, hybrid and fuel cell creators
 * also get the special car conditions checker.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.overview

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.screen.leafpage.journeys.MileageViewValFactory
import com.ixtatia.mycar.screen.leafpage.journeys.overview.common.CombustionOverviewCreator
import com.ixtatia.mycar.screen.leafpage.journeys.overview.common.ElectricOverviewCreator
import com.ixtatia.mycar.screen.leafpage.journeys.overview.common.GasOverviewCreator
import com.ixtatia.mycar.screen.leafpage.journeys.overview.complex.FuelCellOverviewCreator
import com.ixtatia.mycar.screen.leafpage.journeys.overview.complex.PluginHybridOverviewCreator
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.SpecialCarConditionsChecker

/**
 * Picks the overview creator of the vehicle's fuel type (plug-in and other hybrids share one) and
 * returns its rows; an unknown fuel type has no overview.
 */
class JourneyOverviewCreatorFactory(
    private val viewMapper: JourneysViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val specialCarConditionsChecker: SpecialCarConditionsChecker,
    private val mileageViewValFactory: MileageViewValFactory
) {

    /**
     * An UNKNOWN fuel type gives no creator, and orEmpty turns that into an empty list, so the
     * result is never null.
     */
    fun createOverviewEntries(vehicleStatus: VehicleStatus, fuelType: FuelType): List<JourneyViewVal> =
        createOverviewCreator(fuelType)?.generateJourneyViewValList(vehicleStatus).orEmpty()

    /**
     * The when has no else branch, so a new fuel type does not compile until it is given a branch
     * here.
     */
    private fun createOverviewCreator(fuelType: FuelType): BaseOverviewCreator? = when (fuelType) {
        FuelType.COMBUSTION -> CombustionOverviewCreator(viewMapper, featureVisibilityChecker, mileageViewValFactory)
        FuelType.ELECTRIC -> ElectricOverviewCreator(viewMapper, featureVisibilityChecker, mileageViewValFactory)
        FuelType.GAS -> GasOverviewCreator(viewMapper, featureVisibilityChecker, mileageViewValFactory)
        // PLUGIN and HYBRID are built the same way, with the same four collaborators.
        FuelType.PLUGIN, FuelType.HYBRID ->
            PluginHybridOverviewCreator(viewMapper, featureVisibilityChecker, specialCarConditionsChecker, mileageViewValFactory)
        FuelType.FUEL_CELL ->
            FuelCellOverviewCreator(viewMapper, featureVisibilityChecker, specialCarConditionsChecker, mileageViewValFactory)
        FuelType.UNKNOWN -> null
    }
}
