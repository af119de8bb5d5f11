package com.ixtatia.mbmobilesdk.service.assignment.domain.model

/** The vehicle a QR code assigned and how. */
data class QRAssignment(
    val finOrVin: String,
    val assignmentType: AssignmentType = AssignmentType.UNKNOWN
)
