/*
 * Holds display options for a vehicle image and converts them to the SDK's image configuration.
 * The Builder takes the required background and sets optional flags, each stored as the string
 * "true" or left null. mapImageConfig then replays every flag equal to "true" onto the SDK builder
 * and returns its result.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image

import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageConfig as MBImageConfig

/**
 * Flags are nullable strings rather than booleans; only the exact value "true" turns a flag on
 * when mapped.
 */
public data class ImageConfig (
    val background: ImageBackground,
    val roofOpen: String? = null,
    val centered: String? = null,
    val night: String? = null,
    val allowFallbackImage: String? = null
) {
    /**
     * Every flag method sets its flag to "true" and returns the same builder for chaining. No
     * method turns a flag back off, so an unset flag stays null.
     */
    public class Builder(private val background: ImageBackground) {
        private var roofOpen: String? = null
        private var centered: String? = null
        private var night: String? = null
        private var allowFallbackImage: String? = null

        public fun withRoofOpen(): Builder {
            roofOpen = "true"
            return this
        }

        public fun centered(): Builder {
            centered = "true"
            return this
        }

        public fun night(): Builder {
            night = "true"
            return this
        }

        public fun allowFallbackImage(): Builder {
            allowFallbackImage = "true"
            return this
        }

        public fun build(): ImageConfig {
            return ImageConfig(
                background = background,
                roofOpen = roofOpen,
                centered = centered,
                night = night,
                allowFallbackImage = allowFallbackImage
            )
        }
    }

    /**
     * Any value other than exactly "true", including null or "TRUE", is treated as off and leaves
     * that option unset on the SDK builder.
     */
    internal fun mapImageConfig(): MBImageConfig {
        // Inside run the SDK builder is the receiver, so the flag calls and build() go to it, and
        // build() as the last expression becomes the return value.
        return MBImageConfig.Builder(background.mapImageBackground()).run {
            if (allowFallbackImage == "true") {
                allowFallbackImage()
            }
            if (roofOpen == "true") {
                withRoofOpen()
            }
            if (night == "true") {
                night()
            }
            if (centered == "true") {
                centered()
            }
            build()
        }
    }
}
