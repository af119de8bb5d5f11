package com.ixtatia.mbmobilesdk.service.userdata.local.entity

data class ProfilePicture(
    val imageBytes: ByteArray
) {
    var ciamId: String = ""

    override fun equals(other: Any?): Boolean =
        other is ProfilePicture && ciamId == other.ciamId && imageBytes.contentEquals(other.imageBytes)

    override fun hashCode(): Int = 31 * ciamId.hashCode() + imageBytes.contentHashCode()
}
