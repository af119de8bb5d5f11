/*
 * Declares the suspending calls that read a vehicle's digital key pairing status and request a
 * device pairing password; each returns an AsyncResult holding either the response model or a
 * ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingPasswordDeviceResponse
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingStatusResponse

interface DigitalKeyRepository {
    suspend fun getDigitalKeyPairingStatus(finOrVin: String): AsyncResult<DigitalKeyPairingStatusResponse, ResponseError<out RequestError>>

    /**
     * publicKeyDevice is nullable, so implementations must accept a request without a device key.
     */
    suspend fun postDigitalKeyPairingPasswordDevice(
        finOrVin: String,
        publicKeyDevice: String?
    ): AsyncResult<DigitalKeyPairingPasswordDeviceResponse, ResponseError<out RequestError>>
}
