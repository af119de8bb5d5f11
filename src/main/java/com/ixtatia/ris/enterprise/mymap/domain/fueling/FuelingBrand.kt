package com.ixtatia.ris.enterprise.mymap.domain.fueling

/**
 * The fuel brands the map knows by logo and as partners of the business fueling flow; [id] is the brand
 * identifier the station search filters by.
 */
enum class FuelingBrand(val id: String) {
    AVIA("AVIA"),
    ESSO("ESSO"),
    OMV("OMV"),
    SHELL("SHELL")
}
