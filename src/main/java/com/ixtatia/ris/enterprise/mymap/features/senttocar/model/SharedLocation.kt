package com.ixtatia.ris.enterprise.mymap.features.senttocar.model

import android.location.Address

/**
 * Convenience conversion method for android locations
 *
 * @receiver Address object to convert from
 * @param[locProvider] location provider name
 * @return [SharedLocation] android location object
 */
fun Address.toSharedLocation(locProvider: String = ""): SharedLocation {
    // Only these fields are set. The first address line becomes the POI name.
    val l = SharedLocation(locProvider)
    l.latitude = this.latitude
    l.longitude = this.longitude
    l.poiName = this.getAddressLine(0)
    l.country = this.countryName
    l.city = this.locality
    l.postalCode = this.postalCode
    l.street = this.thoroughfare
    l.houseNumber = this.subThoroughfare
    return l

}
