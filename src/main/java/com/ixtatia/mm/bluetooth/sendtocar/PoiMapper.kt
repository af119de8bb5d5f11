package com.ixtatia.mm.bluetooth.sendtocar

import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.Poi
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.model.PoiImpl
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarWaypoint

/**
 * Turns a send-to-car waypoint into the destination the head unit takes.
 */
interface PoiMapper {
    fun mapToBlePoi(waypoint: SendToCarWaypoint): Poi
}

/**
 * The head unit needs a name, street, house number and city: missing ones are sent empty, a missing name as the
 * street (or the city).
 */
class PoiMapperImpl : PoiMapper {
    override fun mapToBlePoi(waypoint: SendToCarWaypoint): Poi = PoiImpl(
        latitude = waypoint.latitude,
        longitude = waypoint.longitude,
        name = waypoint.title ?: waypoint.street ?: waypoint.city.orEmpty(),
        houseNumber = waypoint.houseNumber.orEmpty(),
        street = waypoint.street.orEmpty(),
        city = waypoint.city.orEmpty(),
        zip = waypoint.postalCode,
        state = waypoint.state,
        country = waypoint.country,
        countryIso = waypoint.countryIsoCode
    )
}
