/*
 * Wraps the vehicle, picture transmission, monitoring image and commands APIs in suspend calls
 * that return an AsyncResult holding either a domain value or a ResponseError. Calls that read
 * data use MappableRequestExecutor, which runs the API call and converts the API model with a
 * mapper. Calls with no response body use EmptyResponseBodyExecutor. The reset call first waits
 * for a PIN from the PinProvider, then passes finOrVin and the PIN to ResetDamageDetectionCall,
 * which reaches back into this class's vehicleApi.
 */
package com.ixtatia.mbmobilesdk.service.damagedetection.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.MonitoringImageApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.PictureTransmissionApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.VehicleApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPictureTransmissionMetadata
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleMonitoringImageMetaData
import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.CommandsApi
import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiUgssPublicKey
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.PictureTransmissionMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageType
import com.ixtatia.mbmobilesdk.service.damagedetection.remotedata.mapper.ResetDamageDetectionErrorMapper
import com.ixtatia.mbmobilesdk.service.damagedetection.remotedata.mapper.apitodomain.PictureTransmissionMetadataMapper
import com.ixtatia.mbmobilesdk.service.damagedetection.remotedata.mapper.apitodomain.VehicleMonitoringImageMetadataMapper
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinProvider
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class DamageDetectionRemoteDataSourceImpl(
    internal val vehicleApi: VehicleApi,
    private val pictureTransmissionApi: PictureTransmissionApi,
    private val monitoringImageApi: MonitoringImageApi,
    private val commandsApi: CommandsApi,
    private val pinProvider: Lazy<PinProvider?>?,
) : DamageDetectionRemoteDataSource {
    // The reset runs once the user confirms the PIN; without a PinProvider it fails right away.
    override suspend fun resetDamageDetectionAwait(finOrVin: String): AsyncResult<Unit, ResponseError<RequestError>> =
        withContext(Dispatchers.Main) {
            // Suspends the caller until the continuation is resumed, either with the reset result
            // after confirmPin runs or with the PinProviderNotSet error.
            suspendCoroutine { continuation ->
                pinProvider?.value?.requestPin(object : PinRequest {
                    override suspend fun confirmPin(pin: String) {
                        // The request runs in a separate Main-scope coroutine, so confirmPin
                        // returns without waiting for it; the caller gets the outcome only through
                        // the continuation.
                        CoroutineScope(Dispatchers.Main).launch {
                            // The error mapper is built with the PIN, so how a failed reset
                            // response is mapped can depend on the PIN that was entered.
                            val result = EmptyResponseBodyExecutor(ResetDamageDetectionErrorMapper.getCustomMapStrategy(pin)).execute {
                                ResetDamageDetectionCall(this@DamageDetectionRemoteDataSourceImpl, finOrVin, pin)()
                            }
                            continuation.resume(result.toAsyncResult())
                        }
                    }
                })
                    ?: run {
                        // Reached when pinProvider or its lazily created value is null, because
                        // the safe calls then make the expression null.
                        continuation.resume(AsyncResult.Error(ResponseError.requestError(PinRequestResult.Error.PinProviderNotSet)))
                    }
            }
        }

    /**
     * Fetches the raw picture transmission metadata for the vehicle and returns the model from
     * PictureTransmissionMetadataMapper inside an AsyncResult.
     */
    override suspend fun fetchPictureTransmissionMetadata(finOrVin: String): AsyncResult<PictureTransmissionMetadata, ResponseError<RequestError>> =
        MappableRequestExecutor<ApiPictureTransmissionMetadata, PictureTransmissionMetadata> {
            PictureTransmissionMetadataMapper.mapToDomain(it)
        }
            .execute {
                pictureTransmissionApi.getPictureTransmissionMetadata(finOrVin = finOrVin)
            }
            .toAsyncResult()

    override suspend fun fetchVehicleMonitoringImageMetadata(
        finOrVin: String,
        monitoringImageType: VehicleMonitoringImageType,
    ): AsyncResult<VehicleMonitoringImageMetadata, ResponseError<RequestError>> =
        MappableRequestExecutor<ApiVehicleMonitoringImageMetaData, VehicleMonitoringImageMetadata> {
            VehicleMonitoringImageMetadataMapper.mapToDomain(it)
        }
            .execute {
                // The enum constant's name is sent as the image type string, so renaming a
                // VehicleMonitoringImageType constant changes the value sent to the API.
                monitoringImageApi.getVehicleMonitoringImage(
                    finOrVin = finOrVin,
                    monitoringImageType = monitoringImageType.name,
                )
            }
            .toAsyncResult()

    override suspend fun fetchUgssPublicKey(finOrVin: String): AsyncResult<String, ResponseError<RequestError>> =
        MappableRequestExecutor<ApiUgssPublicKey, String> {
            // Only the key string is kept from the response model.
            it.publicKey
        }.execute {
            commandsApi.getUgssPublicKey(finOrVin = finOrVin)
        }.toAsyncResult()

    /**
     * The key comes before finOrVin here, which is the reverse of the order in the API call below.
     */
    override suspend fun upsertUgssPublicKey(
        ugssPublicKey: String,
        finOrVin: String,
    ): AsyncResult<Unit, ResponseError<RequestError>> =
        EmptyResponseBodyExecutor().execute {
            // The plain key string is wrapped in ApiUgssPublicKey, the same model that
            // fetchUgssPublicKey unwraps; the success value is Unit because no body is expected.
            commandsApi.upsertUgssPublicKey(finOrVin = finOrVin, apiUgssPublicKey = ApiUgssPublicKey(ugssPublicKey))
        }.toAsyncResult()
}
