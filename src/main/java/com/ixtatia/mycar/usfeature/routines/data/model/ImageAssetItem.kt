/*
 * Describes an image by its URL, with an optional inline PNG copy that defaults to null.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class ImageAssetItem(
    val url: String,
    val base64EncodedPNG: String? = null
)
