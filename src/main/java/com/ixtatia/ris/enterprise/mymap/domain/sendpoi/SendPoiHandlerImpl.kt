package com.ixtatia.ris.enterprise.mymap.domain.sendpoi

import com.ixtatia.mm.bluetooth.MBBluetoothManagerAbstraction
import com.ixtatia.mm.bluetooth.MBPoiResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.SendToCarRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarCapability
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarPoi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.tracking.map.OriginTypes
import com.ixtatia.ris.enterprise.shared.tracking.map.SelectionTypes
import com.ixtatia.ris.enterprise.shared.tracking.map.SendToCarEvent
import com.ixtatia.ris.enterprise.shared.tracking.map.Status
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendPoiHandlerImpl internal constructor(
    private val mbBluetoothManager: MBBluetoothManagerAbstraction,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val sendToCarRepo: SendToCarRepo = SendToCarRepo
) : SendPoiHandler {

    companion object {
        private const val TAG = "SendPoiHandlerImpl"
    }

    /**
     * Sends a POI to the car. Bluetooth has a higher priority than backend.
     * Gets all needed information and handles most logic in order to send a POI.
     *
     * @param finOrVin identifier of the vehicle
     * @param poi the POI to send
     * @param capabilities (optional) List of SendToCarCapabilities
     * @param originType poi selection tracking origin type
     * @param headUnitType head unit type used when sending via bluetooth
     * @return Success or Failure with Error.
     */
    override suspend fun sendPoi(
        finOrVin: String,
        poi: SendToCarPoi,
        capabilities: List<SendToCarCapability>?,
        originType: OriginTypes,
        headUnitType: CapabilityHeadUnitType
    ): SendPoiResult {
        return when {
            // Bluetooth is chosen only when the capability is listed and a head unit for this
            // vehicle is connected right now. Otherwise the backend is tried, even if Bluetooth is
            // listed.
            isPossibleToSendPoiViaBluetooth(capabilities) && isConnectedToBluetooth(finOrVin) ->
                sendPoiViaBluetooth(finOrVin, poi, capabilities, originType, headUnitType)
            isPossibleToSendPoiViaBackend(capabilities) ->
                sendPoiBackend(finOrVin, poi, originType)
            else -> {
                // there should be only those three cases, that cover all Capabilities
                if (!isPossibleToSendPoiViaBluetooth(capabilities) && !isPossibleToSendPoiViaBackend(capabilities)) {
                    // Neither capability is listed, or capabilities is null or empty.
                    MyStarLogger.i("Send not supported", TAG)
                    SendPoiResult.NotSupported
                } else {
                    // Reached only when SINGLE_POI_BLUETOOTH is listed, no head unit is connected
                    // and SINGLE_POI_BACKEND is absent.
                    MyStarLogger.i("Send not supported", TAG)
                    SendPoiResult.NotConnected
                }
            }
        }
    }

    /**
     * Sends a POI to the car via the backend.
     */
    private suspend fun sendPoiBackend(finOrVin: String, poi: SendToCarPoi, originType: OriginTypes): SendPoiResult =
        doInBackground {
            MyStarLogger.i("Sending poi via backend", TAG)
            // The location sent carries the POI title when that title is non-empty. For example, a
            // POI titled "A" at a location titled "B" sends "A", and a null or "" POI title keeps
            // "B".
            val result = sendToCarRepo.sendPoi(finOrVin, poi.copyAndAddTitleToLocation())
            val successful = result is MBResult.Success
            val errorCode =
                if (successful) null
                else when (result) {
                    is MBResult.Error -> {
                        // The error code is used only for tracking. The returned BackendError is
                        // built again below from the same result.
                        SendPoiResult.BackendError(result).evaluateErrorCode()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

            // Tracked before returning, on success and failure alike, with a null errorCode on
            // success.
            SendToCarEvent.SendToCarResult(
                status = if (successful) Status.SUCCESSFUL else Status.ERROR,
                selectionType = SelectionTypes.BACKEND,
                errorCode = errorCode,
                originType = originType
            ).trackEvent()

            if (successful) SendPoiResult.Success(SendPoiChannel.BACKEND)
            else when (result) {
                is MBResult.Error -> SendPoiResult.BackendError(result)
                else -> throw NoWhenBranchMatchedException()
            }
        }

    private fun isPossibleToSendPoiViaBluetooth(capabilities: List<SendToCarCapability>?): Boolean {
        // Null capabilities count as no capability, so null and an empty list both end in
        // NotSupported.
        return capabilities?.contains(SendToCarCapability.SINGLE_POI_BLUETOOTH) ?: false
    }

    private fun isConnectedToBluetooth(finOrVin: String): Boolean {
        return mbBluetoothManager.isConnectedToHeadUnit(finOrVin)
    }

    private fun isPossibleToSendPoiViaBackend(capabilities: List<SendToCarCapability>?): Boolean {
        return capabilities?.contains(SendToCarCapability.SINGLE_POI_BACKEND) ?: false
    }

    private suspend fun sendPoiViaBluetooth(
        finOrVin: String,
        poi: SendToCarPoi,
        capabilities: List<SendToCarCapability>?,
        originType: OriginTypes,
        headUnitType: CapabilityHeadUnitType
    ): SendPoiResult = doInBackground {
        MyStarLogger.i("Sending poi via bluetooth", TAG)
        val mbPoiResult = mbBluetoothManager.sendPoi(
            finOrVin,
            headUnitType,
            poi.copyAndAddTitleToLocation().location
        )
        // Any result other than MBPoiResult.Success counts as a failure, both for tracking and for
        // the fallback.
        val successful = mbPoiResult is MBPoiResult.Success

        SendToCarEvent.SendToCarResult(
            status = if (successful) Status.SUCCESSFUL else Status.ERROR,
            selectionType = SelectionTypes.BLUETOOTH,
            errorCode = if (successful) null else mapToErrorCode(mbPoiResult),
            originType = originType
        ).trackEvent()

        when {
            successful -> SendPoiResult.Success(SendPoiChannel.BLUETOOTH)
            // A failed Bluetooth send falls back to the backend when that capability is listed.
            // Two events are then tracked: the Bluetooth error and the backend outcome.
            isPossibleToSendPoiViaBackend(capabilities) -> {
                MyStarLogger.d("Send poi via bluetooth failed, result: $mbPoiResult. Trying backend as fallback")
                sendPoiBackend(finOrVin, poi, originType)
            }
            else -> SendPoiResult.BluetoothError(mbPoiResult)
        }
    }

    /**
     * All sends run on the injected dispatcher, IO by default. The nested backend fallback stays
     * on that same dispatcher.
     */
    private suspend fun <T> doInBackground(job: suspend () -> T): T = withContext(dispatcher) { job() }

    /**
     * The code tracked with a failed Bluetooth send: the head unit's error or rejection reason,
     * else the kind of failure.
     */
    private fun mapToErrorCode(result: MBPoiResult): String? =
        SendPoiResult.BluetoothError(result).evaluateErrorCode()

    /**
     * Copies the SendToCarPoi and adds Title to location.
     * The POI's title takes priority over the location's title.
     */
    private fun SendToCarPoi.copyAndAddTitleToLocation() =
        this.copy(
            location = this.location.copy(
                title = this.title.takeUnless { it.isNullOrEmpty() } ?: this.location.title,
            )
        )
}
