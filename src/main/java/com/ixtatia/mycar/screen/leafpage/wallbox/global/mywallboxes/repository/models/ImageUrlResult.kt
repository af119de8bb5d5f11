/*
 * Pairs a wallbox id with the URL of its model image.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models

data class ImageUrlResult(
    val wallboxId: String,
    val modelImageUrl: String
)
