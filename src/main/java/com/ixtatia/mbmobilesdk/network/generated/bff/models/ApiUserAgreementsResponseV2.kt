package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The documents of the signed in user with the acceptances, by subsystem.
 */
data class ApiUserAgreementsResponseV2(
    @SerializedName("errors")
    val errors: List<ApiAgreementsErrorWithSubsystem>? = null,
    @SerializedName("CUSTOM")
    val CUSTOM: List<ApiAgreementsResponseCUSTOMInner>? = null,
    @SerializedName("NATCON")
    val NATCON: ApiAgreementsResponseNATCONV1? = null,
    @SerializedName("LDSSO")
    val LDSSO: List<ApiAgreementsResponseLDSSOInner>? = null,
    @SerializedName("TOAS")
    val TOAS: ApiAgreementsResponseTOASV2? = null,
    @SerializedName("codo")
    val codo: List<ApiAgreementsResponseCODOInner>? = null,
    @SerializedName("ONEDOC")
    val ONEDOC: ApiAgreementsResponseOneDoc? = null,
    @SerializedName("REGIONALINFORMATION")
    val REGIONALINFORMATION: ApiAgreementsResponseRegionalInformation? = null
)
