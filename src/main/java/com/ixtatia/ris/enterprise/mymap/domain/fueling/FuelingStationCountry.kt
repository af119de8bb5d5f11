package com.ixtatia.ris.enterprise.mymap.domain.fueling

/**
 * The country of a fueling station where the payment flow treats it apart (German stations take every payment
 * asset).
 */
enum class FuelingStationCountry {
    GERMANY
}
