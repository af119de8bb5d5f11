/*
 * Gson model for the body that executeSyncCommand parses. It holds a state, the correlationId
 * string the server returns and a list of error items.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

data class ApiExecuteSyncCommand201Response (

    @SerializedName("state")
    val state: State,

    @SerializedName("correlationId")
    val correlationId: kotlin.String,

    @SerializedName("errors")
    val errors: kotlin.collections.List<ApiVehicleCommandResponseErrorItem>

) {

    /**
     * Values: FAILED
     */
    
    enum class State(val value: kotlin.String) {
        /**
         * "FAILED" is the only state string mapped; Gson yields null for any other.
         */
        @SerializedName("FAILED")
        FAILED("FAILED");
    }
    
}
