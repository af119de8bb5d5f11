/*
 * Carries one optional payment status string as sent in JSON.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiPaymentInfo(
    @SerializedName("paymentStatus") val paymentStatus: String? = null
)
