/*
 * Describes an app entry that Gson reads from JSON: name, description, icon and several link
 * strings, all optional.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so partial payloads still parse.
 */
data class ApiApp (

    @SerializedName("appStoreLink")
    val appStoreLink: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("scheme")
    val scheme: String? = null,

    @SerializedName("internalName")
    val internalName: String? = null

)
