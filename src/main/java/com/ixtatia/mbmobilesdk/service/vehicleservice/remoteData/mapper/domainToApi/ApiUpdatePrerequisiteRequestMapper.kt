/*
 * Assembles one prerequisite update request from optional values, one per prerequisite. Plain
 * values such as email, phone, the ADAS flags, account verification and the service dealer are
 * passed through as they are. The contract values are wrapped in the request's nested objects.
 * Communication preferences become a list of channels, and legal texts become submit items with an
 * acceptance state.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.domainToApi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiLegalTextSubmitItem
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPrerequisiteOption
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUpdatePrerequisiteRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUpdatePrerequisiteRequestCHARGINGCONTRACT
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUpdatePrerequisiteRequestINAPPCHARGINGCONTRACT
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUpdatePrerequisiteRequestINAPPCHARGINGCONTRACTConsentsInner
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUpdatePrerequisiteRequestTELEKOMCONTRACT
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUpdatePrerequisiteRequestVODAFONECONTRACT
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CommunicationPreference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.LegalTextPrerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Consent

/**
 * Builds the prerequisite update: each argument fills the field of its prerequisite type; a null
 * argument leaves that prerequisite out of the request.
 */
internal object ApiUpdatePrerequisiteRequestMapper {

    /**
     * Every parameter is nullable and has no default, so callers pass each one explicitly. A
     * communication preference with no channel set to true still yields an empty list rather than
     * null; for example, mail true and phone true give [EMAIL, PHONE].
     */
    @Suppress("LongParameterList")
    fun mapToApi(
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
    ) = ApiUpdatePrerequisiteRequest(
        EMAIL = email,
        MOBILE_PHONE = mobilePhone,
        ADAS_VIDEO = adasVideo,
        ADAS_LEVEL2PLUS_DRIVING_TUTORIAL = adasLevel2Plus,
        ADAS_LEVEL2PLUSPLUS_DRIVING_TUTORIAL = adasLevel2PlusPlus,
        ADAS_PARKING_TUTORIAL = adasParking,
        ACCOUNT_VERIFIED = accountVerified,
        COMMUNICATION_PREFERENCE = communicationPreference?.let(::mapCommunicationPreference),
        CHARGING_CONTRACT = if (chargingContractTermsOfUseAccepted != null || chargingContractCreated != null) {
            // Built when at least one of its two flags is set; for example, terms accepted true
            // and created null give the object (true, null). Only both null leaves the object out.
            ApiUpdatePrerequisiteRequestCHARGINGCONTRACT(chargingContractTermsOfUseAccepted, chargingContractCreated)
        } else null,
        IN_APP_CHARGING_CONTRACT = inAppChargingPaymentId?.let { paymentId ->
            ApiUpdatePrerequisiteRequestINAPPCHARGINGCONTRACT(
                paymentId = paymentId,
                consents = inAppChargingConsents.orEmpty().map {
                    // The in-app contract is sent only when a payment id is present. Consents
                    // without a payment id are dropped, and null consents with a payment id give
                    // an empty consent list.
                    ApiUpdatePrerequisiteRequestINAPPCHARGINGCONTRACTConsentsInner(id = it.id, accepted = it.accepted)
                }
            )
        },
        VODAFONE_CONTRACT = vodafoneContractCreated?.let { ApiUpdatePrerequisiteRequestVODAFONECONTRACT(contractCreated = it) },
        TELEKOM_CONTRACT = telekomTermsOfUseAccepted?.let { ApiUpdatePrerequisiteRequestTELEKOMCONTRACT(termsOfUseAccepted = it) },
        CONNECT_TOU_GENERAL = legalTextPrerequisiteGeneral?.map(::mapLegalText),
        CONNECT_TOU_GOOGLE = legalTextPrerequisiteGoogle?.map(::mapLegalText),
        CONNECT_TOU_ON_DEMAND_FEATURE = legalTextPrerequisiteOnDemand?.map(::mapLegalText),
        SERVICE_DEALER = serviceDealerId
    )

    /** The channels the user allows, in the order email, SMS, letter, phone. */
    private fun mapCommunicationPreference(preference: CommunicationPreference) = listOfNotNull(
        ApiPrerequisiteOption.EMAIL.takeIf { preference.contactByMail == true },
        ApiPrerequisiteOption.SMS.takeIf { preference.contactBySms == true },
        ApiPrerequisiteOption.LETTER.takeIf { preference.contactByLetter == true },
        ApiPrerequisiteOption.PHONE.takeIf { preference.contactByPhone == true }
    )

    /**
     * A null legal text list leaves its field out, while an empty list maps to an empty list. Each
     * text becomes a submit item whose missing locale turns into an empty language string.
     */
    private fun mapLegalText(legalText: LegalTextPrerequisite) = ApiLegalTextSubmitItem(
        documentId = legalText.id,
        version = legalText.version,
        language = legalText.locale.orEmpty(),
        acceptanceState = if (legalText.confirmed) {
            // confirmed true means ACCEPTED.
            ApiLegalTextSubmitItem.AcceptanceState.ACCEPTED
        } else {
            // An unconfirmed text is sent as an explicit rejection rather than left out.
            ApiLegalTextSubmitItem.AcceptanceState.REJECTED
        }
    )
}
