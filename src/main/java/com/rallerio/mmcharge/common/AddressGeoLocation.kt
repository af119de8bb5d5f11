/*
 * Holds a location with its LocationType and an optional address that defaults to null.
 */
package com.rallerio.mmcharge.common

data class AddressGeoLocation(
    val locationType: LocationType,
    val location: Location,
    val address: Address? = null
) {
    companion object
}
