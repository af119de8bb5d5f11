/*
 * Pairs a nullable text string with its nullable text id.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement

data class WallboxTexts41718(
    val text: String?,
    val textId: String?
)
