package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Gson skips the constructor, so a missing url or type still arrives as null.
 */
data class ApiServiceImages (
    /* Link to the image */
    @SerializedName("url")
    val url : String,

    @SerializedName("type")
    val type : ApiServiceImageType,

    /* Entity tag attached to the url. */
    @SerializedName("eTag")
    val eTag : String? = null
)
