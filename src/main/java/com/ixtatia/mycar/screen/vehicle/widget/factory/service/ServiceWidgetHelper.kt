/*
 * Computes the vehicle service widget's warning flag and text from a VehicleStatus snapshot and
 * the current aftersales data. evaluateValues first returns a placeholder when the attributes have
 * no value. Otherwise it builds a NextServiceConfig from the service interval distance and days,
 * and counts active warnings across every ServiceWarningType. It then formats the text through
 * either the new or the legacy path, chosen by isNewServiceLeafPageVisible. The aftersales and
 * vehicle-info checks read each flow's current value at call time, so the result reflects whatever
 * those flows hold when evaluateValues runs.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory.service

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TireLevelPrwState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.data.utils.isValid
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.vehicle.nextservice.NextServiceHelper
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.NextServiceConfig
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.State
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryHealthAvailability
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryHealthState
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.mycar.screen.shared.featurevisibility.VehiclePropertyUtils
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.ServiceWarningVisibility
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.widget.factory.WidgetContent
import com.ixtatia.mycar.shared.extension.toInt
import com.ixtatia.mycar.shared.extension.mapToStarterBatteryHealthState
import com.ixtatia.ris.enterprise.shared.extension.mapToStarterBatteryState
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * Has no state of its own beyond the injected collaborators and a fixed status list, so repeated
 * calls with the same inputs and flow values give the same result.
 */
class ServiceWidgetHelper(
    private val starterBatteryHealthAvailability: StarterBatteryHealthAvailability,
    private val serviceWarningVisibility: ServiceWarningVisibility,
    private val widgetViewMapper: WidgetViewMapper,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val aftersalesInfoProvider: AftersalesInfoProvider,
    private val nextServiceHelper: NextServiceHelper,
    private val vehicleInfoManager: VehicleInfoManager
) {

    /**
     * Only these three maintenance statuses count as a warning for next service and legal
     * inspection; any other status, or null, does not.
     */
    private val serviceWarningStatus =
        listOf(ServiceStatus.ALMOST_DUE, ServiceStatus.DUE, ServiceStatus.OVERDUE)

    /**
     * Callers use this to drop the widget entirely; it shares the attribute list in
     * getVehicleServiceDisplayStatus with the no-value check.
     */
    fun isVehicleServiceWidgetHide(vehicleStatus: VehicleStatus): Boolean =
        getVehicleServiceDisplayStatus(vehicleStatus) == VehiclePropertyUtils.VvrDisplayStatus.HIDE_INVALID

    private fun isVehicleServiceWidgetNoValue(vehicleStatus: VehicleStatus): Boolean =
        getVehicleServiceDisplayStatus(vehicleStatus) == VehiclePropertyUtils.VvrDisplayStatus.SHOW_NO_VALUE

    /**
     * Both the hide check and the no-value check depend on this list of ten attributes, so adding
     * or removing one changes both decisions.
     */
    private fun getVehicleServiceDisplayStatus(vehicleStatus: VehicleStatus): VehiclePropertyUtils.VvrDisplayStatus {
        val vehicleProperties = arrayOf(
            vehicleStatus.vehicle.serviceIntervalDays.toVehicleProperty(),
            vehicleStatus.vehicle.serviceIntervalDistance.toVehicleProperty(),
            vehicleStatus.tank.adBlueLevel.toVehicleProperty(),
            vehicleStatus.vehicle.starterBatteryState.toVehicleProperty(),
            vehicleStatus.vehicle.starterBatteryHealth.toVehicleProperty(),
            vehicleStatus.warnings.lowBattery.toVehicleProperty(),
            vehicleStatus.warnings.brakeFluid.toVehicleProperty(),
            vehicleStatus.warnings.coolantLevelLow.toVehicleProperty(),
            vehicleStatus.warnings.tireLevelPrw.toVehicleProperty(),
            vehicleStatus.warnings.washWater.toVehicleProperty()
        )

        return VehiclePropertyUtils.getVvrDisplayStatus(*vehicleProperties)
    }

    /**
     * Uses a different attribute set from getVehicleServiceDisplayStatus: it adds the high-voltage
     * battery health values and brake lining wear, and leaves out service intervals, starter
     * battery health and low battery. Car health counts as available unless the combined status is
     * HIDE_INVALID.
     */
    private fun isCarHealthAvailable(vehicleStatus: VehicleStatus): Boolean {

        val vehicleProperties = arrayOf(
            vehicleStatus.tank.adBlueLevel.toVehicleProperty(),
            vehicleStatus.zev.hvBatteryStateOfHealth.toVehicleProperty(),
            vehicleStatus.zev.hvBatteryStateOfHealthDistanceUpdate.toVehicleProperty(),
            vehicleStatus.zev.hvBatteryStateOfHealthReserveCapacity.toVehicleProperty(),
            vehicleStatus.warnings.brakeFluid.toVehicleProperty(),
            vehicleStatus.warnings.brakeLiningWear.toVehicleProperty(),
            vehicleStatus.warnings.coolantLevelLow.toVehicleProperty(),
            vehicleStatus.vehicle.starterBatteryState.toVehicleProperty(),
            vehicleStatus.warnings.tireLevelPrw.toVehicleProperty(),
            vehicleStatus.warnings.washWater.toVehicleProperty()
        )
        return VehiclePropertyUtils.getVvrDisplayStatus(*vehicleProperties) !=
            VehiclePropertyUtils.VvrDisplayStatus.HIDE_INVALID
    }

    private fun isBatteryHealthAvailable(vehicleStatus: VehicleStatus): Boolean =
        starterBatteryHealthAvailability.isAvailable(vehicleStatus)

    /**
     * The widgetViewMapper parameter is used only for the placeholder on the no-value path; every
     * other text comes from the injected mapper.
     */
    fun evaluateValues(
        status: VehicleStatus,
        widgetViewMapper: WidgetViewMapper = this.widgetViewMapper
    ): WidgetContent {
        if (isVehicleServiceWidgetNoValue(status)) {
            return WidgetContent(warningActive = false, value = widgetViewMapper.placeholderString())
        }
        // Built once and passed to both the warning count and the text formatting, so both see the
        // same next-service state.
        val carNextServiceState = nextServiceHelper.mapVehicleDataToNextServiceConfig(
            status.vehicle.serviceIntervalDistance,
            status.vehicle.serviceIntervalDays
        )
        val countWarnings = countServiceWarnings(status, carNextServiceState)
        // With the new leaf page, only counted warnings raise the flag. With the legacy page, a
        // warning from the locally derived next-service state also raises it, even when the count
        // is zero.
        val isWarning = countWarnings > 0 ||
            (carNextServiceState.isWarning && !serviceWarningVisibility.isNewServiceLeafPageVisible)
        val value = handleWidgetValue(
            warningsCount = countWarnings,
            isCarHealthAvailable = isCarHealthAvailable(status),
            carNextServiceStatus = carNextServiceState
        )
        return WidgetContent(warningActive = isWarning, value = value)
    }

    /**
     * The new and legacy paths interpret warningsCount differently: only the legacy path adds the
     * local next-service warning on top of the count.
     */
    private fun handleWidgetValue(
        warningsCount: Int,
        isCarHealthAvailable: Boolean,
        carNextServiceStatus: NextServiceConfig
    ): String =
        if (serviceWarningVisibility.isNewServiceLeafPageVisible) {
            handleNewWidgetValue(warningsCount, isCarHealthAvailable, carNextServiceStatus)
        } else {
            handleLegacyWidgetValue(warningsCount, carNextServiceStatus)
        }

    /**
     * Zero warnings give a general status text, which mentions car health when it is available.
     * Exactly one warning of any type gives either overdue or generic warning text, decided by
     * next-service data. Two or more give the multiple-warnings text with the count.
     */
    private fun handleNewWidgetValue(
        warningsCount: Int,
        isCarHealthAvailable: Boolean,
        carNextServiceStatus: NextServiceConfig
    ): String = when {
        warningsCount == 0 && isCarHealthAvailable -> {
            widgetViewMapper.formatVehicleServiceCarHealthAndServiceStatus()
        }
        warningsCount == 0 -> {
            widgetViewMapper.formatVehicleServiceServiceStatus()
        }
        warningsCount == 1 -> {
            getWarningStringFromNextServiceBackend(carNextServiceStatus)
        }
        else -> {
            handleMultipleWarnings(warningsCount, widgetViewMapper)
        }
    }

    private fun handleLegacyWidgetValue(
        warningsCount: Int,
        carNextServiceStatus: NextServiceConfig
    ): String {
        // Example: with a count of 0 and a local warning, the accumulator is 1, but the first
        // branch requires no local warning, so the else branch shows the days, distance or overdue
        // text. With a count of 1 and no local warning, the generic warning text is shown. With a
        // count of 2 and a local warning, the multiple-warnings text shows 3.
        val warningsCountAccumulator = warningsCount + carNextServiceStatus.isWarning.toInt()
        return when {
            warningsCountAccumulator == 1 && !carNextServiceStatus.isWarning -> {
                widgetViewMapper.formatVehicleServiceWarning()
            }
            warningsCountAccumulator > 1 -> {
                handleMultipleWarnings(warningsCountAccumulator, widgetViewMapper)
            }
            else -> {
                getWarningStringFromCarNextService(carNextServiceStatus, widgetViewMapper)
            }
        }
    }

    /**
     * Each type is gated by its visibility flag before its own check runs. Because this when is an
     * expression over the enum, adding a ServiceWarningType requires a new branch here.
     */
    private fun isServiceHasWarning(
        type: ServiceWarningType,
        status: VehicleStatus,
        carNextServiceStatus: NextServiceConfig
    ): Boolean {
        if (!serviceWarningVisibility.isServiceWarningVisible(type)) return false
        return when (type) {
            ServiceWarningType.NEXT_SERVICE -> nextServiceHasWarning(carNextServiceStatus)
            ServiceWarningType.LEGAL_INSPECTION -> legalInspectionHasWarning()
            ServiceWarningType.MOBILO -> mobiloHasWarning()
            ServiceWarningType.WARRANTY -> warrantyHasWarning()
            ServiceWarningType.BRAKE_LININGS -> onOffServiceHasWarning(status.warnings.brakeLiningWear)
            ServiceWarningType.STARTER_BATTERY -> starterBatteryHasWarning(status)
            ServiceWarningType.COOLANT_WATER -> onOffServiceHasWarning(status.warnings.coolantLevelLow)
            ServiceWarningType.TIRE_PRESSURE -> tirePressureHasWarning(status.warnings.tireLevelPrw)
            ServiceWarningType.WASHER_FLUID -> onOffServiceHasWarning(status.warnings.washWater)
            ServiceWarningType.BRAKE_FLUID -> onOffServiceHasWarning(status.warnings.brakeFluid)
        }
    }

    /**
     * A null inspection, status or status value yields false. A warning also requires the new leaf
     * page and legal inspection visibility.
     */
    private fun legalInspectionHasWarning(): Boolean {
        val nextGeneralInspection = aftersalesInfoProvider.nextGeneralInspectionFlow.value
        return nextGeneralInspection?.status?.value?.let {
            serviceWarningStatus.contains(it) &&
                serviceWarningVisibility.isNewServiceLeafPageVisible &&
                serviceWarningVisibility.isLegalInspectionVisible
        } ?: false
    }

    /**
     * The backend status wins when it is one of the warning statuses. The local OVERDUE state
     * counts only when isValid rejects the backend status, for example when no backend data has
     * arrived.
     */
    private fun nextServiceHasWarning(carNextServiceStatus: NextServiceConfig): Boolean {
        val aftersalesNextService = aftersalesInfoProvider.nextServiceFlow.value
        val nextServiceStatus = aftersalesNextService?.status?.value
        return serviceWarningVisibility.isNewServiceLeafPageVisible &&
            serviceWarningVisibility.isServiceWarningVisible(ServiceWarningType.NEXT_SERVICE) &&
            (
                serviceWarningStatus.contains(nextServiceStatus) ||
                    (!nextServiceStatus.isValid() && State.OVERDUE == carNextServiceStatus.state)
                )
    }

    @Suppress("ComplexCondition")
    private fun mobiloHasWarning(): Boolean {
        val mobilo = aftersalesInfoProvider.mobiloFlow.value
        // A missing contract or status means no warning. The null check lets mobilo.status be read
        // without a safe call below.
        if (null == mobilo?.status) return false
        return mobilo.status == ServiceContractStatus.EXPIRE_SOON &&
            serviceWarningVisibility.isNewServiceLeafPageVisible &&
            serviceWarningVisibility.isServiceWarningVisible(ServiceWarningType.MOBILO)
    }

    @Suppress("ComplexCondition")
    private fun warrantyHasWarning(): Boolean {
        // Besides expiring soon, a warranty warning requires the user to be the owner; missing
        // vehicle info counts as not the owner.
        val warranty = aftersalesInfoProvider.warrantyFlow.value ?: return false
        return warranty.status == ServiceContractStatus.EXPIRE_SOON &&
            serviceWarningVisibility.isNewServiceLeafPageVisible &&
            serviceWarningVisibility.isServiceWarningVisible(ServiceWarningType.WARRANTY) &&
            (vehicleInfoManager.vehicleInfoFlow.value?.isOwner == true)
    }

    /**
     * The single warning may be of any type, yet only next-service data chooses the text. Overdue
     * text appears only when the backend status is not valid and the local state is OVERDUE;
     * everything else gets the generic warning text.
     */
    private fun getWarningStringFromNextServiceBackend(carNextServiceStatus: NextServiceConfig) =
        (aftersalesInfoProvider.nextServiceFlow.value?.status?.value)
            .let {
                if (!it.isValid() && carNextServiceStatus.state == State.OVERDUE) {
                    widgetViewMapper.formatVehicleServiceOverdue()
                } else {
                    widgetViewMapper.formatVehicleServiceWarning()
                }
            }

    /**
     * Used only by the legacy path. OK_DAYS and OK_DISTANCE show the remaining days or distance
     * with its unit, OVERDUE shows overdue, and any other State falls back to the placeholder.
     */
    private fun getWarningStringFromCarNextService(
        carNextServiceStatus: NextServiceConfig,
        viewMapper: WidgetViewMapper
    ) =
        with(carNextServiceStatus) {
            when (state) {
                State.OK_DAYS -> {
                    viewMapper.formatVehicleServiceDueDays(daysValue)
                }
                State.OK_DISTANCE -> {
                    viewMapper.formatVehicleServiceDueDistance(
                        distanceValue,
                        carNextServiceStatus.distanceUnit
                    )
                }
                State.OVERDUE -> {
                    viewMapper.formatVehicleServiceOverdue()
                }
                else -> {
                    viewMapper.placeholderString()
                }
            }
        }

    private fun handleMultipleWarnings(
        warningsCount: Int,
        widgetViewMapper: WidgetViewMapper
    ): String {
        return widgetViewMapper.formatVehicleServiceMultipleWarnings(warningsCount)
    }

    /**
     * Each type is counted at most once. When NEXT_SERVICE is hidden, its per-type check returns
     * false, so the local next-service warning is added here instead. Example: with NEXT_SERVICE
     * hidden, a local warning, and washer fluid ON and visible, the count is 1 plus 1, giving 2.
     */
    private fun countServiceWarnings(
        status: VehicleStatus,
        carNextServiceStatus: NextServiceConfig
    ): Int {
        val isServiceVisible = serviceWarningVisibility
            .isServiceWarningVisible(ServiceWarningType.NEXT_SERVICE)
        val count = ServiceWarningType.values().count {
            isServiceHasWarning(it, status, carNextServiceStatus)
        }
        val nextServiceInc = if (carNextServiceStatus.isWarning && !isServiceVisible) 1 else 0
        return count + nextServiceInc
    }

    /**
     * Battery health counts only when the availability check passes and the health maps to
     * CRITICAL. The battery state counts on its own when it maps to RED or SERVICE_DISABLED, and
     * either one is enough.
     */
    private fun starterBatteryHasWarning(status: VehicleStatus): Boolean {
        val hasWarningOnBatteryHealth = isBatteryHealthAvailable(status) &&
            status.mapToStarterBatteryHealthState() == StarterBatteryHealthState.CRITICAL

        val hasWarningOnBatteryState =
            listOf(StarterBatteryState.RED, StarterBatteryState.SERVICE_DISABLED)
                .contains(status.mapToStarterBatteryState())

        return hasWarningOnBatteryHealth || hasWarningOnBatteryState
    }

    /**
     * Vehicles without the tire pressure drop indicator capability never report this warning,
     * whatever the attribute holds.
     */
    private fun tirePressureHasWarning(attribute: VehicleAttribute<TireLevelPrwState, NoUnit>): Boolean {
        val hasTirePressureDropIndicator = vehicleCapabilitiesProvider.hasTirePressureDropIndicator()
        if (!hasTirePressureDropIndicator) return false

        val warningState = attribute.toVehicleProperty()
        return when (warningState) {
            is VehicleProperty.Invalid,
            is VehicleProperty.NoValue,
            is VehicleProperty.ValidWithUnit -> false
            is VehicleProperty.ValidNoUnit -> {
                // Enum comparison uses declaration order, so any TireLevelPrwState declared after
                // NO_WARNING counts as a warning; reordering the enum changes this result.
                warningState.value > TireLevelPrwState.NO_WARNING
            }
        }
    }

    /**
     * Only a valid unitless ON counts. Invalid, no-value and unit-bearing properties all give
     * false, so missing data never raises a warning.
     */
    private fun onOffServiceHasWarning(attribute: VehicleAttribute<OnOffState, NoUnit>): Boolean {
        val warningState = attribute.toVehicleProperty()
        return when (warningState) {
            is VehicleProperty.Invalid,
            is VehicleProperty.NoValue,
            is VehicleProperty.ValidWithUnit -> false
            is VehicleProperty.ValidNoUnit -> {
                warningState.value == OnOffState.ON
            }
        }
    }
}

/**
 * Maps an attribute to a [VehicleProperty]: valid values become [VehicleProperty.ValidNoUnit] for
 * unitless attributes or [VehicleProperty.ValidWithUnit] otherwise, missing values become
 * [VehicleProperty.NoValue] and everything else [VehicleProperty.Invalid].
 */
private inline fun <reified T : Any, reified U : Enum<*>> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T, U> {
    if (!isValid()) {
        return if (isNoValue()) VehicleProperty.NoValue() else VehicleProperty.Invalid()
    }
    val attributeValue = value
    val attributeUnit = unit
    return when {
        // Compares the reified type parameter, which is why the function must be inline. A NoUnit
        // attribute becomes ValidNoUnit even when its unit field is null, while other attributes
        // also need a non-null unit.
        attributeValue != null && U::class == NoUnit::class -> VehicleProperty.ValidNoUnit(attributeValue)
        attributeValue != null && attributeUnit != null -> VehicleProperty.ValidWithUnit(attributeValue, attributeUnit)
        else -> VehicleProperty.Invalid()
    }
}
