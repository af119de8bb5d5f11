/*
 * Profile counts of a vehicle: the maximum and the number occupied, both nullable Ints.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleUserListResponseBodyGeneralData(
    @SerializedName("maxNumberOfProfiles") val maxNumberOfProfiles: Int? = null,
    @SerializedName("numberOfOccupiedProfiles") val numberOfOccupiedProfiles: Int? = null
)
