/*
 * Declares the data operations for a vehicle's services: observing service groups and
 * prerequisites as flows, fetching a long description, and sending status, prerequisite and
 * activation changes. The flow getters wrap outcomes in DataResult with DataError, while the
 * suspend calls ending in Await return AsyncResult, which carries a ResponseError on failure.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CommunicationPreference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.LegalTextPrerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Consent
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceFilter
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceUpdate
import kotlinx.coroutines.flow.Flow

interface VehicleServiceRepository {
    /**
     * vin is optional and defaults to null, and results arrive as DataResult, so errors travel
     * inside the flow.
     */
    fun getServiceGroups(vin: String? = null): Flow<DataResult<List<ServiceGroup>, DataError>>
    /**
     * Unlike getServiceGroups, vin is required and the flow emits bare lists. Callers that omit
     * filter get ReadOnly.
     */
    fun fetchServiceGroups(vin: String, filter: ServiceFilter = ServiceFilter.ReadOnly): Flow<List<ServiceGroup>>
    suspend fun fetchServiceLongDescription(id: Int): AsyncResult<String, ResponseError<out RequestError>>
    /**
     * Declares no result type, so its outcome is not reported through the return value.
     */
    suspend fun updateServiceStatus(finOrVin: String, updates: List<ServiceUpdate>)
    fun getServicePrerequisites(finOrVin: String? = null): Flow<DataResult<List<Prerequisite>, DataError>>
    /**
     * Every parameter after finOrVin is nullable with a null default, so callers name only the
     * prerequisites they set.
     */
    suspend fun updatePrerequisitesStateAwait(
        finOrVin: String,
        email: String? = null,
        mobilePhone: String? = null,
        adasVideo: Boolean? = null,
        adasLevel2Plus: Boolean? = null,
        adasLevel2PlusPlus: Boolean? = null,
        adasParking: Boolean? = null,
        accountVerified: Boolean? = null,
        communicationPreference: CommunicationPreference? = null,
        chargingContractTermsOfUseAccepted: Boolean? = null,
        chargingContractCreated: Boolean? = null,
        inAppChargingPaymentId: String? = null,
        inAppChargingConsents: List<Consent>? = null,
        vodafoneContractCreated: Boolean? = null,
        telekomTermsOfUseAccepted: Boolean? = null,
        legalTextPrerequisiteGeneral: List<LegalTextPrerequisite>? = null,
        legalTextPrerequisiteGoogle: List<LegalTextPrerequisite>? = null,
        legalTextPrerequisiteOnDemand: List<LegalTextPrerequisite>? = null,
        serviceDealerId: String? = null
    ): AsyncResult<Unit, ResponseError<out RequestError>>

    suspend fun activateAllServicesAwait(vin: String, locale: String): AsyncResult<Unit, ResponseError<out RequestError>>
    /**
     * Takes a locale and a list of desired service statuses for the vehicle, returning Unit on
     * success.
     */
    suspend fun requestServiceUpdateAwait(
        vin: String,
        locale: String,
        desires: List<ServiceStatusDesire>
    ): AsyncResult<Unit, ResponseError<out RequestError>>
}
