/*
 * Holds one charging station model's description as Gson decodes it from JSON, with each
 * @SerializedName giving the key for its property. Identity, vendor, model, OCPP version and the
 * preImported flag have no default, and every later property defaults to null. Two nested enums
 * turn the OCPP version and security profile strings into constants.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiGetModelDetailsResponseV1 (

    @SerializedName("id")
    val id: kotlin.String,

    @SerializedName("vendor")
    val vendor: kotlin.String,

    @SerializedName("model")
    val model: kotlin.String,

    @SerializedName("ocppVersion")
    val ocppVersion: OcppVersion,

    @SerializedName("preImported")
    val preImported: kotlin.Boolean,

    @SerializedName("evses")
    val evses: kotlin.collections.List<ApiChargingStationModelEvseV1>? = null,

    @SerializedName("modelImageUrl")
    val modelImageUrl: kotlin.String? = null,

    @SerializedName("vendorIconUrl")
    val vendorIconUrl: kotlin.String? = null,

    @SerializedName("group")
    val `group`: kotlin.String? = null,

    @SerializedName("securityProfile")
    val securityProfile: SecurityProfile? = null,

    @SerializedName("validationParameter")
    val validationParameter: kotlin.String? = null,

    @SerializedName("activationInstructions")
    val activationInstructions: kotlin.String? = null,

    @SerializedName("vendorValidationParameter")
    val vendorValidationParameter: kotlin.String? = null,

    @SerializedName("modelValidationParameter")
    val modelValidationParameter: kotlin.String? = null

) {

    /**
    * Values: OCPP_1_6,OCPP_2_0
    */
    enum class OcppVersion(val value: kotlin.String){
        /**
         * Each constant's annotation and value carry the same string, so both serializing and
         * reading value give the identical wire text.
         */
        @SerializedName(value = "OCPP_1_6") OCPP_1_6("OCPP_1_6"),
        @SerializedName(value = "OCPP_2_0") OCPP_2_0("OCPP_2_0");
    }

    /**
    * Values: PROFILE_1,PROFILE_2,PROFILE_3
    */
    enum class SecurityProfile(val value: kotlin.String){
        /**
         * Only these three strings map to a constant, and securityProfile itself is nullable, so a
         * model may carry no profile at all.
         */
        @SerializedName(value = "PROFILE_1") PROFILE_1("PROFILE_1"),
        @SerializedName(value = "PROFILE_2") PROFILE_2("PROFILE_2"),
        @SerializedName(value = "PROFILE_3") PROFILE_3("PROFILE_3");
    }

}
