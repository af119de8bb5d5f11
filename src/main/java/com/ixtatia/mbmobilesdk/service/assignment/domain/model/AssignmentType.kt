package com.ixtatia.mbmobilesdk.service.assignment.domain.model

/** Whether the user becomes the vehicle's owner (master user) or one of its users. */
enum class AssignmentType {
    OWNER,
    USER,
    UNKNOWN
}
