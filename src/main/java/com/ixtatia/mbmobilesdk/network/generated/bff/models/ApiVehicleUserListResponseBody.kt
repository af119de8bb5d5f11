/*
 * Response that lists who uses a vehicle: profile counts, the owner, the sub users grouped by
 * state, and the local profiles, each part nullable.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleUserListResponseBody(
    @SerializedName("generalData") val generalData: ApiVehicleUserListResponseBodyGeneralData? = null,
    @SerializedName("owner") val owner: ApiVehicleUserListAuthorizedUser? = null,
    @SerializedName("subUsers") val subUsers: ApiVehicleUserListResponseBodySubUsers? = null,
    @SerializedName("localProfiles") val localProfiles: List<ApiVehicleUserListResponseBodyLocalProfilesInner>? = null
)
