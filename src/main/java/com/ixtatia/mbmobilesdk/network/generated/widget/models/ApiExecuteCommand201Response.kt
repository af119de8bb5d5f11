/*
 * Gson model for the body that executeCommand parses, holding a state plus a list of error items.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

data class ApiExecuteCommand201Response (

    @SerializedName("state")
    val state: State,

    @SerializedName("errors")
    val errors: kotlin.collections.List<ApiVehicleCommandResponseErrorItem>

) {

    /**
     * Values: FAILED
     */
    
    enum class State(val value: kotlin.String) {
        /**
         * Gson reads the JSON string "FAILED" into this constant; other state strings deserialize
         * to null.
         */
        @SerializedName("FAILED")
        FAILED("FAILED");
    }
    
}
