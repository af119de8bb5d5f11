/*
 * Gson model of one topic listed under a highlight; only the description is declared non-null.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiHighlightTopic (

    @SerializedName("description")
    val description: String,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("icon")
    val icon: ApiMediaItem? = null,

    @SerializedName("link")
    val link: String? = null

)
