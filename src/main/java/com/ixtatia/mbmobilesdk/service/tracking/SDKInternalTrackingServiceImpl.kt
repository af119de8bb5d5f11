/*
 * Adds app, module and vehicle properties to SDK tracking events and forwards them to
 * MBTrackingService, which passes them on only when tracking is enabled and a provider is set.
 * Each event runs in its own coroutine on the scope. By default that is an IO scope with a
 * SupervisorJob, so one failing launch does not cancel the others.
 */
package com.ixtatia.mbmobilesdk.service.tracking

import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull

class SDKInternalTrackingServiceImpl(
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    private val appIdentifier: String,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : SDKInternalTrackingService {

    /**
     * Each [TrackingEvent] gets appended with following information:
     * - [PARAM_APP_ID] the app identifier
     * - [PARAM_MODULE_ID] constant tracking value
     * - [PARAM_BAUMUSTER_ID] optional tracking value from current vehicle details (baumuster)
     */
    override fun trackEvent(event: TrackingEvent) {
        scope.launch {
            // Only the first emission for the selected vehicle is read; an empty flow gives null.
            val result = vehicleInfoInteractor.getVehicleInfoForSelectedVehicle().firstOrNull()
            val baumuster = result?.getData()?.baumuster
            val propertiesMap = mutableMapOf<String, String>()
            // Missing vehicle info or baumuster falls back to EMPTY_PLACEHOLDER.
            propertiesMap[PARAM_BAUMUSTER_ID] = baumuster ?: EMPTY_PLACEHOLDER
            propertiesMap[PARAM_APP_ID] = appIdentifier
            propertiesMap[PARAM_MODULE_ID] = MODULE_IDENTIFIER
            // Event values are added last, so a key equal to one of the three added parameters
            // overrides it.
            propertiesMap.putAll(event.value)

            MBTrackingService.trackEvent(
                TrackingEvent(
                    tag = event.tag,
                    value = propertiesMap,
                    action = event.isAction
                )
            )
        }
    }
}
