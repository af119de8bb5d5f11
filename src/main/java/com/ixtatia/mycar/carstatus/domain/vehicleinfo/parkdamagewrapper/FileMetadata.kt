/*
 * Describes one stored file: its name, optional creation time, size in megabytes and URL.
 */
package com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper

import java.util.Date

data class FileMetadata(
    val fileName: String,
    val timestampCreated: Date?,
    val sizeInMB: Double,
    val url: String
)
