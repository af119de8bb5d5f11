/*
 * Pure mapping without state. The id and the name are copied unchanged, and the three service
 * profile kinds are reduced to the app's two user types.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.mapping

import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileUserType
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiVehicleProfile
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiVehicleProfileType

/**
 * The main user's profile becomes a master user profile, every other one a sub user profile.
 */
class ProfileEntityMapperImpl : ProfileEntityMapper {

    /**
     * The result keeps no link to the service object, so later changes there have no effect on it.
     */
    override fun toVehicleProfileInformation(apiVehicleProfile: ApiVehicleProfile, ciamId: String) =
        VehicleProfileInformation(
            guid = apiVehicleProfile.guid,
            profileName = apiVehicleProfile.name,
            userType = if (apiVehicleProfile.profileType == ApiVehicleProfileType.MASTER_USER) {
                // Only a MASTER_USER profile ends up here.
                VehicleProfileUserType.MASTER_USER
            } else {
                // SUB_USER and GUEST both fall through here, so a GUEST profile becomes SUB_USER.
                VehicleProfileUserType.SUB_USER
            }
        )
}
