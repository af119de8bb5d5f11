/*
 * Decides whether trip data may be shown, from the active service ids, a feature flag and the
 * validity of the vehicle's distance data. isAvailable combines the three signals. isStateInvalid
 * inspects the distance since reset and since start, then the odometer and total range. Each
 * distance value is converted to a VehicleProperty, and only the Invalid case counts against the
 * vehicle.
 */
package com.ixtatia.mycar.screen.leafpage.tripdata

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.screen.shared.util.DistanceUtils
import com.ixtatia.mycar.shared.extension.distanceFromReset
import com.ixtatia.mycar.shared.extension.distanceFromStart
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class TripDataHelper(
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val mHelper: MHelper,
) {
    /**
     * A null service id list is treated as empty, so both service checks become false and the
     * result is false.
     */
    fun isAvailable(vehicleStatus: VehicleStatus, activeServiceIds: List<Int>?, tag: String): Boolean {
        val serviceIds = activeServiceIds ?: emptyList()
        val flagActive = activeFeatureFlagsManager.isFeatureActive("ris-mystar-trip-data")

        // The consumption id alone is enough when the flag is on, whatever the state.
        val consumptionServiceActive = serviceIds.containsAnyOf(intArrayOf(732))
        // Either of these two ids counts as the journeys service being active.
        val journeysServiceActive = serviceIds.containsAnyOf(intArrayOf(21, 505))
        val isJourneyAnyValid = !isStateInvalid(vehicleStatus)
        mHelper.mlw(consumptionServiceActive || journeysServiceActive, flagActive, isJourneyAnyValid, tag)
        MyStarLogger.d(
            "IndividualConsumptionWidget Visibility:" +
                "consumptionServiceActive: $consumptionServiceActive" +
                " journeysServiceActive: $journeysServiceActive," +
                "journeysStateValid: $isJourneyAnyValid," +
                "featureToggleOn $flagActive"
        )
        // Example: flag on, journeys active, state invalid, consumption inactive gives false.
        // Turning consumption on makes it true. With the flag off the result is always false.
        return flagActive && (
            (journeysServiceActive && isJourneyAnyValid) || consumptionServiceActive
            )
    }

    /**
     * The state is invalid only when the distance from reset, the distance from start
     * and the odometer are all invalid and no total range is known.
     */
    fun isStateInvalid(status: VehicleStatus): Boolean {
        // The && short-circuits, so the from-start check runs only when the from-reset value is
        // already invalid.
        if (isInfoFromResetInvalid(status) && isInfoFromStartInvalid(status)) {
            // The odometer counts as invalid in two cases: when it is valid but has no value or
            // unit, or when it is neither valid nor no-value. A NoValue odometer is not invalid,
            // so the method returns false.
            val odo = status.vehicle.odo
            val odoProperty: VehicleProperty<Int, DistanceUnit> = when {
                odo.isValid() -> when {
                    odo.value != null && DistanceUnit::class == NoUnit::class ->
                        VehicleProperty.ValidNoUnit(odo.value!!)
                    odo.value != null && odo.unit != null ->
                        VehicleProperty.ValidWithUnit(odo.value!!, odo.unit!!)
                    else -> VehicleProperty.Invalid()
                }
                odo.isNoValue() -> VehicleProperty.NoValue()
                else -> VehicleProperty.Invalid()
            }
            // Even with an invalid odometer, a known total range keeps the state valid.
            if (odoProperty is VehicleProperty.Invalid && DistanceUtils().getTotalRange(status) == null) {
                return true
            }
        }
        return false
    }

    /**
     * Classifies the distance since reset the same way as the odometer. It returns true only for
     * the Invalid outcome, so a NoValue reading counts as not invalid.
     */
    private fun isInfoFromResetInvalid(status: VehicleStatus): Boolean {
        val attribute = status
            .statistics
            .distanceFromReset(vehicleCapabilitiesProvider)
        val property: VehicleProperty<Double, DistanceUnit> = when {
            attribute.isValid() -> when {
                attribute.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(attribute.value!!)
                attribute.value != null && attribute.unit != null ->
                    VehicleProperty.ValidWithUnit(attribute.value!!, attribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
            attribute.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        return property is VehicleProperty.Invalid
    }

    /**
     * Uses the same classification as isInfoFromResetInvalid, applied to the distance since start.
     */
    private fun isInfoFromStartInvalid(status: VehicleStatus): Boolean {
        val attribute = status
            .statistics
            .distanceFromStart(vehicleCapabilitiesProvider)
        val property: VehicleProperty<Double, DistanceUnit> = when {
            attribute.isValid() -> when {
                attribute.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(attribute.value!!)
                attribute.value != null && attribute.unit != null ->
                    VehicleProperty.ValidWithUnit(attribute.value!!, attribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
            attribute.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        return property is VehicleProperty.Invalid
    }
}
