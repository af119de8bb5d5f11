/*
 * Holds a mutable coordinate and nullable heading for a moving object.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

open class MovingObjectData(var heading: Double?, var coordinate: GeoCoordinate) {
}
