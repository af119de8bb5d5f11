package com.ixtatia.ris.enterprise.mymap.domain.fueling

import androidx.annotation.DrawableRes
import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * The country of a fueling station where the payment flow treats it apart (German stations take every payment
 * asset; Portuguese stations ask Portuguese users for their tax number), with the flag its map marker shows.
 */
enum class FuelingStationCountry(@DrawableRes val largeCountryFlag: Int) {
    GERMANY(R.drawable.ic_flag_germany_large),
    PORTUGAL(R.drawable.ic_flag_portugal_large);

    /** The flag of the station list's rows: the same image. */
    @get:DrawableRes
    val countryFlag: Int get() = largeCountryFlag
}
