package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * Whether the user may pay for street parking: the causes that stop it (none when allowed) and where
 * to resolve them.
 */
data class OnStreetPermissionResponse(
    @SerializedName("causes") val causes: List<String>?,
    @SerializedName("url") val url: String?
)
