package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

data class ApiChargingTransactionsResponseV2(
    @SerializedName("registrationDate") val registrationDate: LocalDate? = null,
    @SerializedName("savedCO2") val savedCO2: Double? = null,
    @SerializedName("co2Unit") val co2Unit: String? = null,
    @SerializedName("legalInfoTitle") val legalInfoTitle: String? = null,
    @SerializedName("legalInfoText") val legalInfoText: String? = null,
    @SerializedName("transactionsByDay") val transactionsByDay: Map<String, List<ApiChargingTransactionV2>>? = null
)
