package com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image

/** One image of a vehicle: its key, its bytes (null until loaded) and the service's entity tag. */
data class VehicleImage(
    val finOrVin: String,
    val imageKey: String,
    val imageBytes: ByteArray?,
    val eTag: String? = null
) {
    /** Two images are equal when vehicle, key, tag and bytes are. */
    override fun equals(other: Any?): Boolean =
        other is VehicleImage && finOrVin == other.finOrVin && imageKey == other.imageKey && eTag == other.eTag &&
            (imageBytes?.contentEquals(other.imageBytes) ?: (other.imageBytes == null))

    override fun hashCode(): Int = 31 * (31 * finOrVin.hashCode() + imageKey.hashCode()) + (imageBytes?.contentHashCode() ?: 0)
}
