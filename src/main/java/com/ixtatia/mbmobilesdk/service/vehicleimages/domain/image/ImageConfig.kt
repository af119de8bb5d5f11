/*
 * The builder requires a background, and each flag starts as null. A builder call sets a flag to
 * the query value "true", and no call sets a flag back to null.
 */
package com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image

/** Options that hold for all images of a request; the flags are the query values ("true") or null. */
data class ImageConfig(
    val background: ImageBackground,
    val roofOpen: String? = null,
    val centered: String? = null,
    val night: String? = null,
    val allowFallbackImage: String? = null
) {
    class Builder(private val background: ImageBackground) {
        private var roofOpen: String? = null
        private var centered: String? = null
        private var night: String? = null
        private var allowFallbackImage: String? = null

        fun withRoofOpen() = apply { roofOpen = TRUE }
        fun centered() = apply { centered = TRUE }
        fun night() = apply { night = TRUE }
        fun allowFallbackImage() = apply { allowFallbackImage = TRUE }

        /**
         * The flag calls may come in any order and may repeat, because a repeated call leaves its
         * flag set.
         */
        fun build() = ImageConfig(background, roofOpen, centered, night, allowFallbackImage)
    }

    private companion object {
        const val TRUE = "true"
    }
}
