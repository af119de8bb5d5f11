/*
 * Row holding a user's picture bytes. equals and hashCode compare ciamId and the array contents,
 * where plain data class equality would compare the arrays by reference.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local.entity

data class ProfilePicture(
    val image: ByteArray
) {
    var ciamId: String = ""

    override fun equals(other: Any?): Boolean =
        other is ProfilePicture && ciamId == other.ciamId && image.contentEquals(other.image)

    override fun hashCode(): Int = 31 * ciamId.hashCode() + image.contentHashCode()
}
