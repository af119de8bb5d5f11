/*
 * Holds one charging session as listed per day in ApiChargingTransactionsResponseV2: start and
 * stop times, place, price and amounts, with every field optional.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * grossPrice is a BigDecimal and so stays exact, while the amounts, duration and saved CO2 are
 * Doubles. currency and co2Unit give the units of price and savedCO2.
 */
data class ApiChargingTransactionV2(
    @SerializedName("type") val type: String? = null,
    @SerializedName("startDateTime") val startDateTime: OffsetDateTime? = null,
    @SerializedName("stopDateTime") val stopDateTime: OffsetDateTime? = null,
    @SerializedName("location") val location: ApiTransactionLocation? = null,
    @SerializedName("grossPrice") val grossPrice: BigDecimal? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("chargingAmountInKwh") val chargingAmountInKwh: Double? = null,
    @SerializedName("chargingAmountInUnits") val chargingAmountInUnits: Double? = null,
    @SerializedName("chargingDurationInMinutes") val chargingDurationInMinutes: Double? = null,
    @SerializedName("savedCO2") val savedCO2: Double? = null,
    @SerializedName("co2Unit") val co2Unit: String? = null
)
