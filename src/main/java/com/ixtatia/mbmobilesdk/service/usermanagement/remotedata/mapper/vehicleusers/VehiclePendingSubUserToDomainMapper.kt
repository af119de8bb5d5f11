/*
 * Converts one pending sub-user entry from the vehicle user list response into a domain
 * VehicleAssignedUser. It copies authorizationId, email and mobileNumber as they are and always
 * marks the user as pending.
 */
package com.ixtatia.mbmobilesdk.service.usermanagement.remotedata.mapper.vehicleusers

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleUserListResponseBodySubUsersPendingSubusersInner
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUser
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUserStatus

object VehiclePendingSubUserToDomainMapper : ApiToDomainMapper<ApiVehicleUserListResponseBodySubUsersPendingSubusersInner, VehicleAssignedUser> {

    override fun mapToDomain(input: ApiVehicleUserListResponseBodySubUsersPendingSubusersInner): VehicleAssignedUser {
        // Status is fixed to PENDING_USER here and is never read from the input, so every pending
        // entry is tagged the same way.
        return VehicleAssignedUser(
            authorizationId = input.authorizationId,
            email = input.email,
            mobileNumber = input.mobileNumber,
            status = VehicleAssignedUserStatus.PENDING_USER
        )
    }
}
