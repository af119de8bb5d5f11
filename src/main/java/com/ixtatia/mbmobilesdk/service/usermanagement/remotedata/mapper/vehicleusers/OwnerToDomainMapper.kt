/*
 * Maps the owner entry of the vehicle user list by reusing the sub-user mapper with status OWNER.
 * The local data source relies on that status to tell the owner apart from the other users.
 */
package com.ixtatia.mbmobilesdk.service.usermanagement.remotedata.mapper.vehicleusers

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleUserListAuthorizedUser
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUser
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUserStatus

object OwnerToDomainMapper : ApiToDomainMapper<ApiVehicleUserListAuthorizedUser, VehicleAssignedUser> {
    /**
     * Creates a new mapper on each call.
     */
    override fun mapToDomain(input: ApiVehicleUserListAuthorizedUser) =
        VehicleAuthorizedSubUserToDomainMapper(VehicleAssignedUserStatus.OWNER).mapToDomain(input)
}
