/*
 * Sub users of a vehicle in three lists: pending ones carry only an id and contact data, while
 * valid and temporary ones are full user records.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleUserListResponseBodySubUsers(
    @SerializedName("pendingSubusers") val pendingSubusers: List<ApiVehicleUserListResponseBodySubUsersPendingSubusersInner>? = null,
    @SerializedName("validSubusers") val validSubusers: List<ApiVehicleUserListAuthorizedUser>? = null,
    @SerializedName("temporarySubusers") val temporarySubusers: List<ApiVehicleUserListAuthorizedUser>? = null
)
