/*
 * A stored image row whose equality compares id, tag, and bytes by content; finOrVin and imageKey
 * are left out.
 */
package com.ixtatia.mbmobilesdk.service.vehicleimages.local.entity

/** A stored image; [id] joins vehicle and key. */
data class VehicleImage(
    val id: String,
    val finOrVin: String,
    val imageKey: String,
    val imageData: ByteArray?,
    val eTag: String
) {
    override fun equals(other: Any?): Boolean =
        other is VehicleImage && id == other.id && eTag == other.eTag &&
            (imageData?.contentEquals(other.imageData) ?: (other.imageData == null))

    /**
     * The hash uses only id and bytes, which stays consistent with equals because equal objects
     * always share both.
     */
    override fun hashCode(): Int = 31 * id.hashCode() + (imageData?.contentHashCode() ?: 0)

    companion object {
        // For example, "V1" and "K" give "V1_K".
        fun idOf(finOrVin: String, imageKey: String) = "${finOrVin}_$imageKey"
    }
}
