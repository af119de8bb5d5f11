package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The documents whose acceptance the backend could not set, by subsystem.
 */
data class ApiPostUserAgreementsResponseV2(
    @SerializedName("unsuccessfullySetToasLegalTextsAcceptanceState")
    val unsuccessfullySetToasLegalTextsAcceptanceState: ApiSubmitTermsOfUsePartialContentResponseItems = ApiSubmitTermsOfUsePartialContentResponseItems(),
    @SerializedName("unsuccessfullySetLDSSOLegalTextsAcceptanceState")
    val unsuccessfullySetLDSSOLegalTextsAcceptanceState: ApiSubmitTermsOfUsePartialContentResponseItems = ApiSubmitTermsOfUsePartialContentResponseItems(),
    @SerializedName("unsuccessfullySetCUSTOMLegalTextsAcceptanceState")
    val unsuccessfullySetCUSTOMLegalTextsAcceptanceState: ApiSubmitTermsOfUsePartialContentResponseItems = ApiSubmitTermsOfUsePartialContentResponseItems(),
    @SerializedName("unsuccessfullySetNATCONLegalTextsAcceptanceState")
    val unsuccessfullySetNATCONLegalTextsAcceptanceState: ApiSubmitTermsOfUsePartialContentResponseItems = ApiSubmitTermsOfUsePartialContentResponseItems(),
    @SerializedName("unsuccessfullySetCODOLegalTextsAcceptanceState")
    val unsuccessfullySetCODOLegalTextsAcceptanceState: ApiSubmitTermsOfUsePartialContentResponseItems = ApiSubmitTermsOfUsePartialContentResponseItems()
)
