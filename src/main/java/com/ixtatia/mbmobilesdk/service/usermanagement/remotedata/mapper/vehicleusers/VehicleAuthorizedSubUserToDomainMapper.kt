/*
 * Maps an API user entry to the domain user. It copies names, contacts and the picture link, then
 * stamps the status given at construction, so one class serves both owner and sub-user lists.
 */
package com.ixtatia.mbmobilesdk.service.usermanagement.remotedata.mapper.vehicleusers

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleUserListAuthorizedUser
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUser
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUserStatus
import java.util.Date

/** An authorized user of the vehicle, with the status of the list it came in. */
class VehicleAuthorizedSubUserToDomainMapper(private val status: VehicleAssignedUserStatus) :
    ApiToDomainMapper<ApiVehicleUserListAuthorizedUser, VehicleAssignedUser> {
    /**
     * validUntil becomes a java.util.Date through its Instant's epoch milliseconds, and a missing
     * value stays null.
     */
    override fun mapToDomain(input: ApiVehicleUserListAuthorizedUser) = VehicleAssignedUser(
        authorizationId = input.authorizationId,
        firstName = input.firstName,
        lastName = input.lastName,
        email = input.email,
        mobileNumber = input.mobileNumber,
        profilePictureLink = input.profilePictureLink,
        status = status,
        validUntil = input.validUntil?.let { Date(it.toInstant().toEpochMilli()) }
    )
}
