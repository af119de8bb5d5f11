/*
 * Supplies a header value holding the vehicle's finOrVin, taken from the current car status
 * snapshot.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class VinHeaderFactory(private val carStatusManager: CarStatusManager) : HeaderFactory() {
    override suspend fun create(): String = suspendCoroutine { continuation ->
        val finOrVin = carStatusManager.carStatusFlow.value?.vehicleStatus?.finOrVin
        // A missing status, vehicle status or finOrVin all resume with an empty string.
        if (finOrVin != null) {
            continuation.resume(finOrVin)
        } else {
            continuation.resume("")
        }
    }
}
