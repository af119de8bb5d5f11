package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model

/**
 * The state of an automated valet parking drive.
 */
enum class Status {
    READY,
    DRIVE_IN_PROGRESS,
    CHECKED_OUT,
    LOCKED,
    FAILED,
    FAILED_RETRY_POSSIBLE_USER,
    FAILED_RETRY_POSSIBLE_OPERATOR
}

/**
 * Whether the vehicle drives into the garage or back out to the driver.
 */
enum class DriveType {
    DROP_OFF,
    PICK_UP
}

/**
 * A booking's drive as the reservation status reports it: its state and type, the estimated arrival and the error
 * codes of a failed drive.
 */
data class DriveStatus(
    val driveStatus: Status?,
    val driveType: DriveType?,
    val estimatedTimeOfArrival: String?,
    val errorIds: List<String>?
)
