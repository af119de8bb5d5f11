package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.PinDataError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.Capabilities
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.mapCapabilities
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.mapVehicleInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull

/**
 * Repository to handle requests to MBSDK which fetch vehicle data
 */
object VehicleRepo : BaseRepo {

    /**
     * Carries the PinDataError so callers can act on the cause, not just the message.
     */
    class ResetTheftWarningError(val pinDataError: PinDataError, message: String?)
        : Exception(message)

    class ResetDamageDetectionError(val pinDataError: PinDataError, message: String?)
        : Exception(message)

    /**
     * Loads cached state for provided vehicle [finOrVin].
     *
     * @param finOrVin FIN or VIN of vehicle to return cached state of.
     */
    suspend fun loadCachedVehicleState(finOrVin: String): VehicleStatus {
        return doInBackground { vehicleStatusRepo().getCachedVehicleState(finOrVin) }
    }

    suspend fun getDeviceCapabilities(finOrVin: String): Capabilities? {
        // Only the first emission is read. If the flow ends without emitting, or that first item
        // has no data, the result is null; a later emission with data is not awaited.
        return vehicleCapsRepo().getDeviceCapabilities(finOrVin).firstOrNull()?.data?.mapCapabilities()
    }

    /**
     * Retrieve the capabilities [Flow] for the given vehicle [finOrVin].
     */
    fun getDeviceCapabilitiesFlow(finOrVin: String): Flow<Capabilities> {
        // Emissions without data are dropped, so collectors only ever receive mapped Capabilities.
        return vehicleCapsRepo().getDeviceCapabilities(finOrVin).mapNotNull { it.data?.mapCapabilities() }
    }

    /**
     * Loads data for [finOrVin]. On completion this will return
     * the [VehicleInfo] model.
     *
     * See [loadCachedVehicleState] if only the cached state is required.
     *
     * @param finOrVin FIN or VIN of vehicle to load details for
     */
    suspend fun loadVehicleByVin(finOrVin: String): VehicleInfo? {
        // Null when the SDK returns no vehicle for finOrVin.
        return doInBackground { vehicleInfoRepo().loadVehicleByVinAwait(finOrVin)?.mapVehicleInfo() }
    }

    /**
     * The FIN or VIN of the vehicle the user has selected, null when none is selected.
     */
    fun selectedVehicleId(): String? = MBCarKit.vehicleSelectionInteractor().getSelectedVehicleIdSynchronously()

}
