/*
 * Immutable record of one firmware entry; the release date stays a plain string.
 */
package com.ixtatia.mycar.wallbox.domain.ota.model

data class FirmwareView(
    val id: String,
    val firmwareVersion: String,
    val releaseDate: String,
    val critical: Boolean,
    val description: String
)
