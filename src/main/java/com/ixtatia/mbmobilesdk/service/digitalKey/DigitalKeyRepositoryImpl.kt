/*
 * Implements the digital key repository by passing each call straight to
 * DigitalKeyRemoteDataSource and returning its AsyncResult unchanged. No caching, mapping or state
 * sits in between.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.DigitalKeyRepository
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingPasswordDeviceResponse
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingStatusResponse
import com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.DigitalKeyRemoteDataSource

internal class DigitalKeyRepositoryImpl(
    private val remoteDataSource: DigitalKeyRemoteDataSource,
): DigitalKeyRepository {

    /**
     * Gets the pairing status of one vehicle, identified by a FIN or VIN string, and passes on
     * either the success value or the ResponseError as received.
     */
    override suspend fun getDigitalKeyPairingStatus(
        finOrVin: String,
    ): AsyncResult<DigitalKeyPairingStatusResponse, ResponseError<RequestError>> {
        return remoteDataSource.getDigitalKeyPairingStatus(finOrVin)
    }

    /**
     * publicKeyDevice may be null and is forwarded as is; how a missing key is sent is left to the
     * remote data source.
     */
    override suspend fun postDigitalKeyPairingPasswordDevice(
        finOrVin: String,
        publicKeyDevice: String?,
    ): AsyncResult<DigitalKeyPairingPasswordDeviceResponse, ResponseError<RequestError>> {
        return remoteDataSource.postDigitalKeyPairingPasswordDevice(finOrVin, publicKeyDevice)
    }
}
