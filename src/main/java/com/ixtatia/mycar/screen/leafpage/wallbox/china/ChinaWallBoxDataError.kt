/*
 * Data holder for the fields of a wall box JSON error body, filled by Gson.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china

data class ChinaWallBoxDataError(
    val status: String,
    val timestamp: String,
    val code: String,
    val message: String,
    val details: String,
    val path: String
)
