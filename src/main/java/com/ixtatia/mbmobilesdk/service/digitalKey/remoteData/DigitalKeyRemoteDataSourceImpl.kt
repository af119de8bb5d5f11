/*
 * Implements the digital key remote data source on top of the generated DigitalKeyApi. Each method
 * builds a MappableRequestExecutor whose mapper turns the generated Api response into the domain
 * model. It then runs the matching API call inside execute and converts the outcome with
 * toAsyncResult. The methods share no state beyond api.
 */
package com.ixtatia.mbmobilesdk.service.digitalKey.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.DigitalKeyApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDigitalKeyPairingPasswordDeviceRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDigitalKeyPairingPasswordDeviceResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDigitalKeyPairingStatusResponse
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingPasswordDeviceResponse
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.model.DigitalKeyPairingStatusResponse
import com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.mapper.DigitalKeyPairingPasswordDeviceResponseMapper
import com.ixtatia.mbmobilesdk.service.digitalKey.remoteData.mapper.DigitalKeyPairingStatusResponseMapper

/**
 * @hide
 */
internal class DigitalKeyRemoteDataSourceImpl(
    private val api: DigitalKeyApi
) : DigitalKeyRemoteDataSource {

    override suspend fun getDigitalKeyPairingStatus(finOrVin: String): AsyncResult<DigitalKeyPairingStatusResponse, ResponseError<out RequestError>> {
        // A new executor is built on every call. Its type parameters take the generated status
        // response as input and give the domain status model as output.
        val requestExecutor = MappableRequestExecutor<ApiDigitalKeyPairingStatusResponse, DigitalKeyPairingStatusResponse>(
            mapper = { DigitalKeyPairingStatusResponseMapper.mapToDomain(it) },
        )

        // The API call is handed over as a lambda, so the executor runs it. toAsyncResult turns
        // the executor's result into the AsyncResult type the interface declares.
        return requestExecutor.execute {
            api.getDigitalKeyPairingStatus(
                finOrVin = finOrVin
            )
        }.toAsyncResult()
    }

    override suspend fun postDigitalKeyPairingPasswordDevice(
        finOrVin: String,
        publicKeyDevice: String?
    ): AsyncResult<DigitalKeyPairingPasswordDeviceResponse, ResponseError<out RequestError>> {
        // This follows the same pattern as the status call, using the password-device mapper.
        val requestExecutor = MappableRequestExecutor<ApiDigitalKeyPairingPasswordDeviceResponse, DigitalKeyPairingPasswordDeviceResponse>(
            mapper = { DigitalKeyPairingPasswordDeviceResponseMapper.mapToDomain(it) },
        )

        return requestExecutor.execute {
            // finOrVin goes as a named API argument. The nullable key goes into the body's
            // publickeydevice field.
            api.postDigitalKeyPairingPasswordDevice(
                finOrVin = finOrVin,
                body = ApiDigitalKeyPairingPasswordDeviceRequest(publickeydevice = publicKeyDevice),
            )
        }.toAsyncResult()
    }

}
