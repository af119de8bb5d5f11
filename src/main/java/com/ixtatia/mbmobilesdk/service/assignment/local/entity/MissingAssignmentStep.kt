package com.ixtatia.mbmobilesdk.service.assignment.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class MissingAssignmentStep(
    val value: String
) {
    var finOrVin: String = ""
}
