/*
 * Adds a nullable update timestamp and a driving flag, false by default, to the moving-object
 * position.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

class MovingVehicleData(
    heading: Double?,
    coordinate: GeoCoordinate,
    var updatedAt: Long? = null,
    var isDriving: Boolean = false,
) : MovingObjectData(heading, coordinate)
