package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * Util class to have the icons and types of payment modes possible for parking places
 */
enum class ParkingMethodTypesIcon(val type: String, val icon: Int) {

    /**
     * type repeats the constant name in upper case. icon is a drawable resource id.
     */
    COINS("COINS", R.drawable.ic_parking_payment_coin),
    NOTES("NOTES", R.drawable.ic_parking_payment_notes),
    CHECK("CHECK", R.drawable.ic_parking_payment_check),
    CARDS("CARDS", R.drawable.ic_parking_payment_cards),
    MOBILE("MOBILE", R.drawable.ic_parking_payment_mobile),
    EFTPOS("EFTPOS", R.drawable.ic_parking_payment_eftpos)
}
