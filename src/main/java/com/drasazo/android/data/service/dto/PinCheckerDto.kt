/*
 * Carries a pin and a service id, each mapped from JSON and nullable.
 */
package com.drasazo.android.data.service.dto

import com.google.gson.annotations.SerializedName

internal data class PinCheckerDto(
        @SerializedName("pin")
        val pin: String?,
        @SerializedName("serviceId")
        val serviceId: String?
)
