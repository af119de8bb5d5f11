/*
 * Holds a local attachment whose equality and hash depend on its bytes only.
 */
package com.ixtatia.mbreachmekit.domain.model

data class LocalAttachment(val path: String, val type: String, val rawBytes: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalAttachment) return false
        // Path and type are ignored here.
        return rawBytes.contentEquals(other.rawBytes)
    }

    override fun hashCode(): Int {
        return rawBytes.contentHashCode()
    }
}
