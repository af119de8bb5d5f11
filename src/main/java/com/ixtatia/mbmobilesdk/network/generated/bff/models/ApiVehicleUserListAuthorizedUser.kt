/*
 * A user with access to a vehicle, identified by a required authorizationId; the names, contact
 * data, picture link and validUntil are optional.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * Used for the owner and for the valid and temporary sub users in ApiVehicleUserListResponseBody.
 */
data class ApiVehicleUserListAuthorizedUser(
    @SerializedName("authorizationId") val authorizationId: String,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("mobileNumber") val mobileNumber: String? = null,
    @SerializedName("profilePictureLink") val profilePictureLink: String? = null,
    /* End of a temporary user's access */
    @SerializedName("validUntil") val validUntil: OffsetDateTime? = null
)
