/*
 * Gives screens one entry point to the selected car. Reads of the selected vehicle and its status
 * come from the current value of the car status flow held by dataFlowContextAdapter. Speed fence,
 * speed alert and user calls go to CarInfoHelper, vehicle commands go to
 * VehicleApiCommandDelegate, and in-car settings, background images, sync and profile calls go to
 * RcpHelper. Most methods pass their arguments straight through and return the helper's result
 * unchanged. When CarInfoHelper reports mocked vehicle status, the selected FIN or VIN and the
 * selected car come from the status flow instead of the car kit manager or VehicleRepo.
 */
package com.ixtatia.mycar.shared.helper

import android.net.Uri

import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.getLegacyVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.MyStarCarKitManager
import com.ixtatia.mycar.screen.shared.view.DataFlowContextAdapter
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper
import com.ixtatia.mycar.shared.helper.command.delegates.VehicleApiCommandDelegate
import com.ixtatia.mycar.shared.helper.rcp.RcpHelper
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AutomaticSynchronizationSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DisplayStyleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.FavoritesSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.InteriorExteriorLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PersonalCoDriverDisplaySetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.RouteSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeAndDateSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.AmbientLightingSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DigitalLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DisplayAndStyleSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.FavoritesSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.InteriorExteriorLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.RouteSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.TimeAndDateSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.VehicleSettingPatch
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandObserver
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.helper.carinfo.VehicleUpdateObserver
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFenceViolation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.speed.model.SpeedAlertViolation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewService
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

import java.util.Calendar

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds no mutable state of its own; every answer is read from the injected helpers or the status
 * flow at call time. Three dependencies are public vals, so callers can reach the capabilities
 * provider, the data-flow adapter and the progress view service directly.
 */
class MyCarProvider(
    private val carInfoHelper: CarInfoHelper,
    private val carCommandExecuteHelper: VehicleApiCommandDelegate,
    private val rcpHelper: RcpHelper,
    val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val commandAnalyticsTracker: CommandAnalyticsTracker,
    val dataFlowContextAdapter: DataFlowContextAdapter,
    val commandProgressViewService: CommandProgressViewService,
    private val myStarCarKitManager: MyStarCarKitManager
) : MyCarProviderAbstraction {

    /**
     * Snapshot of the selected vehicle, read from the flow's current value without suspending;
     * null when the flow holds no status.
     */
    override val selectedCar: VehicleInfo?
        get() = dataFlowContextAdapter.carStatusManager.carStatusFlow.value?.vehicleInfo

    /**
     * Same snapshot as selectedCar, narrowed to its FIN or VIN. loadSelectedCar uses this value
     * even when vehicle status is not mocked.
     */
    override val selectedFinOrVin: String?
        get() = dataFlowContextAdapter.carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin

    /**
     * Resolves the FIN or VIN for callers that can suspend. With mocked vehicle status it returns
     * the flow snapshot; otherwise it asks the car kit manager's vehicle info stream, which can
     * give null if nothing arrives in time.
     */
    suspend fun getSelectedFinOrVinAsync(): String? {
        return if (carInfoHelper.mHelper.isUsedMockedVehicleStatus()) {
            selectedFinOrVin
        } else {
            selectedVehicleId()
        }
    }

    private suspend fun selectedVehicleId(): String? {
        // Stays null if the timeout fires first or if the emitted item carries no data, so a null
        // result can mean either case.
        var finOrVin: String? = null
        // withTimeoutOrNull cancels the collection once FIN_OR_VIN_TIMEOUT_TIME has passed. Its
        // own null result is ignored, because the answer is read from finOrVin.
        withTimeoutOrNull(FIN_OR_VIN_TIMEOUT_TIME) {
            // take(ONE) completes the flow after its first emission, so collection ends as soon as
            // one vehicle info arrives instead of waiting out the timeout.
            myStarCarKitManager.getVehicleInfoInteractor().getVehicleInfoForSelectedVehicle().take(ONE)
                .collectLatest {
                    finOrVin = it.data?.finOrVin
                }
        }
        return finOrVin
    }

    /**
     * With mocked status it returns the flow snapshot directly. Otherwise it reloads the vehicle
     * from VehicleRepo by the snapshot's FIN or VIN, and the early return gives null without a
     * repository call when no car is selected.
     */
    suspend fun loadSelectedCar(): VehicleInfo? {
        return if (carInfoHelper.mHelper.isUsedMockedVehicleStatus()) {
            dataFlowContextAdapter.carStatusManager.carStatusFlow.value?.vehicleInfo
        } else {
            VehicleRepo.loadVehicleByVin(selectedFinOrVin ?: return null)
        }
    }

    /**
     * Pushes the current legacy status to one observer at once. When the status manager has no
     * legacy status, the observer is not called at all.
     */
    fun notifyVehicleStatusUpdateObserver(observer: VehicleUpdateObserver) {
        val vehicleStatus: VehicleStatus? = dataFlowContextAdapter.carStatusManager.getLegacyVehicleStatus()
        vehicleStatus?.let {
            observer.onVehicleStatusUpdate(it)
        }
    }

    /**
     * Unwraps the nested vehicleStatus of the current flow value; a missing level anywhere gives
     * null.
     */
    override val currentVehicleStatus: VehicleStatus?
        get() = dataFlowContextAdapter.carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus

    /**
     * The speed fence, speed fence violation, speed alert and user methods below only forward to
     * CarInfoHelper and return its result unchanged, adding no checks on the identifiers or lists.
     */
    suspend fun loadSpeedFences(vin: String): MBResult<List<SpeedFence>> =
        carInfoHelper.loadSpeedFences(vin)

    suspend fun loadSpeedFenceViolations(finOrVin: String): MBResult<List<SpeedFenceViolation>> =
        carInfoHelper.loadSpeedFenceViolations(finOrVin)

    suspend fun createSpeedFences(finOrVin: String, speedFences: List<SpeedFence>): MBResult<Unit> =
        carInfoHelper.createSpeedFences(finOrVin, speedFences)

    suspend fun updateSpeedFences(finOrVin: String, speedFences: List<SpeedFence>): MBResult<Unit> =
        carInfoHelper.updateSpeedFences(finOrVin, speedFences)

    suspend fun deleteSpeedFenceViolation(finOrVin: String, ids: List<Int>): MBResult<Unit> =
        carInfoHelper.deleteSpeedFenceViolation(finOrVin, ids)

    suspend fun deleteAllSpeedFenceViolations(finOrVin: String): MBResult<Unit> =
        carInfoHelper.deleteAllSpeedFenceViolations(finOrVin)

    suspend fun loadSpeedAlertViolations(vin: String): MBResult<List<SpeedAlertViolation>> =
        carInfoHelper.loadSpeedAlertViolations(vin)

    suspend fun deleteSpeedAlertViolation(vin: String, violationId: String): MBResult<Unit> =
        carInfoHelper.deleteSpeedAlertViolation(vin, violationId)

    suspend fun deleteAllSpeedAlertViolations(vin: String): MBResult<Unit> =
        carInfoHelper.deleteAllSpeedAlertViolations(vin)

    suspend fun updateUser(firstName: String, lastName: String, birthday: String?): Boolean =
        carInfoHelper.updateUser(firstName, lastName, birthday)

    /**
     * @param vehicleApiCarCommandRequests define the type of command and the required data for the sdk
     */
    override fun processVehicleApiCommand(vehicleApiCarCommandRequests: VehicleApiCarCommandRequests) {
        // Analytics is recorded first, so the tracker sees each request passed here before the
        // delegate starts processing it.
        commandAnalyticsTracker.onProcessCommand(vehicleApiCarCommandRequests)
        carCommandExecuteHelper.processCommand(vehicleApiCarCommandRequests)
    }

    fun isCommandRunning(id: CommandRequestIdentifier): Boolean =
        carCommandExecuteHelper.isCommandRunning(id)

    /**
     * This class keeps no observer list of its own; registration and removal are both handled by
     * the delegate.
     */
    override fun registerForCarCommandObserver(carCommandObserver: CarCommandObserver) {
        carCommandExecuteHelper.registerForCarCommandObserver(carCommandObserver)
    }

    override fun unregisterForCarCommandObserver(carCommandObserver: CarCommandObserver) {
        carCommandExecuteHelper.unregisterForCarCommandObserver(carCommandObserver)
    }

    /**
     * Prefix match on the selected car's baumuster: identifier "12" matches "1234" but not "3124".
     * No selected car or no baumuster gives false.
     */
    override fun isVehicleOfClass(identifier: String): Boolean {
        return this.selectedCar?.baumuster?.startsWith(identifier) ?: false
    }

    /**
     * Whether the selected car's model year is 2018 or earlier, read from the model year character of its VIN (the
     * 10th: digits for 2001 to 2009, then the letters A to J, without I, for 2010 to 2018). No car or no 17-character
     * VIN gives false.
     */
    fun isCar2018OrOlder(): Boolean {
        // VIN_MODEL_YEAR_INDEX 9 is the zero-based index of the tenth character. The length check
        // runs before get, so a VIN of any other length returns false instead of being indexed.
        val yearCode = selectedCar?.vin?.takeIf { it.length == VIN_LENGTH }?.get(VIN_MODEL_YEAR_INDEX) ?: return false
        // Example: a 17-character VIN whose tenth character is '5' or 'H' gives true. 'K' gives
        // false because it is not in MODEL_YEAR_CODES_UNTIL_2018, and '0' gives false because it
        // lies outside '1'..'9'.
        return yearCode in '1'..'9' || yearCode in MODEL_YEAR_CODES_UNTIL_2018
    }

    /**
     * Asks the delegate to notify only this observer; notifyCarCommandObservers below asks it to
     * notify all of them.
     */
    fun notifyCarCommandObserver(observer: CarCommandObserver) {
        carCommandExecuteHelper.notify(observer = observer)
    }

    fun notifyCarCommandObservers() {
        carCommandExecuteHelper.notifyAllObservers()
    }

    /**
     * The delegate alone decides which commands are removed and when; this method adds no
     * condition of its own.
     */
    fun removeCommandsIfNeeded() {
        carCommandExecuteHelper.removeCommandsIfNeeded()
    }

    /**
     * From here on, the settings, background image, sync and profile methods forward to RcpHelper
     * with the given FIN or VIN and return its result unchanged. None of them checks the FIN or
     * VIN, or whether a car is selected, first.
     */
    suspend fun getDisplayStylesSettings(finOrVin: String): MBResult<DisplayStyleSetting> =
        rcpHelper.getDisplayStyleSettings(finOrVin)

    suspend fun patchDisplayStylesSetting(
        finOrVin: String,
        patch: DisplayAndStyleSettingPatch
    ): MBResult<Unit> = rcpHelper.patchDisplayStyleSetting(
        finOrVin = finOrVin,
        patch = patch
    )

    suspend fun getAmbientLightingSettings(finOrVin: String): MBResult<AmbientLightingSetting> =
        rcpHelper.getAmbientLightingSettings(finOrVin)

    suspend fun patchAmbientLightingSetting(
        finOrVin: String,
        patch: AmbientLightingSettingPatch
    ): MBResult<Unit> = rcpHelper.patchAmbientLightingSetting(
        finOrVin = finOrVin,
        patch = patch
    )

    suspend fun getTimeAndDateSettings(finOrVin: String): MBResult<TimeAndDateSetting> =
        rcpHelper.getTimeAndDateSettings(finOrVin)

    suspend fun getPersonalBackgroundImages(finOrVin: String): MBResult<PersonalCoDriverDisplaySetting> =
        rcpHelper.getPersonalBackgroundImages(finOrVin)

    /**
     * Arguments are passed by name, so the different order of id and image in the helper call does
     * not swap them.
     */
    suspend fun uploadPersonalBackgroundImage(
        finOrVin: String,
        image: Uri,
        id: Int,
        mediaType: String
    ): MBResult<Unit> =
        rcpHelper.uploadPersonalBackgroundImages(
            finOrVin = finOrVin,
            id = id,
            image = image,
            mediaType = mediaType
        )

    suspend fun deletePersonalBackgroundImage(
        finOrVin: String,
        id: Int
    ): MBResult<Unit> =
        rcpHelper.deletePersonalBackgroundImages(finOrVin, id)

    suspend fun patchTimeAndDateSetting(
        finOrVin: String,
        patch: TimeAndDateSettingPatch
    ): MBResult<Unit> = rcpHelper.patchTimeAndDateSetting(
        finOrVin = finOrVin,
        patch = patch
    )

    suspend fun getRouteSettings(finOrVin: String): MBResult<RouteSetting> =
        rcpHelper.getRouteSettings(finOrVin)

    suspend fun patchRouteSettings(
        finOrVin: String,
        patch: RouteSettingPatch
    ): MBResult<Unit> = rcpHelper.patchRouteSettings(
        finOrVin = finOrVin,
        patch = patch
    )

    suspend fun getVehicleSettings(finOrVin: String): MBResult<VehicleSetting> =
        rcpHelper.getVehicleSettings(finOrVin)

    suspend fun patchVehicleSettings(
        finOrVin: String,
        patch: VehicleSettingPatch
    ): MBResult<Unit> = rcpHelper.patchVehicleSettings(
        finOrVin = finOrVin,
        patch = patch
    )

    suspend fun getFavoritesSettings(finOrVin: String): MBResult<FavoritesSetting> =
        rcpHelper.getFavoritesSettings(finOrVin)

    suspend fun patchFavoritesSettings(
        finOrVin: String,
        patch: FavoritesSettingPatch
    ): MBResult<Unit> = rcpHelper.patchFavoritesSettings(
        finOrVin = finOrVin,
        patch = patch
    )

    suspend fun getInteriorExteriorLightsSettings(finOrVin: String): MBResult<InteriorExteriorLightsSetting> =
        rcpHelper.getInteriorExteriorLightsSettings(finOrVin)

    suspend fun patchInteriorExteriorLightsSettings(
        finOrVin: String,
        patch: InteriorExteriorLightsSettingPatch
    ): MBResult<Unit> = rcpHelper.patchInteriorExteriorLightsSettings(
        finOrVin = finOrVin,
        patch = patch
    )

    suspend fun getDigitalLightsSettings(finOrVin: String): MBResult<DigitalLightsSetting> =
        rcpHelper.getDigitalLightsSettings(finOrVin)

    suspend fun patchDigitalLightsSettings(
        finOrVin: String,
        patch: DigitalLightsSettingPatch
    ): MBResult<Unit> =
        rcpHelper.patchDigitalLightsSettings(
            finOrVin = finOrVin,
            patch = patch
        )

    /**
     * Backed by the helper's fetchAutoSyncState. The result is the full
     * AutomaticSynchronizationSetting, while setAutoSyncState below takes only a Boolean.
     */
    suspend fun getAutoSyncState(finOrVin: String): MBResult<AutomaticSynchronizationSetting> =
        rcpHelper.fetchAutoSyncState(finOrVin)

    suspend fun setAutoSyncState(finOrVin: String, autoSync: Boolean): MBResult<Unit> =
        rcpHelper.setAutoSyncState(finOrVin, autoSync)

    suspend fun postTriggerSync(finOrVin: String): MBResult<Unit> =
        rcpHelper.postTriggerSync(finOrVin)

    /**
     * Backed by RcpHelper.isConnectedProfileAvailable, and returns its wrapped Boolean unchanged.
     */
    suspend fun isVehicleConnectedToProfile(finOrVin: String): MBResult<Boolean> =
        rcpHelper.isConnectedProfileAvailable(finOrVin)

    suspend fun fetchProfiles(finOrVin: String): MBResult<List<VehicleProfileInformation>> =
        rcpHelper.fetchProfiles(finOrVin)

    /**
     * connectProfile and getLastCarSyncTime return MBResultRelax rather than MBResult, as the
     * helper gives them. The sync time inside that result may itself be a null Calendar.
     */
    suspend fun connectProfile(finOrVin: String, profile: VehicleProfileInformation): MBResultRelax<ByteArray> =
        rcpHelper.connectProfile(finOrVin, profile)

    suspend fun getLastCarSyncTime(finOrVin: String): MBResultRelax<Calendar?> =
        rcpHelper.getLastCarSyncTime(finOrVin)

    companion object {
        // Number of emissions that selectedVehicleId takes from the vehicle info stream.
        private const val ONE = 1

        // Upper bound, in milliseconds, that getSelectedFinOrVinAsync waits for the vehicle info
        // stream before it returns null.
        private const val FIN_OR_VIN_TIMEOUT_TIME = 300L //300ms

        // Only VINs of exactly this length are inspected by isCar2018OrOlder.
        private const val VIN_LENGTH = 17
        private const val VIN_MODEL_YEAR_INDEX = 9
        // Letters accepted at the model year position by isCar2018OrOlder. The comparison is
        // case-sensitive, so a lowercase letter there gives false.
        private const val MODEL_YEAR_CODES_UNTIL_2018 = "ABCDEFGHJ"
    }
}
