package com.ixtatia.mm.bluetooth.sendtocar

import com.ixtatia.companion.bluetooth.LatLng
import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.Poi
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.model.PoiImpl
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarWaypoint

/**
 * Turns a send-to-car waypoint into the destination the head unit takes.
 */
interface PoiMapper {
    fun mapToBlePoi(waypoint: SendToCarWaypoint): Poi

    fun mapToClassicPoi(waypoint: SendToCarWaypoint): com.ixtatia.companion.bluetooth.models.Poi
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

    /** The classic link's destination: the waypoint's address parts that it has, its title as the name. */
    override fun mapToClassicPoi(waypoint: SendToCarWaypoint): com.ixtatia.companion.bluetooth.models.Poi =
        com.ixtatia.companion.bluetooth.models.Poi.Builder(LatLng(waypoint.latitude, waypoint.longitude)).apply {
            street(waypoint.street)
            houseNo(waypoint.houseNumber)
            zip(waypoint.postalCode)
            city(waypoint.city)
            state(waypoint.state)
            waypoint.country?.let { country(it) }
            waypoint.countryIsoCode?.let { countryIsoCode(it) }
            waypoint.title?.let { destinationName(it) }
            waypoint.phoneNumber?.let { phone(it) }
        }.build()
}
