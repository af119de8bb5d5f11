/*
 * Converts card types and access types both ways, name for name, so a round trip returns the
 * input.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mmparkinglib.onboarding.enums.CardType

fun CardType.convertTo() = when (this) {
    CardType.UHF -> AccessType.UHF
    CardType.LICENSE -> AccessType.LICENSE
}

fun AccessType.convertTo() = when (this) {
    AccessType.UHF -> CardType.UHF
    AccessType.LICENSE -> CardType.LICENSE
}
