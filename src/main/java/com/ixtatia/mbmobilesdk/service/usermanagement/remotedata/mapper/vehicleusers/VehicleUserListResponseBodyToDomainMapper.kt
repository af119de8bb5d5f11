/*
 * Builds the domain VehicleUserManagement from a vehicle user list response. It reads the profile
 * limits from generalData and hands the owner, each sub-user group and each local profile to their
 * own mappers. It then merges pending, valid and temporary sub-users into one list. The vehicle
 * identifier comes from the constructor, not from the response.
 */
package com.ixtatia.mbmobilesdk.service.usermanagement.remotedata.mapper.vehicleusers

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleUserListAuthorizedUser
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleUserListResponseBody
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleUserListResponseBodySubUsersPendingSubusersInner
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUser
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUserStatus
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleUserManagement

class VehicleUserListResponseBodyToDomainMapper(private val finOrVin: String) : ApiToDomainMapper<ApiVehicleUserListResponseBody, VehicleUserManagement> {

    override fun mapToDomain(input: ApiVehicleUserListResponseBody): VehicleUserManagement {
        val finOrVin = this.finOrVin
        val maxUserCount = input.generalData?.maxNumberOfProfiles
        val usersCount = input.generalData?.numberOfOccupiedProfiles
        // Owner stays null when the response has no owner, and OwnerToDomainMapper is then never
        // called.
        val owner = input.owner?.let { OwnerToDomainMapper.mapToDomain(it) }
        val subUsers = mapSubUsers(
            pendingSubUsers = input.subUsers?.pendingSubusers,
            validSubUsers = input.subUsers?.validSubusers,
            temporarySubUsers = input.subUsers?.temporarySubusers
        )
        // A missing localProfiles list stays null, which differs from an empty list. Entries whose
        // id or profileName cannot be mapped are dropped.
        val localProfiles = input.localProfiles?.mapNotNull { LocalProfileToDomainMapper.mapToDomain(it) }
        return VehicleUserManagement(
            finOrVin = finOrVin,
            maxProfiles = maxUserCount,
            occupiedProfiles = usersCount,
            owner = owner,
            users = subUsers,
            profiles = localProfiles
        )
    }

    /**
     * Null groups add nothing, so the result is never null but may be empty. Example: 1 pending, 2
     * valid and null temporary gives 3 users, with the pending user first and then 2 VALID_USER
     * entries.
     */
    private fun mapSubUsers(
        pendingSubUsers: List<ApiVehicleUserListResponseBodySubUsersPendingSubusersInner>?,
        validSubUsers: List<ApiVehicleUserListAuthorizedUser>?,
        temporarySubUsers: List<ApiVehicleUserListAuthorizedUser>?
    ): List<VehicleAssignedUser> {
        // Groups are appended in a fixed order of pending, valid and temporary, and callers see
        // users in that order.
        return mutableListOf<VehicleAssignedUser>().also { result ->
            result.addAllOf(pendingSubUsers)
            result.addAllOf(VehicleAssignedUserStatus.VALID_USER, validSubUsers)
            result.addAllOf(VehicleAssignedUserStatus.TEMPORARY_USER, temporarySubUsers)
        }
    }

    /**
     * This overload takes no status because the pending mapper always assigns PENDING_USER itself.
     */
    private fun MutableList<VehicleAssignedUser>.addAllOf(
        users: List<ApiVehicleUserListResponseBodySubUsersPendingSubusersInner>?
    ) {
        users?.also { addAll(it.map { user -> VehiclePendingSubUserToDomainMapper.mapToDomain(user) }) }
    }

    private fun MutableList<VehicleAssignedUser>.addAllOf(
        status: VehicleAssignedUserStatus,
        users: List<ApiVehicleUserListAuthorizedUser>?
    ) {
        // A new VehicleAuthorizedSubUserToDomainMapper is created for each user with the group's
        // status, so valid and temporary users share one mapper type but differ in status.
        users?.also { addAll(it.map { user -> VehicleAuthorizedSubUserToDomainMapper(status).mapToDomain(user) }) }
    }

}
