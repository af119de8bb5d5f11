/*
 * Declares the vehicle-service operations the SDK exposes: reading service groups and
 * prerequisites as flows, loading one service's long description, and sending activation, status
 * and prerequisite updates for a vehicle. Reads return a Flow and may emit several times, while
 * updates suspend and return one DataResult. Implementations decide where data comes from.
 */
package com.ixtatia.mbmobilesdk.interactor.vehicleservice

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CommunicationPreference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.LegalTextPrerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Consent
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceUpdate
import kotlinx.coroutines.flow.Flow

interface VehicleServiceInteractor {
  companion object {
    /**
     * The value of each placeholder constant is its own name, so callers can compare against it
     * with plain string equality.
     */
    const val REDIRECT_PLACEHOLDER_CHARGING = "REDIRECT_PLACEHOLDER_CHARGING"
    const val REDIRECT_PLACEHOLDER_VODAFONE = "REDIRECT_PLACEHOLDER_VODAFONE"
  }

  /**
   * A null finOrVin is the default and is passed on unchanged. Callers must collect the Flow and
   * may receive more than one DataResult.
   */
  fun getServiceGroups(finOrVin: String? = null): Flow<DataResult<List<ServiceGroup>, DataError>>

  fun getServicePrerequisites(finOrVin: String? = null): Flow<DataResult<List<Prerequisite>, DataError>>

  /**
   * Suspends for a single result rather than returning a Flow, so the text is fetched once per
   * call.
   */
  suspend fun getServiceLongDescription(id: Int): DataResult<String, DataError>

  /**
   * In VehicleServiceInteractorImpl, activateAll = true ignores desires. The defaults, an empty
   * desires list with activateAll false, send an update request that contains no desires.
   */
  suspend fun updateServiceActivationStates(
    vin: String,
    desires: List<ServiceStatusDesire> = emptyList(),
    activateAll: Boolean = false
  ): DataResult<Unit, DataError>

  /**
   * This is the only update that returns plain Unit instead of a DataResult, so callers get no
   * DataError from it.
   */
  suspend fun updateServiceStatus(finOrVin: String, updates: List<ServiceUpdate>)

  /**
   * Every prerequisite parameter defaults to null, so callers pass only the ones they mean to set.
   * Each value is handed on as given, including null.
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
  ): DataResult<Unit, DataError>
}
