/*
 * Gson model of one feature highlight, with each property bound to the JSON key named in its
 * @SerializedName.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Title, description and both images are declared non-null, while serviceId, contentVideo, topics
 * and callToActions are nullable and default to null when built in Kotlin.
 */
data class ApiHighlight (

    @SerializedName("id")
    val id: String,

    @SerializedName("highlightKey")
    val highlightKey: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("overviewPreviewImage")
    val overviewPreviewImage: ApiMediaItem,

    @SerializedName("contentImage")
    val contentImage: ApiMediaItem,

    @SerializedName("serviceId")
    val serviceId: String? = null,

    @SerializedName("contentVideo")
    val contentVideo: ApiMediaItem? = null,

    @SerializedName("topics")
    val topics: List<ApiHighlightTopic>? = null,

    @SerializedName("callToActions")
    val callToActions: List<ApiCallToAction>? = null

)
