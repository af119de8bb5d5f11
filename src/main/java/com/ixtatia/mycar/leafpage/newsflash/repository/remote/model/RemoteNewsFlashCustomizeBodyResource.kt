/*
 * One entry of the customize request body: the resource id, whether it is selected, and its
 * category string.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteNewsFlashCustomizeBodyResource(
    @SerializedName("id")
    val id: String,
    @SerializedName("is_selected")
    val isSelected: Boolean,
    @SerializedName("category")
    val category: String,
)
