package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null in Kotlin, but Gson does not enforce that, so an absent key still
 * arrives as null.
 */
data class ApiDeeplinkItem(
    /** the link to the mobile application. */
    @SerializedName("link")
    val link: String,
    /** the name of the mobile application page. */
    @SerializedName("name")
    val name: String,
    /** the image URL. */
    @SerializedName("icon")
    val icon: String,
    /** the identifier of the bookmark. */
    @SerializedName("identifier")
    val identifier: String,
    /** A list of vehicle types. */
    @SerializedName("vehicles")
    val vehicles: List<String>
)
