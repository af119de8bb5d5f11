package com.ixtatia.ris.enterprise.mymap.features.senttocar.model

import android.location.Location

/**
 * A place that another app shared with this one: an Android location with the name and address
 * parts that came with it.
 */
class SharedLocation(provider: String) : Location(provider) {
    var poiName: String? = null
    var country: String? = null
    var city: String? = null
    var postalCode: String? = null
    var street: String? = null
    var houseNumber: String? = null
}
