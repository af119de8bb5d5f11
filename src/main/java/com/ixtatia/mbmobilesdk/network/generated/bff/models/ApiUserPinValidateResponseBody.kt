/*
 * Gson response body for a PIN check; validationResult is required and holds one of four enum
 * constants, while remainingRetries and updatedAt may be null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUserPinValidateResponseBody (

    @SerializedName("validationResult")
    val validationResult: ValidationResult,

    @SerializedName("remainingRetries")
    val remainingRetries: kotlin.Int? = null,

    @SerializedName("updatedAt")
    val updatedAt: java.time.OffsetDateTime? = null

) {

    /**
    * Values: OK,INVALID,LOCKED,UNKNOWN
    */
    
    enum class ValidationResult(val value: kotlin.String){
        /**
         * Gson reads and writes each constant by its serialized name, which is the same text held
         * in value.
         */
        @SerializedName("OK") OK("OK"),
        @SerializedName("INVALID") INVALID("INVALID"),
        @SerializedName("LOCKED") LOCKED("LOCKED"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN"),
    }

}
