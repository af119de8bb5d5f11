/*
 * Gson model of a server news category: its name and a nullable list of resources.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteNewsFlashCategory(
    @SerializedName("name")
    val name: String,
    @SerializedName("resources")
    val resources: List<RemoteNewsFlashResource>?,
)
