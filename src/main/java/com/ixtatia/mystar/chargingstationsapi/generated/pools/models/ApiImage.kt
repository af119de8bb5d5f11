/*
 * Holds one nullable image URL, read by Gson from url.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

data class ApiImage(
    @SerializedName("url")
    val url: kotlin.String? = null
)
