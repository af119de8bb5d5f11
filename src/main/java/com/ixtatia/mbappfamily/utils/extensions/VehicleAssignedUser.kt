package com.ixtatia.mbappfamily.utils.extensions

import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUser
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUserStatus

/** A user whose access to the vehicle ends at [VehicleAssignedUser.validUntil]. */
val VehicleAssignedUser.isTemporary: Boolean
    get() = status == VehicleAssignedUserStatus.TEMPORARY_USER
