/*
 * Gson model of a vehicle assignment precondition response; every field defaults to null, so a
 * missing key, including either of the two required flags, leaves null rather than false.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiAssignmentPreconditionResponse(
    @SerializedName("vin")
    val vin: String? = null,
    @SerializedName("assignmentType")
    val assignmentType: AssignmentType? = null,
    @SerializedName("termsOfUseRequired")
    val termsOfUseRequired: Boolean? = null,
    @SerializedName("mercedesMePinRequired")
    val mercedesMePinRequired: Boolean? = null,
    @SerializedName("salesDesignation")
    val salesDesignation: String? = null,
    @SerializedName("baumuster")
    val baumuster: String? = null,
    @SerializedName("baumusterDescription")
    val baumusterDescription: String? = null
) {

    /**
     * Possible values for the assignment type.
     *
     * Values: OWNER,USER
     */
    enum class AssignmentType(val value: String) {
        /**
         * An assignmentType string other than OWNER or USER is read by Gson as null.
         */
        @SerializedName(value = "OWNER")
        OWNER("OWNER"),
        @SerializedName(value = "USER")
        USER("USER");
    }

}
