/*
 * Response to a synchronous command: a state and a correlation id. Gson fills the state from its
 * upper-case JSON name.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

data class ApiSyncVehicleCommandResponse(
    @SerializedName("state") val state: State,
    @SerializedName("correlationId") val correlationId: String
) {

    /**
     * Values: ACCEPTED,FINISHED,UNDEFINED
     */
    enum class State(val value: String) {
        /**
         * ACCEPTED appears here but not in ApiVehicleCommandResponse.State.
         */
        @SerializedName("ACCEPTED") ACCEPTED("ACCEPTED"),
        @SerializedName("FINISHED") FINISHED("FINISHED"),
        @SerializedName("UNDEFINED") UNDEFINED("UNDEFINED");
    }
}
