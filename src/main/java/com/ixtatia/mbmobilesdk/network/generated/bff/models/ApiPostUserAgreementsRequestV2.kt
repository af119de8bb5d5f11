package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The acceptances the user gave.
 */
data class ApiPostUserAgreementsRequestV2(
    @SerializedName("acceptances")
    val acceptances: List<ApiLegalTextSubmitItem>? = null
)
