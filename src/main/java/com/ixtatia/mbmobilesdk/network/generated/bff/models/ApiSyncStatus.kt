package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Values: PENDING,TIMEOUT,HOLD,FAILED,FINISHED,AWAITING_VEP
 */
enum class ApiSyncStatus(val value: kotlin.String) {

    /**
     * Keep each SerializedName equal to its value, because Gson uses the annotation while encode
     * and decode use value.
     */
    @SerializedName(value = "PENDING") PENDING("PENDING"),
    @SerializedName(value = "TIMEOUT") TIMEOUT("TIMEOUT"),
    @SerializedName(value = "HOLD") HOLD("HOLD"),
    @SerializedName(value = "FAILED") FAILED("FAILED"),
    @SerializedName(value = "FINISHED") FINISHED("FINISHED"),
    @SerializedName(value = "AWAITING_VEP") AWAITING_VEP("AWAITING_VEP");

    /**
     * Override [toString()] to return the API value instead of the enum variable name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiSyncStatus) "$data" else null

        /**
         * Returns a valid [ApiSyncStatus] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ApiSyncStatus? = data?.let {
          // Both sides are lowercased, so matching ignores case: "awaiting_vep" decodes to
          // AWAITING_VEP, and input matching no value gives null.
          val normalizedData = "$it".lowercase()
          // An ApiSyncStatus matches itself directly; any other object matches through its
          // toString.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
