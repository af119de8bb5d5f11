/*
 * Holds one parsed agreements response, with Gson mapping each top-level JSON key, such as
 * "NATCON_V1", onto the property named in its SerializedName annotation.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the payload leaves that
 * group null for callers to check.
 */
data class ApiAgreementsResponse(

    @SerializedName("Errors")
    val errors: kotlin.collections.List<ApiAgreementsErrorWithSubsystem>? = null,

    @SerializedName("SOE")
    val SOE: kotlin.collections.List<ApiAgreementsResponseSOEInner>? = null,

    @SerializedName("CUSTOM")
    val CUSTOM: kotlin.collections.List<ApiAgreementsResponseCUSTOMInner>? = null,

    @SerializedName("NATCON")
    val NATCON: kotlin.collections.List<ApiAgreementsResponseNATCONInner>? = null,

    @SerializedName("NATCON_V1")
    val NATCON_V1: ApiAgreementsResponseNATCONV1? = null,

    @SerializedName("LDSSO")
    val LDSSO: kotlin.collections.List<ApiAgreementsResponseLDSSOInner>? = null,

    @SerializedName("TOAS")
    val TOAS: ApiAgreementsResponseTOAS? = null

)
