package com.ixtatia.ris.enterprise.rcp.logic.model

/**
 * One personal background image uploaded for the co-driver display: its slot id, where it is
 * loaded from and its entity tag, if the server gave one.
 */
data class ImageItem(
    val id: Int,
    val url: String,
    val eTag: String?,
)

/**
 * The largest image the co-driver display takes: width and height in pixels, size in bytes.
 */
data class ImageConstraints(
    val maxWidth: Int,
    val maxHeight: Int,
    val maxSize: Long,
)
