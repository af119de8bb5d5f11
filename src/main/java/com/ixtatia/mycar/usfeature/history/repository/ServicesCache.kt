/*
 * Keeps one services result with the dealer, request and test-dealer flag it was fetched for, and
 * returns it only before expiration, when all three match and it is a success; any other case
 * gives null, so the caller must fetch again.
 */
package com.ixtatia.mycar.usfeature.history.repository

import com.ixtatia.mycar.usfeature.history.networking.models.ServicesRequest
import com.ixtatia.mycar.usfeature.history.networking.models.ServicesResponse
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import java.time.Instant

internal data class ServicesCache(
    val expiration: Instant,
    val dealer: String,
    val request: ServicesRequest,
    val testDealer: Boolean,
    val cachedResult: MBResult<ServicesResponse>
) {
    fun getValid(
        dealerId: String,
        servicesRequest: ServicesRequest,
        useTestDealer: Boolean
    ): MBResult<ServicesResponse>? {
        return if (expiration.isAfter(Instant.now()) && dealerId == dealer && servicesRequest == request && useTestDealer == testDealer) {
            // The local copy lets the check below smart-cast the result to MBResult.Success.
            val cachedResult = cachedResult
            if (cachedResult is MBResult.Success) {
                cachedResult
            } else {
                null
            }
        } else {
            null
        }
    }
}
