package com.ixtatia.mycar.usfeature.routines.data.model

data class TemplateImage(
    val identifier: String,
    val imageBytes: ByteArray?
) {
    // Equality compares the identifier and the sizes of the image data (both null also counts as equal).
    override fun equals(other: Any?): Boolean {
        if (other != null && other is TemplateImage) {
            // Null bytes never equal an empty array, because a null size differs from 0.
            return (other.identifier == this.identifier && other.imageBytes?.size == this.imageBytes?.size)
        }
        return false
    }

    /**
     * Hash uses identifier alone.
     */
    override fun hashCode(): Int = identifier.hashCode()
}
