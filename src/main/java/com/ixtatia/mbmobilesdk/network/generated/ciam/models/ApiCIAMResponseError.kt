/*
 * Gson-mapped error response with a description, a coded error and an optional list of
 * ApiCIAMErrorDescription entries. The error key is matched to an Error constant through that
 * enum's SerializedName annotations.
 */
package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

internal data class ApiCIAMResponseError(
    @SerializedName("error_description")
    val errorDescription: String,
    @SerializedName("error")
    val error: Error,
    @SerializedName("errors")
    val errors: List<ApiCIAMErrorDescription>? = null
) {

    /**
     * Each constant's value repeats its SerializedName string, so code can read the wire form
     * without going through Gson.
     */
    enum class Error(val value: String) {
        @SerializedName("invalid_request")
        INVALID_REQUEST("invalid_request"),
        @SerializedName("invalid_client")
        INVALID_CLIENT("invalid_client"),
        @SerializedName("invalid_grant")
        INVALID_GRANT("invalid_grant"),
        @SerializedName("invalid_scope")
        INVALID_SCOPE("invalid_scope"),
        @SerializedName("unauthorized_client")
        UNAUTHORIZED_CLIENT("unauthorized_client"),
        @SerializedName("unsupported_grant_type")
        UNSUPPORTED_GRANT_TYPE("unsupported_grant_type")
    }
}
