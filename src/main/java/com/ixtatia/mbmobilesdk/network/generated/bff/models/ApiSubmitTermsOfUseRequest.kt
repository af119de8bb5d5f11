package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Request object to submit terms of use
 *
 * @param customLegalTexts  Submitted legal text items of the custom type.
 * @param natconLegalTexts  Submitted legal text items of the natcon type.
 * @param soeLegalTexts  Submitted legal text items of the soe type.
 * @param ldssoLegalTexts  Submitted legal text items of the LDSSO type.
 * @param toasLegalTexts  Submitted legal text items of the toas type.
 */

data class ApiSubmitTermsOfUseRequest (

    @SerializedName("customLegalTexts")
    val customLegalTexts: kotlin.collections.List<ApiLegalTextSubmitItem>? = null,

    @SerializedName("natconLegalTexts")
    val natconLegalTexts: kotlin.collections.List<ApiLegalTextSubmitItem>? = null,

    @SerializedName("soeLegalTexts")
    val soeLegalTexts: kotlin.collections.List<ApiLegalTextSubmitItem>? = null,

    @SerializedName("ldssoLegalTexts")
    val ldssoLegalTexts: kotlin.collections.List<ApiLegalTextSubmitItem>? = null,

    @SerializedName("toasLegalTexts")
    val toasLegalTexts: kotlin.collections.List<ApiLegalTextSubmitItem>? = null

)
