/*
 * Defines the onboarding section kinds and maps each one to the library's OnBoardingSections
 * constant of the same name.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mmparkinglib.onboarding.enums.OnBoardingSections

enum class OnBoardingTypes {
    ACCESS_PAY,
    OFFSTREET_RESERVATION,
    ONSTREET_PAYMENT
}

/**
 * The exhaustive when has no else branch, so a new enum constant will not compile until it gets a
 * mapping here.
 */
fun OnBoardingTypes.convertTo(): OnBoardingSections {
    return when (this) {
        OnBoardingTypes.ACCESS_PAY -> OnBoardingSections.ACCESS_PAY
        OnBoardingTypes.OFFSTREET_RESERVATION -> OnBoardingSections.OFFSTREET_RESERVATION
        OnBoardingTypes.ONSTREET_PAYMENT -> OnBoardingSections.ONSTREET_PAYMENT
    }
}
