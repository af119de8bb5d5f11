/*
 * Gson model holding one required card number, sent under the JSON key cardNumber.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiActivateRfidCardRequest (

    @SerializedName("cardNumber")
    val cardNumber: kotlin.String
)
