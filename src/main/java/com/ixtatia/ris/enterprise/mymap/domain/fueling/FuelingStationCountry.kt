package com.ixtatia.ris.enterprise.mymap.domain.fueling

/**
 * The country of a fueling station where the payment flow treats it apart (German stations take every payment
 * asset; Portuguese stations ask Portuguese users for their tax number).
 */
enum class FuelingStationCountry {
    GERMANY,
    PORTUGAL
}
