/*
 * Wraps the generated ServiceApi client so that vehicle-service calls return AsyncResult values
 * whose failures are ResponseError<RequestError>. Each method builds its API call inside an
 * executor's execute block and then converts the outcome with toAsyncResult. Calls that return a
 * body use MappableRequestExecutor with a mapper from the API model to a domain value. Calls
 * without a body use EmptyResponseBodyExecutor and yield Unit. Where a locale is accepted and the
 * caller passes null, the header service's network locale is sent instead.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.ServiceApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiGetServiceLongDescriptionResponse
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSetDesiredServiceActivationRequest
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CommunicationPreference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.LegalTextPrerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Consent
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.VehicleServicesResponse
import com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain.ApiGetVehicleServicesResponseMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.domainToApi.ApiSetDesiredServiceActivationRequestMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.domainToApi.ApiUpdatePrerequisiteRequestMapper

/**
 * The only state is the two injected collaborators: api performs every request, and headerService
 * is consulted only for the locale fallback.
 */
internal class VehicleServiceRemoteDataSourceImpl(
    private val api: ServiceApi,
    private val headerService: HeaderService
) : VehicleServiceRemoteDataSource {

    /**
     * The vin is sent as finOrVin. The response is turned into a VehicleServicesResponse by
     * ApiGetVehicleServicesResponseMapper.mapToDomain. Both redirect URLs are passed through as
     * given, including null.
     */
    override suspend fun fetchServicesResponseAwait(
        vin: String,
        locale: String?,
        redirectUrlCharging: String?,
        redirectUrlVodafone: String?
    ): AsyncResult<VehicleServicesResponse, ResponseError<RequestError>> =
        MappableRequestExecutor(mapper = ApiGetVehicleServicesResponseMapper::mapToDomain)
            .execute {
                // The locale fallback sits inside the execute block, so the network locale is read
                // when the block runs, not when the method is entered.
                api.getServices(
                    finOrVin = vin,
                    xLocale = locale ?: headerService.getNetworkLocale(),
                    redirectUrlVodafone = redirectUrlVodafone,
                    redirectUrlCharging = redirectUrlCharging
                )
            }.toAsyncResult()

    /**
     * The id is widened from Int to Long to match the API parameter. The mapper keeps only the
     * longDescription property, so the success value is a plain String rather than the full
     * response model.
     */
    override suspend fun fetchServiceLongDescription(id: Int): AsyncResult<String, ResponseError<RequestError>> =
        MappableRequestExecutor(mapper = ApiGetServiceLongDescriptionResponse::longDescription)
            .execute { api.getServiceLongDescription(serviceId = id.toLong()) }
            .toAsyncResult()

    /**
     * Shares its endpoint with activateAllServicesAwait and differs only in sending the mapped
     * desires with activateAll set to false. An empty desires list is still mapped and sent as the
     * body.
     */
    override suspend fun requestServiceUpdateAwait(
        vin: String,
        locale: String?,
        desires: List<ServiceStatusDesire>
    ): AsyncResult<Unit, ResponseError<RequestError>> {
        return EmptyResponseBodyExecutor().execute {
            api.setDesiredServiceStatus(
                xLocale = locale ?: headerService.getNetworkLocale(),
                body = ApiSetDesiredServiceActivationRequestMapper.mapToApi(desires),
                finOrVin = vin,
                activateAll = false
            )
        }.toAsyncResult()
    }

    /**
     * Calls the same endpoint as requestServiceUpdateAwait, but with activateAll true and a
     * request holding an empty list, so the flag alone carries what is asked for.
     */
    override suspend fun activateAllServicesAwait(
        vin: String,
        locale: String?
    ): AsyncResult<Unit, ResponseError<RequestError>> {
        return EmptyResponseBodyExecutor().execute {
            api.setDesiredServiceStatus(
                xLocale = locale ?: headerService.getNetworkLocale(),
                body = ApiSetDesiredServiceActivationRequest(emptyList()),
                finOrVin = vin,
                activateAll = true
            )
        }.toAsyncResult()
    }

    /**
     * Every prerequisite argument is nullable and forwarded unchanged. Unlike the other write
     * calls, no locale header is sent here.
     */
    override suspend fun updatePrerequisite(
        finOrVin: String,
        email: String?,
        mobilePhone: String?,
        adasVideo: Boolean?,
        adasLevel2Plus: Boolean?,
        adasLevel2PlusPlus: Boolean?,
        adasParking: Boolean?,
        accountVerified: Boolean?,
        communicationPreference: CommunicationPreference?,
        chargingContractTermsOfUseAccepted: Boolean?,
        chargingContractCreated: Boolean?,
        inAppChargingPaymentId: String?,
        inAppChargingConsents: List<Consent>?,
        vodafoneContractCreated: Boolean?,
        telekomTermsOfUseAccepted: Boolean?,
        legalTextPrerequisiteGeneral: List<LegalTextPrerequisite>?,
        legalTextPrerequisiteGoogle: List<LegalTextPrerequisite>?,
        legalTextPrerequisiteOnDemand: List<LegalTextPrerequisite>?,
        serviceDealerId: String?
    ): AsyncResult<Unit, ResponseError<RequestError>> =
        EmptyResponseBodyExecutor()
            .execute {
                // The arguments go to the mapper by position, not by name. Several neighbours
                // share a type (for example the four ADAS Booleans), so reordering either list
                // would swap values silently without a compile error.
                api.updatePrerequisite(
                    finOrVin = finOrVin,
                    body = ApiUpdatePrerequisiteRequestMapper.mapToApi(
                        email,
                        mobilePhone,
                        adasVideo,
                        adasLevel2Plus,
                        adasLevel2PlusPlus,
                        adasParking,
                        accountVerified,
                        communicationPreference,
                        chargingContractTermsOfUseAccepted,
                        chargingContractCreated,
                        inAppChargingPaymentId,
                        inAppChargingConsents,
                        vodafoneContractCreated,
                        telekomTermsOfUseAccepted,
                        legalTextPrerequisiteGeneral,
                        legalTextPrerequisiteGoogle,
                        legalTextPrerequisiteOnDemand,
                        serviceDealerId
                    )
                )
            }.toAsyncResult()
}
