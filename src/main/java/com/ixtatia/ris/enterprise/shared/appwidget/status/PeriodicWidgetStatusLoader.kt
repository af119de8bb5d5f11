/*
 * Loads vehicle status for the home-screen widgets. It fetches from the vehicle status repository
 * only when the automatic-updates feature flag is active and a current vehicle is known. The
 * fetched status, or null when fetching is skipped or yields nothing, always goes through
 * WidgetVehicleStatusMapper, so callers receive a WidgetVehicleStatus in every case. When the flag
 * is on, the raw fields are logged before mapping.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.status

import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.VehicleStatusRepository
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.ris.enterprise.shared.appwidget.status.model.WidgetVehicleStatus
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class PeriodicWidgetStatusLoader(
    private val vehicleInfoManager: VehicleInfoManager,
    private val vehicleStatusRepository: VehicleStatusRepository,
    private val widgetVehicleStatusMapper: WidgetVehicleStatusMapper,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
) : WidgetVehicleStatusLoader {

    override suspend fun loadStatus(): WidgetVehicleStatus {
        // Reads the flow's current value once instead of waiting for updates, so whatever flag set
        // the flow holds at call time decides whether a fetch happens.
        val isAutomaticUpdateFeatureFlagActive = "ris-mystar-homescreen-widgets-automatic-updates"
            .let { activeFeatureFlagsManager.activeFeatureFlagsFlow.value.contains(it) }

        val vehicleStatus: VehicleStatus? =
            if (isAutomaticUpdateFeatureFlagActive) {
                // This is a snapshot of the selected vehicle. When it is null, no request is made
                // and the safe-call chain yields null.
                val vehicle: VehicleInfo? = vehicleInfoManager.vehicleInfoFlow.value
                vehicle?.let { vehicleStatusRepository.fetchVehicleStatusAwait(it.finOrVin) }
                    ?.getOrNull().also {
                        logSupportedAttributesFromWidgetApi(it)
                    }
            } else {
                // With the flag off, nothing is fetched or logged, and the mapper receives null.
                null
            }
        return widgetVehicleStatusMapper.map(vehicleStatus)
    }

    //region Logging
    private fun logSupportedAttributesFromWidgetApi(
        vehicleStatus: VehicleStatus?
    ) {
        // Every field is read through safe calls, so a null status or a missing section prints
        // null instead of throwing.
        MyStarLogger.d(
            "Raw Widget API Data " +
                "\nchargeFlapACStatus: ${vehicleStatus?.zev?.chargeFlapACStatus} |" +
                "\nchargeFlapDCStatus: ${vehicleStatus?.zev?.chargeFlapDCStatus} |" +
                "\nsoc: ${vehicleStatus?.vehicle?.soc} |" +
                "\nchargingStatus: ${vehicleStatus?.zev?.chargingStatus} |" +
                "\ndoors.lockStateOverall: ${vehicleStatus?.vehicle?.doorLockState} |" +
                "\ndoors.stateOverall: ${vehicleStatus?.doors?.stateOverall} |" +
                "\nelectricRange: ${vehicleStatus?.tank?.electricRange} |" +
                "\nliquidRange: ${vehicleStatus?.tank?.liquidRange} |" +
                "\nliquidLevel: ${vehicleStatus?.tank?.liquidLevel} |" +
                "\nengineHoodStatus: ${vehicleStatus?.vehicle?.engineHoodStatus} |" +
                "\nodo: ${vehicleStatus?.vehicle?.odo} |" +
                "\nparkBrakeStatus: ${vehicleStatus?.vehicle?.parkBrakeStatus} |" +
                "\nsunroof.status: ${vehicleStatus?.windows?.sunroof?.status} |" +
                "\noverallRange: ${vehicleStatus?.tank?.overallRange} |" +
                "\ndecklid.lockStatus: ${vehicleStatus?.doors?.decklid?.lockStatus} |" +
                "\nwindows.overallState: ${vehicleStatus?.windows?.overallState} |" +
                "\n",
            tag = "MyStarAppWidget",
        )
    }
    // endregion Logging
}
