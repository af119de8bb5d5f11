package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * The data class which describe a leaf page setting:
 * co-driver display personalization
 *
 */
data class PersonalCoDriverDisplaySetting(
    /**
     * The constraint of an image which show on co-driver display
     */
    val constraints: PersonalBackgroundImageConstraints?,
    /**
     * The list + settings of uploaded images which show on co-driver display
     */
    val images: List<PersonalBackgroundImageData>?,
    val uploaded: Boolean = false,
    override val lastModified: Calendar?
) : LeafPageSetting<PersonalCoDriverDisplaySetting>() {
    /**
     * Upper bounds an image must keep for the co-driver display; maxSize is a Long, unlike the Int
     * width and height.
     */
    data class PersonalBackgroundImageConstraints(
        val maxWidth: Int,
        val maxHeight: Int,
        val maxSize: Long
    )

    /**
     * One uploaded image, referenced by url; eTag is optional.
     */
    data class PersonalBackgroundImageData(
        val id: Int,
        val url: String,
        val eTag: String?
    )
}
