package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class ChangeYearCode(
    val changeYearCode: String
) {
    var finOrVin: String = ""
}
