package com.ixtatia.mbmobilesdk.service.shared.domain.model

/**
 * An assignment of the vehicle to the user that is still being added or removed.
 */
enum class AssignmentPendingState {
    ASSIGN,
    DELETE,
    NONE
}
