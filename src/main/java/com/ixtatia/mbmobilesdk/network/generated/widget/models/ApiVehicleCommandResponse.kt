/*
 * Response to a plain command request. It holds only a state, which can be FINISHED or UNDEFINED
 * and has no ACCEPTED value.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleCommandResponse(
    @SerializedName("state") val state: State
) {

    /**
     * Values: FINISHED,UNDEFINED
     */
    enum class State(val value: String) {
        @SerializedName("FINISHED") FINISHED("FINISHED"),
        @SerializedName("UNDEFINED") UNDEFINED("UNDEFINED");
    }
}
