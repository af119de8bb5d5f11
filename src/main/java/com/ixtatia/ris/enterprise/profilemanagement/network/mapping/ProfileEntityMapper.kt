/*
 * Interface for converting one service profile into the app's profile model.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.mapping

import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiVehicleProfile

/**
 * Turns the service's vehicle profiles into the app's.
 */
interface ProfileEntityMapper {

    /**
     * Converts one profile at a time; the caller passes the user's CIAM id with it.
     */
    fun toVehicleProfileInformation(apiVehicleProfile: ApiVehicleProfile, ciamId: String): VehicleProfileInformation
}
