/*
 * Media reference pairing a link with its mimetype, used for images, videos and icons.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiMediaItem (

    @SerializedName("mimetype")
    val mimetype: String,

    @SerializedName("link")
    val link: String

)
