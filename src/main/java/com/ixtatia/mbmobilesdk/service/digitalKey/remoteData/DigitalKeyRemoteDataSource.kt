/*
 * Declares the remote data source for digital key pairing. One call reads the pairing status and
 * one sends the device public key, both keyed by finOrVin. Each returns an AsyncResult holding
 * either a domain model or a ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.remoteData

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingPasswordDeviceResponse
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingStatusResponse

/**
 * @hide
 */
internal interface DigitalKeyRemoteDataSource {
    /**
     * The result holds either the domain status model or a ResponseError. The caller passes only
     * the vehicle identifier.
     */
    suspend fun getDigitalKeyPairingStatus(finOrVin: String): AsyncResult<DigitalKeyPairingStatusResponse, ResponseError<out RequestError>>
    /**
     * publicKeyDevice may be null. The implementation copies it unchanged into the request body.
     */
    suspend fun postDigitalKeyPairingPasswordDevice(
        finOrVin: String,
        publicKeyDevice: String?
    ): AsyncResult<DigitalKeyPairingPasswordDeviceResponse, ResponseError<out RequestError>>
}
