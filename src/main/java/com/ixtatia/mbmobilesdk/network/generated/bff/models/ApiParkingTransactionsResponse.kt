package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiParkingTransactionsResponse(
    @SerializedName("transactions") val transactions: List<ApiParkingTransaction>? = null
)
