/*
 * Models an agreements response that Gson fills from JSON by the keys in the SerializedName
 * annotations, with regional information as its own object.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Defaults of null mean a missing key leaves its property null.
 */
data class ApiAgreementsResponseV3 (

    @SerializedName("Errors")
    val errors: List<ApiAgreementsErrorWithSubsystem>? = null,

    @SerializedName("CUSTOM")
    val CUSTOM: List<ApiAgreementsResponseCUSTOMInner>? = null,

    @SerializedName("NATCON")
    val NATCON: ApiAgreementsResponseNATCONV1? = null,

    @SerializedName("LDSSO")
    val LDSSO: List<ApiAgreementsResponseLDSSOInner>? = null,

    @SerializedName("TOAS")
    val TOAS: ApiAgreementsResponseTOASV2? = null,

    @SerializedName("REGIONALINFORMATION")
    val REGIONALINFORMATION: ApiAgreementsResponseRegionalInformation? = null
)
