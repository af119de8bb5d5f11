/*
 * Carries an image as a URL or as base64 PNG text, both optional.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIImageAsset(
    val url: String? = null,
    val base64EncodedPNG: String? = null
)
