/*
 * Checks whether either journeys service id is active. The result is false when the service status
 * or its id list is null.
 */
package com.ixtatia.mycar.screen.leafpage.tripdata

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

class TripDataServiceCheck {

    fun isTripDataServiceAvailable(carStatus: CarStatus): Boolean {
        return carStatus.serviceIdStatus?.activatedServiceIds?.let { activeServices ->
            activeServices.containsAnyOf(intArrayOf(21, 505))
        } ?: false
    }
}
