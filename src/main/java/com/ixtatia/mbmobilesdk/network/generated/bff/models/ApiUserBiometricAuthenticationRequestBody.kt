/*
 * Gson request body that switches biometric authentication on or off; action is required, while
 * pin may be null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUserBiometricAuthenticationRequestBody (

    @SerializedName("action")
    val action: Action,

    @SerializedName("pin")
    val pin: kotlin.String? = null

) {

    /**
    * Values: ENABLED,DISABLED
    */
    
    enum class Action(val value: kotlin.String){
        /**
         * Each constant's serialized name matches its value string.
         */
        @SerializedName("enabled") ENABLED("enabled"),
        @SerializedName("disabled") DISABLED("disabled"),
    }

}
