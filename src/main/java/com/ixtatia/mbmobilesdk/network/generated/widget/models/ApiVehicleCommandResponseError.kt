/*
 * Failure body for a command: a state whose only value is FAILED, together with a list of error
 * items read from the "errors" JSON field.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleCommandResponseError(
    @SerializedName("state") val state: State,
    @SerializedName("errors") val errors: List<com.ixtatia.mbmobilesdk.network.generated.widget.models.ApiVehicleCommandResponseErrorItem>
) {

    /**
     * Values: FAILED
     */
    enum class State(val value: String) {
        @SerializedName("FAILED") FAILED("FAILED");
    }
}
