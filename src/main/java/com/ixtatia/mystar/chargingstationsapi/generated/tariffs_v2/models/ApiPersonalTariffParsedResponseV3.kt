package com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.models

import com.google.gson.annotations.SerializedName

/**
 * The parsed personal tariffs of the EVSE asked for; [ApiParsedTariff.tariffData] holds the rows to show.
 */
data class ApiPersonalTariffParsedResponseV3(
    @SerializedName("data")
    val data: kotlin.collections.List<ApiParsedTariff>? = null
)

data class ApiParsedTariff(
    @SerializedName("tariffData")
    val tariffData: kotlin.collections.List<ApiParsedTariffElement>? = null
)

/**
 * One row of a parsed tariff: its label, its value and the value's note, and the tariff dimension it charges for.
 */
data class ApiParsedTariffElement(
    @SerializedName("text")
    val text: kotlin.String,

    @SerializedName("value")
    val value: kotlin.String? = null,

    @SerializedName("subValue")
    val subValue: kotlin.String? = null,

    @SerializedName("type")
    val type: kotlin.String? = null
)
