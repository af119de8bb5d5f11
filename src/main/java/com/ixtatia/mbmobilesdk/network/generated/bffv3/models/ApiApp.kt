/*
 * Gson model for an app entry: store link, description, icon, name, scheme and internal name, all
 * optional strings that default to null when built in Kotlin.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiApp (

    @SerializedName("appStoreLink")
    val appStoreLink: kotlin.String? = null,

    @SerializedName("description")
    val description: kotlin.String? = null,

    @SerializedName("icon")
    val icon: kotlin.String? = null,

    @SerializedName("name")
    val name: kotlin.String? = null,

    @SerializedName("scheme")
    val scheme: kotlin.String? = null,

    @SerializedName("internalName")
    val internalName: kotlin.String? = null

)
