/*
 * Holds a single route ID string, serialized under its property name.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

data class OvnSendToCarRequest (
    val routeID: String
)
