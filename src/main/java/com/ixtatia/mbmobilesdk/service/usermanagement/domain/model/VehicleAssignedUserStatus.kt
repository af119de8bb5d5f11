/*
 * Defines the fixed set of states a user assigned to a vehicle can have.
 */
package com.ixtatia.mbmobilesdk.service.usermanagement.domain.model

enum class VehicleAssignedUserStatus {
    OWNER,
    PENDING_USER,
    VALID_USER,
    TEMPORARY_USER,
    UNKNOWN
}
