/*
 * Implements VehicleServiceInteractor by delegating each call to VehicleServiceRepository. The two
 * flow getters return the repository flows unchanged. The suspend calls turn repository replies
 * into DataResult<..., DataError> with toDataResult. Activation-state updates first pick a locale,
 * taken from the user cached in UserDataInteractor or else from HeaderService. The class keeps no
 * state beyond its three injected collaborators, so calls have no required order.
 */
package com.ixtatia.mbmobilesdk.interactor.vehicleservice

import com.ixtatia.mbmobilesdk.network.rest.coroutines.toDataResult
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CommunicationPreference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.LegalTextPrerequisite
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.userLocale
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.VehicleServiceRepository
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Consent
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceUpdate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class VehicleServiceInteractorImpl @Inject constructor(
  private val vehicleServiceRepository: VehicleServiceRepository,
  private val userDataInteractor: UserDataInteractor,
  private val headerService: HeaderService
) : VehicleServiceInteractor {

  /**
   * Nothing is mapped or cached here. Errors and re-emissions come straight from the repository
   * flow.
   */
  override fun getServiceGroups(finOrVin: String?): Flow<DataResult<List<ServiceGroup>, DataError>> = vehicleServiceRepository.getServiceGroups(finOrVin)
  override fun getServicePrerequisites(finOrVin: String?): Flow<DataResult<List<Prerequisite>, DataError>> = vehicleServiceRepository.getServicePrerequisites(finOrVin)
  /**
   * fetchServiceLongDescription's reply is converted by toDataResult, so a failed fetch comes back
   * as a DataError result.
   */
  override suspend fun getServiceLongDescription(id: Int): DataResult<String, DataError> = vehicleServiceRepository.fetchServiceLongDescription(id).toDataResult()

  override suspend fun updateServiceActivationStates(
    vin: String,
    desires: List<ServiceStatusDesire>,
    activateAll: Boolean
  ): DataResult<Unit, DataError> {
    // Prefer the signed-in user's formatted locale; fall back to headerService.getNetworkLocale() when
    // no user data is cached or the user has no locale. This reads the current cached value only
    // and waits for no fetch.
    val userLocale = userDataInteractor.getUser().value.getData()?.let { user ->
      user.userLocale()?.format()
    } ?: headerService.getNetworkLocale()

    // The flag picks exactly one repository call. For example, activateAll = true with two desires
    // calls activateAllServicesAwait and drops both desires. activateAll = false with an empty
    // list still calls requestServiceUpdateAwait with that empty list. Both paths use the same
    // resolved locale and convert the reply with toDataResult.
    return if (!activateAll) {
      vehicleServiceRepository.requestServiceUpdateAwait(vin = vin, locale = userLocale, desires = desires).toDataResult()
    } else {
      vehicleServiceRepository.activateAllServicesAwait(vin = vin, locale = userLocale).toDataResult()
    }
  }

  /**
   * Nothing is wrapped with toDataResult and no value is returned. Whatever the repository does on
   * failure is not turned into a DataError here.
   */
  override suspend fun updateServiceStatus(finOrVin: String, updates: List<ServiceUpdate>) {
    vehicleServiceRepository.updateServiceStatus(finOrVin = finOrVin, updates = updates)
  }

  /**
   * The defaults for these 19 parameters are declared on the interface, because an override cannot
   * redeclare them. Adding a prerequisite therefore means changing the interface, this override
   * and the repository call together.
   */
  override suspend fun updatePrerequisitesStateAwait(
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
  ): DataResult<Unit, DataError> {
    // Named arguments keep the many adjacent Boolean? and List parameters from being silently
    // swapped. Each value, null included, goes through unchanged, and only the reply is converted
    // by toDataResult.
    return vehicleServiceRepository.updatePrerequisitesStateAwait(
      finOrVin = finOrVin,
      email = email,
      mobilePhone = mobilePhone,
      adasVideo = adasVideo,
      adasLevel2Plus = adasLevel2Plus,
      adasLevel2PlusPlus = adasLevel2PlusPlus,
      adasParking = adasParking,
      accountVerified = accountVerified,
      communicationPreference = communicationPreference,
      chargingContractTermsOfUseAccepted = chargingContractTermsOfUseAccepted,
      chargingContractCreated = chargingContractCreated,
      inAppChargingPaymentId = inAppChargingPaymentId,
      inAppChargingConsents = inAppChargingConsents,
      vodafoneContractCreated = vodafoneContractCreated,
      telekomTermsOfUseAccepted = telekomTermsOfUseAccepted,
      legalTextPrerequisiteGeneral = legalTextPrerequisiteGeneral,
      legalTextPrerequisiteGoogle = legalTextPrerequisiteGoogle,
      legalTextPrerequisiteOnDemand = legalTextPrerequisiteOnDemand,
      serviceDealerId = serviceDealerId
    ).toDataResult()
  }
}
