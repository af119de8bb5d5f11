/*
 * Builds the total-mileage row of the journeys sheet from an odometer VehicleProperty, or returns
 * null when the row should not appear. createMileageEntry first checks the mileage feature toggle,
 * then converts the property to a ValueWithUnit, then turns that into a JourneyViewVal with a
 * label, formatted value, state and icon taken from JourneysViewMapper. A toggle that is off or an
 * unsupported property variant both result in no entry.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * VM->UI converter for Mileage entry in Journey sheet,
 * NB we check for feature visibility before creating the entry.
 */
class MileageViewValFactory(
    val viewMapper: JourneysViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker
) {

    /**
     * Returns null, after logging the skip, when the toggle is off. It also returns null for any
     * property variant other than ValidWithUnit and NoValue.
     */
    fun createMileageEntry(odoProperty: VehicleProperty<Int, DistanceUnit>): JourneyViewVal? {
        if (featureVisibilityChecker.isFeatureVisible("ris-mycar-mileage")) {
            // The id pair tags the label and value views for tests. The label is passed as an id
            // here and resolved later through getLabel.
            return convertValueWithUnitToViewVal(
                R.id.journeys_general_totalmileage_label to R.id.journeys_general_totalmileage_value,
                convertDistanceOrSpeedVAToValueWithUnit(odoProperty),
                viewMapper.getTotalMileageLabel(),
                viewMapper.getMileageDrawable()
            )
        } else MyStarLogger.i("Skipping mileage entry as feature toggle is off")
        return null
    }

    private fun convertDistanceOrSpeedVAToValueWithUnit(
        odoProperty: VehicleProperty<Int,
            DistanceUnit>): ValueWithUnit? {
        // ValidWithUnit shows the unit's localised display value and its display unit. NoValue
        // maps to the mapper's placeholder. Any other variant gives null, which hides the row.
        return when (odoProperty) {
            is VehicleProperty.ValidWithUnit -> ValueWithUnit(
                value = odoProperty.unit.localisedDisplayValue(),
                unitType = odoProperty.unit.displayUnit)
            is VehicleProperty.NoValue -> viewMapper.mapToNoValueWithUnit()
            else -> null
        }
    }

    private fun convertValueWithUnitToViewVal(
        idsForTesting: Pair<Int, Int>,
        prop: ValueWithUnit?,
        labelRes: Int,
        icon: Int,
        infoPopup: InfoPopupData? = null
    ): JourneyViewVal? {
        // A null prop short-circuits to null, so no row is built without a value.
        return prop?.let {
            JourneyViewVal(idsForTesting,
                viewMapper.getLabel(labelRes),
                displayValue = viewMapper.stringify(prop),
                state = mapViewState(prop),
                icon = icon,
                infoPopup = infoPopup
            )
        }
    }

    /**
     * Warning takes priority over no-value when both flags are set. The placeholder from
     * mapToNoValueWithUnit maps to UNKNOWN.
     */
    private fun mapViewState(prop: ValueWithUnit): JourneyViewValState = when {
        prop.isWarningValue -> JourneyViewValState.WARNING
        prop.isNoValue -> JourneyViewValState.UNKNOWN
        else -> JourneyViewValState.NORMAL
    }
}
