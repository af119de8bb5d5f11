/*
 * Holds a text record's metadata and contents; only contents has a default, an empty list, and
 * every other field is nullable.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement

data class WallboxTextDetails41718(
    val id: String?,
    val category: String?,
    val contents: List<WallboxContents41718> = emptyList(),
    val countryCode: String?,
    val default: Boolean?,
    val locale: String?,
    val textSource: String?,
    val type: String?
)
