package com.ixtatia.mbmobilesdk.service.digitalKey.domain.model

/** How far the vehicle got in preparing the pairing of a digital key. */
enum class DigitalKeyPreparationPhaseStatus {
    RETRIES_EXCEEDED,
    RETRIES_ABORTED,
    IN_PROGRESS,
    STATUS_UNDEFINED,
    UNKNOWN
}
