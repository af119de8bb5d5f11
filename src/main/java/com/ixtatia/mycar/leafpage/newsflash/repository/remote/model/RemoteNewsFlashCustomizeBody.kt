/*
 * Gson request body that sends the user's per-resource selections together with a non-null
 * data-usage consent flag.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteNewsFlashCustomizeBody(
    @SerializedName("news_resources")
    val newsResources: List<RemoteNewsFlashCustomizeBodyResource>,
    @SerializedName("data_usage_permitted_by_user")
    val dataUsagePermittedByUser: Boolean,
)
