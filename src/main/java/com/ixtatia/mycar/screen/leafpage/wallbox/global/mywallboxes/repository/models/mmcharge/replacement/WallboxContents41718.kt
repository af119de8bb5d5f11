/*
 * Pairs a nullable text entry with a nullable version string.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement

data class WallboxContents41718(
    val text: WallboxTexts41718?,
    val version: String?
)
