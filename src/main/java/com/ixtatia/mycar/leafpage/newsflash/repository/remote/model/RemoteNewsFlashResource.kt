/*
 * Gson model of one selectable news resource; only iconUrl is nullable, and the JSON key "lang"
 * maps to languageCode.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteNewsFlashResource(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_selected")
    val isSelected: Boolean,
    @SerializedName("lang")
    val languageCode: String,
    @SerializedName("icon_url")
    val iconUrl: String?,
)
