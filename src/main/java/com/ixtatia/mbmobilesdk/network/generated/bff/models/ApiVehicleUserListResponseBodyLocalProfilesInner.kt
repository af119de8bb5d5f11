/*
 * A local profile of a vehicle, with an optional id and an optional profileName.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleUserListResponseBodyLocalProfilesInner(
    @SerializedName("id") val id: String? = null,
    @SerializedName("profileName") val profileName: String? = null
)
