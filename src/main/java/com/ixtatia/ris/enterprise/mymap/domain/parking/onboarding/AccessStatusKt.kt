/*
 * Translates library card statuses into domain access statuses, one constant to one.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mmparkinglib.onboarding.enums.CardStatus

/**
 * Each card status maps to the access status of the same name; a card status added without a
 * branch here stops this `when` expression from compiling.
 */
fun CardStatus.convertTo() = when (this) {
    CardStatus.ACTIVE -> AccessStatus.ACTIVE
    CardStatus.ORDERED -> AccessStatus.ORDERED
    CardStatus.PRODUCTION -> AccessStatus.PRODUCTION
    CardStatus.PRODUCTION_FAILURE -> AccessStatus.PRODUCTION_FAILURE
    CardStatus.UNINITIALIZED -> AccessStatus.UNINITIALIZED
    CardStatus.INACTIVE -> AccessStatus.INACTIVE
    CardStatus.DELETED -> AccessStatus.DELETED
    CardStatus.REACTIVATION_PENDING -> AccessStatus.REACTIVATION_PENDING
    CardStatus.SHIPPED -> AccessStatus.SHIPPED
}
