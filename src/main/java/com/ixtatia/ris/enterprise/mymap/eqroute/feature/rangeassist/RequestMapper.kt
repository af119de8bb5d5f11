/*
 * Builds the request body for the range assist endpoint. Each route end becomes a PointsItem of
 * its latitude and longitude, and the user's EQ route preferences fill the charge fields one to
 * one.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.request.EqOptimizedRouteRequest
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.request.PointsItem
import com.ixtatia.ris.enterprise.mymap.features.rangeassist.EqOptimizedRouteUserPreferences

/**
 * Builds range assist's request from the route's two ends and the user's EQ route settings.
 */
object RequestMapper {

    /**
     * The origin and destination keep their roles. reserveChargeStationSoc feeds the request's
     * reserveChargingStationSoc. A null startSoc is passed on unchanged, which the request treats
     * as the vehicle's current charge.
     */
    fun generateRangeAssistRequest(
        vin: String,
        origin: GeoCoordinate,
        destination: GeoCoordinate,
        preferences: EqOptimizedRouteUserPreferences
    ) = EqOptimizedRouteRequest(
        vin = vin,
        origin = PointsItem(origin.latitude, origin.longitude),
        destination = PointsItem(destination.latitude, destination.longitude),
        startSoc = preferences.startSoc,
        reserveChargingStationSoc = preferences.reserveChargeStationSoc,
        reserveDestinationSoc = preferences.reserveDestinationSoc,
        mercedesMeChargeOnly = preferences.mercedesMeChargeOnly
    )
}
