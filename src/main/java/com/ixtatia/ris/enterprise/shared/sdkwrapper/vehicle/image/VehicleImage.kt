/*
 * Holds one vehicle's image bytes under an image key, with equality judged by primaryKey and byte
 * count rather than by array contents.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image

data class VehicleImage(
    val finOrVin: String,
    val imageKey: String,
    val imageBytes: ByteArray?
) {
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is VehicleImage) return false

        // Two null arrays count as the same size, but a null and a non-null array never match.
        return primaryKey(other) == primaryKey(this) &&
            other.imageBytes?.size == this.imageBytes?.size
    }

    override fun hashCode(): Int {
        return primaryKey(this).hashCode()
    }
}
