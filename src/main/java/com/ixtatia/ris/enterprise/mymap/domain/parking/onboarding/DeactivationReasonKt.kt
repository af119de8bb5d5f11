/*
 * Maps library card deactivation reasons into domain deactivation reasons.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mmparkinglib.onboarding.enums.CardDeactivationReason

/**
 * Only three reasons are mapped here, so USER_INITIATED and CAC never come from this conversion.
 */
fun CardDeactivationReason.convertTo() = when (this) {
    CardDeactivationReason.DATA_SHARING_CONSENT_MISSING -> DeactivationReason.DATA_SHARING_CONSENT_MISSING
    CardDeactivationReason.PAYMENT_CONSENT_MISSING -> DeactivationReason.PAYMENT_CONSENT_MISSING
    CardDeactivationReason.PAYMENT_METHOD_REJECTED -> DeactivationReason.PAYMENT_METHOD_REJECTED
}
