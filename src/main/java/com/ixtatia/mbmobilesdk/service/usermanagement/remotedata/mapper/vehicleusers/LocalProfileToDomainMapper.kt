/*
 * Turns one local-profile entry from the vehicle user list response into a domain
 * VehicleLocalProfile built from its id and profileName. The result is nullable, and the list
 * mapper drops null results through mapNotNull.
 */
package com.ixtatia.mbmobilesdk.service.usermanagement.remotedata.mapper.vehicleusers

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleUserListResponseBodyLocalProfilesInner
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleLocalProfile
import com.ixtatia.mbmobilesdk.utils.ifNotNull

object LocalProfileToDomainMapper :
        ApiToDomainMapper<ApiVehicleUserListResponseBodyLocalProfilesInner, VehicleLocalProfile?> {

    override fun mapToDomain(input: ApiVehicleUserListResponseBodyLocalProfilesInner): VehicleLocalProfile? {
        // ifNotNull receives both id and profileName and builds the profile inside its lambda,
        // which only maps these two fields.
        return ifNotNull(input.id, input.profileName) { id, profileName ->
            VehicleLocalProfile(id = id, name = profileName)
        }
    }
}
