/*
 * Immutable record of one wallbox token: required id, status and type, plus optional reference,
 * uid and visualNumber.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement

data class WallboxToken41718(
    val id: String,
    val reference: String?,
    val status: WallboxTokenStatus41718,
    val type: WallboxTokenType41718,
    val uid: String?,
    val visualNumber: String?
)
