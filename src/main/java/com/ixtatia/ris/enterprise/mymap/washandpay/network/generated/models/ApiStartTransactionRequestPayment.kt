/*
 * Gson-mapped payment part of a start-transaction request: assetId is required, while returnUrl
 * and deviceInformation default to null.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiStartTransactionRequestPayment(
    @SerializedName("assetId")
    val assetId: String,
    @SerializedName("returnUrl")
    val returnUrl: String? = null,
    @SerializedName("deviceInformation")
    val deviceInformation: String? = null
)
