/*
 * Holds one route overview: an optional address, distance, travel and charging times,
 * departureSOC, arrivalSOC (default 0) and the location type.
 */
package com.ixtatia.ris.enterprise.mymap.ui.rangeassist

import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.Address

data class RouteOverview(var locationName: Address? = null, var distanceToTravel: Double, var timeToTravel: Int,
                         var chargingTime: Int, var departureSOC: Int, var arrivalSOC: Int = 0, var typeOfLocation: String)
