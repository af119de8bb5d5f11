/*
 * Gson response model holding the categories and the user's data-usage consent flag; both become
 * null when absent from the JSON.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteNewsFlashCategoryList(
    @SerializedName("categories")
    val categories: List<RemoteNewsFlashCategory>?,
    @SerializedName("data_usage_permitted_by_user")
    val dataUsagePermittedByUser: Boolean?,
)
