/*
 * Holds the eco tile's stateless checks and formatting. These cover which activated service IDs
 * make the tile eligible, which remote feature-key combinations turn it on, and how the vehicle's
 * eco score becomes display text.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.shared.extension.mapToUnit
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

class EcoDisplayWidgetHelper {
    fun isServiceActive(carStatus: CarStatus): Boolean {

        carStatus.apply {
            // A null serviceIdStatus or a null list becomes an empty list, so both checks below
            // return false instead of failing.
            val activatedServiceIds = serviceIdStatus?.activatedServiceIds ?: emptyList()

            val hasEcoServiceActive =
                activatedServiceIds.containsAnyOf(631)

            val hasEcoHomeOrEcoServiceActive =
                activatedServiceIds.containsAnyOf(21, 505, 631)

            // True when any of 21, 505 or 631 is activated. For example, [505] gives true and []
            // gives false.
            return hasEcoServiceActive || hasEcoHomeOrEcoServiceActive
        }
    }

    fun isFeatureToggleOn(launchDarklyRepository: LaunchDarklyRepository): Boolean {
        // Each call pairs "ris-mycar-eco" with either "ris-mycar-eco2" or "ris-mycar-eco3", and
        // either call returning true is enough.
        val featureToggle1ActiveState = launchDarklyRepository.checkKeys(LaunchDarklyRepository.AllOf("ris-mycar-eco", "ris-mycar-eco2"))
        val featureToggle2ActiveState = launchDarklyRepository.checkKeys(LaunchDarklyRepository.AllOf("ris-mycar-eco", "ris-mycar-eco3"))
        return featureToggle1ActiveState || featureToggle2ActiveState
    }

    fun evaluateWidgetContent(status: VehicleStatus, viewMapper: WidgetViewMapper): WidgetContent {
        // When mapToUnit yields null, the mapper's placeholder string is used. Otherwise the
        // mapper combines the localised value with its display unit.
        val value = status.ecoScore.mapToUnit()?.let {
            viewMapper.mapValueWithUnit(it.localisedDisplayValue(), it.displayUnit)
        } ?: viewMapper.placeholderString()
        return WidgetContent(value, false)
    }
}
