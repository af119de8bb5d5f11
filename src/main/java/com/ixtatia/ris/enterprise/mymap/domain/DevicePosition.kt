/*
 * Device location with accuracy and a changeable, optional heading.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

class DevicePosition(
    val coordinate: GeoCoordinate,
    val accuracy: Double,
    var heading: Double?
)
