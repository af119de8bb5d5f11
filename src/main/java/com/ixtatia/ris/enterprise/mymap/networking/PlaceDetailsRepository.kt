package com.ixtatia.ris.enterprise.mymap.networking

/**
 * Finds the address of a place of interest near the map's center: the map provider abstraction's repository.
 */
typealias PlaceDetailsRepository = com.ixtatia.mycar.mapproviderapi.abstraction.PlaceDetailsRepository
