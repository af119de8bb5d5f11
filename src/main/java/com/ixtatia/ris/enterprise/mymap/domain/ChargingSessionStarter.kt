/*
 * Starts a charging session for one charging point by passing the EVSE identifiers and provider
 * type to ChargingApi, then logs its callbacks and routes them to the caller's onSuccess and
 * onError. newInstance builds it exactly as the constructor does, and startChargingRequest simply
 * delegates to the private fireStartChargingRequest.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class ChargingSessionStarter(
    private val evseData: ChargingEvseData,
    val chargingPointId: String,
    private val chargingApi: ChargingApi,
    private val providerType: ContentProviderType?
) {
    /**
     * The runtime class's simple name, used as the log tag.
     */
    private val tag:String=this::class.java.simpleName

    companion object {
        fun newInstance(
            evseData: ChargingEvseData,
            chargingPointId:String,
            chargingApi: ChargingApi,
            providerType: ContentProviderType?
        ) = ChargingSessionStarter(
            evseData,
            chargingPointId,
            chargingApi,
            providerType
        )
    }

    suspend fun startChargingRequest(
        onError: (String, Throwable) -> Unit,
        onSuccess: (() -> Unit)? = null
    ) {
        fireStartChargingRequest(onError, onSuccess)
    }

    private suspend fun fireStartChargingRequest(
        onError: (String, Throwable) -> Unit,
        onSuccess: (() -> Unit)? = null
    ) {
        chargingApi
            .startChargingSession(
                chargingPointId,
                evseData.stationId,
                evseData.cpoEvseId,
                evseData.id,
                providerType,
                {startChargingSessionSuccess->
                    onSuccess?.invoke()
                    // onSuccess is optional and runs before the success result is logged.
                    MyStarLogger.i("onStartChargingSessionSuccess:$startChargingSessionSuccess", tag)
                }, {throwable->
                    MyStarLogger.e(throwable.toString(), tag)
                    // The charging point id goes with the error so the caller can tell which
                    // request failed.
                    onError(chargingPointId, throwable)
                }
            )
    }
}
