package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

/**
 * The consents values that the code names.
 */
enum class Consents {
    NOTIFICATION_DATA_CONSENT,
    PAYMENT_CONSENT,
    PREFERRED_PAYMENT_CONSENT
}
