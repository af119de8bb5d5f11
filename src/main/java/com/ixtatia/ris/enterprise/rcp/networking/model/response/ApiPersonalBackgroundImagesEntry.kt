package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Defines the entry object for the personal background images API of the co-driver display (written from
 * RcpSetting.PersonalBackgroundImagesRcpSetting, which it is mapped to): the image slots, each with the url it is loaded
 * from and its entity tag (null while the slot holds no image), and in its metadata the constraints a new image keeps.
 */
@JsonApi(type = "personalbackgroundimages")
internal class ApiPersonalBackgroundImagesEntry : Resource() {

    @Json(name = "value") var value: Map<String, Int> = emptyMap()

    @Json(name = "images") var images: List<ApiImage> = emptyList()

    data class ApiImage(@Json(name = "id") val id: Int, @Json(name = "url") val url: String, @Json(name = "eTag") val eTag: String?)

    data class ApiPersonalBackgroundImagesMetaData(@Json(name = "imageConstraints") val imageConstraints: ApiImageConstraints) :
        RcpApiMetadata() {

        data class ApiImageConstraints(
            @Json(name = "maxWidth") val maxWidth: Int,
            @Json(name = "maxHeight") val maxHeight: Int,
            @Json(name = "maxSize") val maxSize: Long
        )
    }
}
