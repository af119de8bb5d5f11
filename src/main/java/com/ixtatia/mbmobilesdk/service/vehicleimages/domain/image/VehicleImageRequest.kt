package com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image

/** The images to load for one vehicle, with the options they share. */
data class VehicleImageRequest(
    val finOrVin: String,
    val keys: List<ImageKey>,
    val config: ImageConfig
) {
    /** The keys as the service's comma-separated imageKeys query. */
    fun keysString(): String = keys.joinToString(",") { it.key }

    fun isRoofOpen(): String? = config.roofOpen
    fun isCentered(): String? = config.centered
    fun isNight(): String? = config.night
    fun background(): String = config.background.value
    fun allowFallbackImage(): String? = config.allowFallbackImage

    class Builder(private val finOrVin: String, private val config: ImageConfig) {
        private val keys = mutableListOf<ImageKey>()

        /** A key added twice is requested once. */
        fun addImage(key: ImageKey) = apply { if (key !in keys) keys += key }

        fun build() = VehicleImageRequest(finOrVin, keys.toList(), config)
    }
}
