/*
 * Caches a vehicle's service id lists from a status flow and answers feature-visibility questions
 * against them. The init block subscribes to serviceStatusFlow on the given scope and overwrites
 * five nullable lists on each emission. Every query reads those fields at call time, so answers
 * change as soon as a new status arrives. Shortcut and widget types are mapped to fixed id sets,
 * to private helpers, or to checker and widget-helper objects that receive the activated list.
 * Until a non-null status arrives, direct list lookups return false; methods that pass orEmpty()
 * hand their helper an empty list instead.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility.service

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DepartureTimeMode
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.screen.vehicle.widget.factory.LockStatusWidgetHelper
import com.ixtatia.mycar.screen.vehicle.widget.factory.RemoteEngineStartWidgetHelper
import com.ixtatia.mycar.screen.vehicle.widget.factory.SunroofWidgetHelper
import com.ixtatia.mycar.screen.vehicle.widget.factory.VehicleSearchWidgetHelper
import com.ixtatia.mycar.screen.vehicle.widget.factory.WindowsWidgetHelper
import com.ixtatia.mycar.screen.vehicle.widget.factory.carsettings.RouteSettingsWidgetHelper
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The default scope is a new Default-dispatcher scope, so the status collection runs on a
 * background thread for as long as that scope lives, unless a caller supplies its own scope.
 */
class ServiceIdChecker(
    serviceIdStatusManager: ServiceIdStatusManager,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {

    companion object {
        /**
         * Tag passed to every log call made in init.
         */
        private const val TAG = "ServiceTracker"
    }

    /**
     * Each list is null until the first emission and is replaced as a whole on every emission; no
     * method in this class mutates the lists.
     */
    private var availableServiceIds: List<Int>? = null
    private var _activatedServiceIds: List<Int>? = null
    private var activatePendingServiceIds: List<Int>? = null
    private var purchasableServiceIds: List<Int>? = null
    private var couldActivateServiceIds: List<Int>? = null

    /**
     * These three checkers are created once and reused, unlike the widget helpers and other
     * checkers below, which are constructed anew on each call.
     */
    private val basicRemoteServicesChecker = BasicRemoteServicesChecker()
    private val departureTimeServiceChecker: DepartureTimeServiceChecker =
        DepartureTimeServiceChecker()
    private val newsFlashServicesChecker = NewsFlashServicesChecker()

    init {
        // Keeps the cached service id lists in sync with the latest service status.
        serviceIdStatusManager.serviceStatusFlow
            .onEach { serviceStatus ->
                MyStarLogger.v("New ServiceStatus $serviceStatus ", TAG)
                // A null serviceStatus sets all five lists back to null, so every list-backed
                // query falls back to its "not initialized" result until the next non-null status.
                _activatedServiceIds = serviceStatus?.activatedServiceIds
                couldActivateServiceIds = serviceStatus?.couldActivateServiceIds
                activatePendingServiceIds = serviceStatus?.activatePendingServiceIds
                purchasableServiceIds = serviceStatus?.purchaseableServiceIds
                availableServiceIds = serviceStatus?.availableServiceIds
                MyStarLogger.d("Updating from services: $serviceStatus", TAG)
                MyStarLogger.d("Updating activatedServiceIds: $_activatedServiceIds", TAG)
                MyStarLogger.d(
                    "Updating activatePendingServiceIds: $activatePendingServiceIds",
                    TAG
                )
                MyStarLogger.d(
                    "Updating couldActivateServiceIds: $couldActivateServiceIds",
                    TAG
                )
                MyStarLogger.d("Updating purchaseableServiceIds: $purchasableServiceIds", TAG)
                MyStarLogger.d("Updating availableServiceIds: $availableServiceIds", TAG)
            }
            .launchIn(coroutineScope)
    }


    /**
     * Callers cannot tell "no services" from "not loaded yet" here; isServicesListInitialized
     * makes that distinction.
     */
    fun getActivatedServiceIds(): List<Int> = _activatedServiceIds ?: emptyList()

    fun canPurchaseService(serviceId: Int): Boolean {
        // The null-safe call makes an unknown purchasable list count as "not purchasable".
        return purchasableServiceIds?.contains(serviceId) ?: false
    }

    fun isServiceActivated(type: ShortcutType): Boolean {
        // The when is the result of the let block, so a null activated list yields false for every
        // type, including the ones mapped to a constant true below.
        return _activatedServiceIds?.let { serviceIds ->
            when (type) {
                ShortcutType.AUXHEAT -> isAuxheatActivated(serviceIds)
                ShortcutType.CAR_ALARM -> isCarAlarmOrParkingDamageActivated(serviceIds)
                ShortcutType.ENGINE -> RemoteEngineStartWidgetHelper().isServiceActive(serviceIds)
                ShortcutType.VEHICLE_LOCK -> isVehicleLockActivated()
                ShortcutType.SUNROOF -> SunroofWidgetHelper().isServiceActive(serviceIds)
                ShortcutType.WINDOWS -> WindowsWidgetHelper().isServiceActive(serviceIds)
                ShortcutType.VALET_PROTECT -> serviceIds.containsAnyOf(655)
                ShortcutType.ECO_HOME -> isEcoHomeActivated()
                ShortcutType.GEOFENCING -> {
                    val serviceIdsArray = getGeofenceServiceIdList()
                    // return@let leaves only the let lambda with this value, not the whole method,
                    // matching how the other branches produce their result.
                    return@let serviceIds.containsAnyOf(*serviceIdsArray)
                }

                ShortcutType.VEHICLE_FINDER -> VehicleSearchWidgetHelper().isServiceActive(
                    serviceIds
                )

                ShortcutType.VEHICLE_ACCESS -> isVehicleAccessActivated(serviceIds)
                ShortcutType.SPEED_ALERT -> {
                    val serviceIdsArray = getSpeedAlertServiceIdList()
                    return@let serviceIds.containsAnyOf(*serviceIdsArray)
                }

                ShortcutType.ECO_SCORE -> isEcoScoreActivated()
                ShortcutType.DIGITAL_KEY_HANDOVER -> serviceIds.containsAnyOf(
                    656
                )

                // Inside let, _activatedServiceIds.orEmpty() is the same non-null list as
                // serviceIds, so both types go through the shared basic remote services checker
                // with the current list.
                ShortcutType.TIRE_PRESSURE,
                ShortcutType.VEHICLE_SERVICE -> basicRemoteServicesChecker.isServiceActive(_activatedServiceIds.orEmpty())

                ShortcutType.ZEV_PRECOND -> isPrecondActivated(serviceIds)
                ShortcutType.ZEV_VEHICLE_BATTERY -> isVehicleBatteryActivated(serviceIds)
                ShortcutType.CHINA_WALLBOX -> serviceIds.containsAnyOf(781)
                ShortcutType.APP_CONFIGURATOR -> serviceIds.containsAnyOf(805)
                ShortcutType.CAMERA -> serviceIds.containsAnyOf(845)
                ShortcutType.SPEECH_COMMAND -> serviceIds.containsAnyOf(652)
                ShortcutType.REMOTE_KEY_DEACTIVATION -> serviceIds.containsAnyOf(
                    748
                )

                ShortcutType.REMOTE_SOFTWARE_UPDATE -> serviceIds.containsAnyOf(
                    531
                )

                // All four settings shortcuts share one visibility rule, delegated to the route
                // settings widget helper.
                ShortcutType.VEHICLE_SETTINGS,
                ShortcutType.ROUTE_SETTINGS,
                ShortcutType.LIGHTS_SETTINGS,
                ShortcutType.VEHICLE_DISPLAYS ->
                    isRemoteConfigServiceEnabled(serviceIds)

                ShortcutType.STOLEN_VEHICLE_HELP -> serviceIds.containsAnyOf(
                    793
                )

                ShortcutType.INTELLIGENT_ASSISTANT -> serviceIds.containsAnyOf(
                    705
                )

                // This type is never shown, whatever the activated ids are.
                ShortcutType.SPA_CONTAINER -> false
                ShortcutType.NEWS_FLASH_SETTINGS -> newsFlashServicesChecker.isServicesAvailable(
                    serviceIds
                )

                // These types are shown whenever the activated list is known, with no id
                // requirement.
                ShortcutType.BETA_PROGRAM,
                ShortcutType.OWNERS_INFO,
                ShortcutType.WALLBOX -> true

                ShortcutType.ROUTINES -> serviceIds.containsAnyOf(821)
                ShortcutType.ANDROID_CAR_KEY -> serviceIds.containsAnyOf(849)
                ShortcutType.CHARGING_STATIONS -> serviceIds.containsAnyOf(
                    716,
                    543
                )

                ShortcutType.FUELING -> serviceIds.containsAnyOf(
                    814,
                    815
                )
            }
        } ?: false
    }

    /**
     * Widget counterpart of the shortcut mapping above; where a type exists in both, most branches
     * share the same helpers and ids, but VEHICLE_SERVICE and TIRE_PRESSURE take different paths.
     */
    fun isServiceActivated(
        type: WidgetType
    ): Boolean {
        return _activatedServiceIds?.let { serviceIds ->
            when (type) {
                WidgetType.ZEV_PRECOND -> isPrecondActivated(serviceIds)
                WidgetType.ZEV_VEHICLE_BATTERY -> isVehicleBatteryActivated(serviceIds)
                WidgetType.AUXHEAT -> isAuxheatActivated(serviceIds)
                WidgetType.CAR_ALARM -> isCarAlarmOrParkingDamageActivated(serviceIds)
                WidgetType.VEHICLE_ACCESS -> isVehicleAccessActivated(serviceIds)
                WidgetType.COLLISION -> isCarAlarmOrParkingDamageActivated(serviceIds)
                WidgetType.WALLBOX -> serviceIds.containsAnyOf(781)
                WidgetType.VALET_PROTECT -> serviceIds.containsAnyOf(655)
                WidgetType.ECO_HOME -> isEcoHomeActivated()
                WidgetType.SPEED_ALERT -> {
                    val serviceIdsArray = getSpeedAlertServiceIdList()
                    return@let serviceIds.containsAnyOf(*serviceIdsArray)
                }

                WidgetType.ZEV_DEPARTURE_TIME -> departureTimeServiceChecker.isServiceActivated(
                    serviceIds
                )

                WidgetType.ECO_SCORE -> isEcoScoreActivated()
                WidgetType.REMOTE_KEY_DEACTIVATION -> serviceIds.containsAnyOf(
                    748
                )

                WidgetType.REMOTE_SOFTWARE_UPDATE -> serviceIds.containsAnyOf(
                    531
                )

                WidgetType.DIGITAL_KEY_HANDOVER -> serviceIds.containsAnyOf(
                    656
                )

                // checkBasicRemoteServices reads the field again instead of using serviceIds,
                // which only matters if a new status lands between the two reads.
                WidgetType.FUEL_LEVEL,
                WidgetType.JOURNEYS,
                WidgetType.TIRE_PRESSURE -> checkBasicRemoteServices()

                // Unlike the VEHICLE_SERVICE shortcut, which goes through the basic remote
                // services checker, this widget checks an explicit id set.
                WidgetType.VEHICLE_SERVICE -> serviceIds.containsAnyOf(
                    21,
                    505,
                    502,
                    503,
                    888
                )

                WidgetType.NEWS_FLASH_SETTINGS -> newsFlashServicesChecker.isServicesAvailable(
                    serviceIds
                )

                WidgetType.OWNERS_INFO -> true
                WidgetType.ROUTINES -> serviceIds.containsAnyOf(821)
                WidgetType.CAR_MONITORING -> serviceIds.containsAnyOf(
                    882,
                    883
                )

            }
        } ?: false
    }

    /**
     * DISABLED is reported as activated only once the list is known; with a null list all three
     * modes give false.
     */
    fun isServiceIdActivatedForDepartureTimeMode(mode: DepartureTimeMode): Boolean {
        return _activatedServiceIds?.let { serviceIds ->
            when (mode) {
                DepartureTimeMode.DISABLED -> true
                DepartureTimeMode.SINGLE -> isPrecondActivated(serviceIds)
                DepartureTimeMode.WEEKLY -> serviceIds.containsAnyOf(540, 686, 694)
            }
        } ?: false
    }

    /**
     * This and the three queries after it share one pattern, each against a different cached list,
     * with a null list giving false.
     */
    fun isServiceActivated(vararg serviceIds: Int) =
        _activatedServiceIds?.containsAnyOf(*serviceIds) ?: false

    fun couldServiceActivate(vararg serviceIds: Int) =
        couldActivateServiceIds?.containsAnyOf(*serviceIds) ?: false

    fun isServiceActivating(vararg serviceIds: Int) =
        activatePendingServiceIds?.containsAnyOf(*serviceIds) ?: false

    fun isServiceAvailable(vararg serviceIds: Int) =
        availableServiceIds?.containsAnyOf(*serviceIds) ?: false

    /**
     * True once any non-null status has been received, even if its activated list is empty.
     */
    fun isServicesListInitialized(): Boolean = _activatedServiceIds != null

    /**
     * With no list yet, the checker is given an empty list rather than skipped.
     */
    fun checkBasicRemoteServices(): Boolean =
        basicRemoteServicesChecker.isServiceActive(_activatedServiceIds.orEmpty())

    fun isWindowsActivated(): Boolean {
        return WindowsWidgetHelper().isWindowsActivated(_activatedServiceIds.orEmpty())
    }

    fun isEcoHomeActivated(): Boolean {
        // Uses plain contains, so only the single id 631 counts.
        return _activatedServiceIds?.contains(631) ?: false
    }

    private fun isEcoScoreActivated(): Boolean {
        return _activatedServiceIds?.containsAnyOf(
            21,
            505,
            631
        ) ?: false
    }

    fun isVehicleLockActivated(): Boolean {
        return LockStatusWidgetHelper().isServiceActive(_activatedServiceIds.orEmpty())
    }

    fun isEvChargingActivated(): Boolean {
        return _activatedServiceIds?.containsAnyOf(
            23,
            535,
            686,
            694
        ) ?: false
    }

    fun isTemperatureSettingsWithSeatActivated(): Boolean {
        return _activatedServiceIds?.containsAnyOf(
            686,
            694,
            731,
            752
        ) ?: false
    }

    fun isTemperatureSettingsWithoutSeatActivated(): Boolean {
        return _activatedServiceIds?.containsAnyOf(
            573,
            751
        ) ?: false
    }

    fun isTemperatureSettingsActivated(): Boolean {
        // Either group enables temperature settings; the with-seat group is checked first and
        // short-circuits.
        return isTemperatureSettingsWithSeatActivated() || isTemperatureSettingsWithoutSeatActivated()
    }

    fun isEngineSettingsActivated(): Boolean {
        return _activatedServiceIds?.contains(587)
            ?: false
    }

    /**
     * Readiness ignores availableServiceIds. For example, an id present only in
     * couldActivateServiceIds gives true, while an id present only in availableServiceIds gives
     * false.
     */
    fun isServiceReady(serviceId: Int) =
        canPurchaseService(serviceId) || isServiceActivated(serviceId) ||
                couldServiceActivate(serviceId) || isServiceActivating(serviceId)

    fun isCollisionDetectionReady(): Boolean {
        // True if either id is ready in the sense of isServiceReady.
        return isServiceReady(723)
                || isServiceReady(554)
    }

    fun areRemoteTemperatureSettingsDisabled(): Boolean {
        return _activatedServiceIds?.containsAnyOf(
            751,
            752,
            731
        ) ?: false
    }

    fun canEditTemperature(): Boolean {
        // Editing is allowed only when the list is known and 731 is absent: an empty list gives
        // true, a list containing 731 gives false, and a null list gives false.
        return _activatedServiceIds?.let { serviceIds ->
            !serviceIds.containsAnyOf(731)
        } ?: false
    }

    fun isPrecond48VActivated(): Boolean {
        return _activatedServiceIds?.containsAnyOf(
            731,
            752
        ) ?: false
    }

    /**
     * Goes through the vararg query, so it also returns false before the first status.
     */
    fun isPrecond1Activated(): Boolean = isServiceActivated(23)

    private fun isAuxheatActivated(serviceIds: List<Int>): Boolean {
        // A new AuxHeatServiceChecker is built on each call; it keeps no state between queries
        // here.
        return AuxHeatServiceChecker().isAuxHeatServiceActive(serviceIds)
    }

    private fun isPrecondActivated(serviceIds: List<Int>): Boolean {
        return AuxHeatServiceChecker().isPrecondServiceActive(serviceIds)
    }

    /**
     * The geofence and speed alert id sets are returned as fresh arrays so they can be spread into
     * the vararg containsAnyOf call.
     */
    private fun getGeofenceServiceIdList(): IntArray {
        return intArrayOf(11, 537)
    }

    private fun getSpeedAlertServiceIdList(): IntArray {
        return intArrayOf(580, 672)
    }

    private fun isCarAlarmOrParkingDamageActivated(serviceIds: List<Int>): Boolean {
        // Both CAR_ALARM and COLLISION, as well as vehicle access, rely on this windows helper
        // check.
        return WindowsWidgetHelper().isCarAlarmOrParkingDamageActivated(serviceIds)
    }

    /**
     * The default argument is evaluated on each call, so a call without arguments checks the
     * latest cached list, or an empty one.
     */
    fun isVehicleBatteryActivated(serviceIds: List<Int> = _activatedServiceIds.orEmpty()) =
        ChargeStatusServiceChecker().isVehicleBatteryActivated(serviceIds)

    private fun isVehicleAccessActivated(serviceIds: List<Int>): Boolean {
        // The three conditions are evaluated left to right and stop at the first true one; the
        // basic remote check reads the cached field, while the other two use the passed list.
        return checkBasicRemoteServices() || serviceIds.containsAnyOf(
            574,
            635,
            20,
            669
        ) || isCarAlarmOrParkingDamageActivated(serviceIds)
    }

    private fun isRemoteConfigServiceEnabled(serviceIds: List<Int>): Boolean {
        // The four settings shortcuts all reach the route settings helper through this method.
        return RouteSettingsWidgetHelper().isServiceActive(serviceIds)
    }

}
