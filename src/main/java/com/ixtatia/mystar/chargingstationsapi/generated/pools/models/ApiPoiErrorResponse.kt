/*
 * Carries an error code and message from a pool search, both nullable.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * The error body of a pool search.
 */
data class ApiPoiErrorResponse(
    @SerializedName("code")
    val code: Code? = null,

    @SerializedName("message")
    val message: kotlin.String? = null
) {
    /**
     * POI_BBOX_SIZE is the only code; any other code parses to null while the message is still
     * kept.
     */
    enum class Code(val value: kotlin.String) {
        @SerializedName("POI_BBOX_SIZE")
        POI_BBOX_SIZE("POI_BBOX_SIZE");

        override fun toString(): kotlin.String = value
    }
}
