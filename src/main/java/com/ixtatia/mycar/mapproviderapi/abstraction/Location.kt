/*
 * Bundles a coordinate with an optional time zone and an optional address.
 */
package com.ixtatia.mycar.mapproviderapi.abstraction

import com.ixtatia.mycar.mapproviderapi.address.Address
import java.util.TimeZone

data class Location(val timeZone: TimeZone?, val address: Address?, val coordinate: GeoCoordinate)
