/*
 * Decides which vehicle-service health items and battery features the screen may show by combining
 * feature toggles from featureChecker with the activated service IDs in the current
 * serviceStatusFlow value. Item visibility maps each CarHealthType to one feature key.
 * Starter-battery health needs its service ID, its own toggle, and a usable health value in the
 * given VehicleStatus. The HV battery checks test the same service-status snapshot and return
 * false while that snapshot is null.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.BatteryHealthState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationRequired
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

/**
 * Holds no state of its own. Every answer is computed on each call from the feature checker and
 * the latest service-status value, so two calls can return different results once either source
 * changes.
 */
class VehicleServicesFeatures(
    private val featureChecker: FeatureVisibilityCheckerAbstraction,
    private val serviceIdStatusManager: ServiceIdStatusManager,
) {

    /**
     * The when is used as an expression over the enum, so it must cover every CarHealthType entry.
     * A new entry will not compile until it is given a feature key here.
     */
    fun isVehicleServiceItemVisible(type: CarHealthType): Boolean {
        return when (type) {
            CarHealthType.COOLANT_WATER -> featureChecker.isFeatureVisible("ris-mycar-coolantfluid")
            CarHealthType.BRAKE_LININGS -> featureChecker.isFeatureVisible("ris-mycar-brakelinings")
            CarHealthType.STARTER_BATTERY -> featureChecker.isFeatureVisible("ris-mycar-starterbattery")
            CarHealthType.WASHER_FLUID -> featureChecker.isFeatureVisible("ris-mycar-washerfluid")
            CarHealthType.BRAKE_FLUID -> featureChecker.isFeatureVisible("ris-mycar-brakefluid")
            CarHealthType.TIRE_PRESSURE -> featureChecker.isFeatureVisible("ris-mycar-tirepressure")
            CarHealthType.AD_BLUE -> featureChecker.isFeatureVisible("ris-mycar-adblue")
            CarHealthType.HV_BATTERY -> featureChecker.isFeatureVisible("ris-mystar-hv-battery-health")
            CarHealthType.HV_BATTERY_CALIBRATION -> featureChecker.isFeatureVisible("ris-mystar-hv-battery-soc-calibration")
        }
    }

    /**
     * Short-circuits: the vehicle status is only inspected once both the service ID and the
     * feature toggle allow the new presentation.
     */
    fun isStarterBatteryHealthAvailable(status: VehicleStatus): Boolean =
        isNewStarterBatteryPresentationEnabled() && isNewStarterBatteryValueIsValid(status)

    fun isNewStarterBatteryPresentationEnabled(): Boolean =
        isBatteryHealthServiceIdEnabled() && isBatteryHealthFeatureEnabled()

    fun isHvBatteryOptimisationServiceEnabled(): Boolean {
        // Reads the flow's current value without waiting. A null status means no activated IDs are
        // known yet, and that is treated as not enabled.
        val activatedServiceIds = serviceIdStatusManager.serviceStatusFlow.value?.activatedServiceIds ?: return false
        return activatedServiceIds.containsAnyOf(ServiceIdHvBatteryOptimisationService)
    }

    private fun isBatteryHealthServiceIdEnabled(): Boolean {
        val activatedServiceIds = serviceIdStatusManager.serviceStatusFlow.value?.activatedServiceIds ?: return false
        return activatedServiceIds.containsAnyOf(ServiceIdBatteryHealthEnabled)
    }

    private fun isBatteryHealthFeatureEnabled() =
        featureChecker.isFeatureVisible("ris-mystar-car-digital-health-12v-battery")

    private fun isNewStarterBatteryValueIsValid(status: VehicleStatus): Boolean {
        val starterBatteryHealth = status.vehicle.starterBatteryHealth
        // Converts the raw attribute into a VehicleProperty. A valid attribute with a non-null
        // state becomes ValidNoUnit, and a valid attribute with a null state becomes Invalid. A
        // no-value attribute becomes NoValue, and anything else becomes Invalid.
        val value: VehicleProperty<BatteryHealthState, NoUnit> = if (starterBatteryHealth.isValid) {
            val healthState = starterBatteryHealth.value
            val unit = starterBatteryHealth.unit
            // The attribute carries no unit, so a present value is always read as unit-less
            if (healthState != null && NoUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(healthState)
            } else if (healthState != null && unit != null) {
                VehicleProperty.ValidWithUnit(healthState, unit)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (starterBatteryHealth.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        // Only ValidNoUnit can pass, and only if its state is outside the five listed error or
        // unknown states. For example, a valid attribute holding UNKNOWN yields false, as do
        // NoValue and Invalid.
        return if (value is VehicleProperty.ValidNoUnit) {
            val state = value.value as BatteryHealthState
            when (state) {
                BatteryHealthState.NO_EVALUATION_POSSIBLE,
                BatteryHealthState.TECHNICAL_LIMITATION_FROM_VEHICLE,
                BatteryHealthState.GENERAL_TECHNICAL_ERROR,
                BatteryHealthState.GENERAL_PROCESS_ERROR,
                BatteryHealthState.UNKNOWN -> false
                else -> true
            }
        } else {
            false
        }
    }

    fun isHVBatteryCalibrationServiceEnabled(sohCalibrationRequired: VehicleAttribute<SohCalibrationRequired, NoUnit>): Boolean {
        val activatedServiceIds = serviceIdStatusManager.serviceStatusFlow.value?.activatedServiceIds
        // The == true comparison turns a missing ID list into false. All three conditions must
        // hold: the calibration service is activated, the attribute is valid, and its value is
        // REQUIRED.
        return activatedServiceIds?.containsAnyOf(ServiceIdHvBatteryCalibrationService) == true
                && sohCalibrationRequired.isValid
                && sohCalibrationRequired.value == SohCalibrationRequired.REQUIRED
    }

    /**
     * These service IDs are matched against the activatedServiceIds of the current service status.
     */
    companion object {
        private const val ServiceIdHvBatteryCalibrationService = 686
        private const val ServiceIdHvBatteryOptimisationService = 851
        private const val ServiceIdBatteryHealthEnabled = 502
    }
}
