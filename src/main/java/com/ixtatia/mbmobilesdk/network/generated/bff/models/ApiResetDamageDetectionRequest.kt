package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Resets the damage detection of a vehicle; [pin] is the PIN of the user.
 */
data class ApiResetDamageDetectionRequest(
    @SerializedName("pin")
    val pin: String
)
