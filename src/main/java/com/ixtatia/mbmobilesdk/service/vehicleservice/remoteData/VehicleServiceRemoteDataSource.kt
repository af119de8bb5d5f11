/*
 * Declares the suspend calls that the vehicle-service layer makes to a remote backend. The calls
 * fetch a vehicle's services, activate them all, fetch one service's long description, request
 * service status changes and update prerequisite data. Every call returns an AsyncResult that
 * holds either its value or a ResponseError wrapping a RequestError. Command-style calls carry
 * Unit on success, so their result matters only for telling success from failure.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CommunicationPreference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.LegalTextPrerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Consent
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.VehicleServicesResponse

interface VehicleServiceRemoteDataSource {
    /**
     * Callers can pass just the VIN: locale defaults to null and the two redirect URLs default to
     * fixed strings. An explicit null can still be passed for either redirect URL, since both are
     * nullable.
     */
    suspend fun fetchServicesResponseAwait(
        vin: String,
        locale: String? = null,
        redirectUrlCharging: String? = "REDIRECT_PLACEHOLDER_CHARGING",
        redirectUrlVodafone: String? = "REDIRECT_PLACEHOLDER_VODAFONE"
    ): AsyncResult<VehicleServicesResponse, ResponseError<out RequestError>>

    /**
     * The success value is Unit, so only the error side of the AsyncResult carries information.
     */
    suspend fun activateAllServicesAwait(
        vin: String,
        locale: String? = null
    ): AsyncResult<Unit, ResponseError<out RequestError>>
    
    /**
     * Fetches the long (detailed) description for a specific service.
     * 
     * @param id The service ID for which to fetch the long description
     * @return AsyncResult containing the longDescription string or an error
     */
    suspend fun fetchServiceLongDescription(
        id: Int
    ): AsyncResult<String, ResponseError<out RequestError>>

    /**
     * desires has no default and comes after the defaulted locale, so a caller that leaves out
     * locale must pass desires as a named argument.
     */
    suspend fun requestServiceUpdateAwait(
        vin: String,
        locale: String? = null,
        desires: List<ServiceStatusDesire>
    ): AsyncResult<Unit, ResponseError<out RequestError>>

    /**
     * Every parameter except finOrVin is nullable and none has a default, so each call must supply
     * all of them, even if only as null. This call takes finOrVin where the other calls take vin.
     */
    @Suppress("LongParameterList")
    suspend fun updatePrerequisite(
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
    ): AsyncResult<Unit, ResponseError<out RequestError>>
}
