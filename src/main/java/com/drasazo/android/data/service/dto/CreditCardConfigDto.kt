/*
 * Holds credit-card configuration read from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName.
 */
package com.drasazo.android.data.service.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves that property null instead of
 * failing the parse.
 */
internal data class CreditCardConfigDto(
        @SerializedName("id")
        val id: String?,
        @SerializedName("countryCode")
        val countryCode: String?,
        @SerializedName("serviceId")
        val serviceId: String?,
        @SerializedName("merchantId")
        val merchantId: String?,
        @SerializedName("showBanner")
        val showBanner: Boolean?,
        @SerializedName("mode")
        val mode: String?,
        @SerializedName("integrationId")
        val integrationId: String?,
        @SerializedName("fingerprintTimeout3DS2")
        val fingerprintTimeout3DS2: Int?,
        @SerializedName("requireConsent")
        val requireConsent: Boolean?
)
