package com.ixtatia.ris.enterprise.mymap.features.sendtocar.model

/**
 * Why sending to the car failed, as the other send-to-car package names it.
 */
typealias SendToCarError = com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SendToCarError
