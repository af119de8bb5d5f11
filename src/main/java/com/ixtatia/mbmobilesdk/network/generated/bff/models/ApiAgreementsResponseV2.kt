/*
 * Models an agreements response that Gson fills from JSON, binding each property to the key in its
 * SerializedName annotation.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so an absent key leaves its property null; NATCON, TOAS and
 * ONEDOC hold one object, the others lists.
 */
data class ApiAgreementsResponseV2 (

    @SerializedName("Errors")
    val errors: kotlin.collections.List<ApiAgreementsErrorWithSubsystem>? = null,

    @SerializedName("SOE")
    val SOE: kotlin.collections.List<ApiAgreementsResponseSOEInner>? = null,

    @SerializedName("CUSTOM")
    val CUSTOM: kotlin.collections.List<ApiAgreementsResponseCUSTOMInner>? = null,

    @SerializedName("NATCON")
    val NATCON: ApiAgreementsResponseNATCONV1? = null,

    @SerializedName("LDSSO")
    val LDSSO: kotlin.collections.List<ApiAgreementsResponseLDSSOInner>? = null,

    @SerializedName("TOAS")
    val TOAS: ApiAgreementsResponseTOASV2? = null,

    @SerializedName("ONEDOC")
    val ONEDOC: ApiAgreementsResponseOneDoc? = null
)
