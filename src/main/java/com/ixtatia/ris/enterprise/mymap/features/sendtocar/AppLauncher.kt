package com.ixtatia.ris.enterprise.mymap.features.sendtocar

/**
 * The launcher of the car maker's companion app, as the other send-to-car package names it.
 */
typealias AppLauncher = com.ixtatia.ris.enterprise.mymap.features.senttocar.AppLauncher
