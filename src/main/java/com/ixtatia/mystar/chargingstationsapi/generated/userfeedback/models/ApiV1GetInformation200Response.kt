/*
 * Holds the user information response read from JSON, with each property bound to its JSON key
 * through Gson's SerializedName; the optional vehicle identifier nests the vehicle's details and
 * its list of services.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models

import com.google.gson.annotations.SerializedName

/**
 * The first seven strings must be passed to the constructor, while vehicleIdentifier, accessToken
 * and useCase default to null when a caller leaves them out.
 */
data class ApiV1GetInformation200Response (

    @SerializedName("emspUserId")
    val emspUserId: kotlin.String,

    @SerializedName("ciamId")
    val ciamId: kotlin.String,

    @SerializedName("userStatus")
    val userStatus: kotlin.String,

    @SerializedName("companyCodeId")
    val companyCodeId: kotlin.String,

    @SerializedName("registrationDate")
    val registrationDate: kotlin.String,

    @SerializedName("email")
    val email: kotlin.String,

    @SerializedName("providerId")
    val providerId: kotlin.String,

    @SerializedName("vehicleIdentifier")
    val vehicleIdentifier: ApiV1GetInformation200ResponseVehicleIdentifier? = null,

    @SerializedName("accessToken")
    val accessToken: kotlin.String? = null,

    @SerializedName("useCase")
    val useCase: kotlin.String? = null

)
