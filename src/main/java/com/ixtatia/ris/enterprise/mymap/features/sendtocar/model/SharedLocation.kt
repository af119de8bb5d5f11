package com.ixtatia.ris.enterprise.mymap.features.sendtocar.model

/**
 * A place shared to the app, as the other send-to-car package names it.
 */
typealias SharedLocation = com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SharedLocation
