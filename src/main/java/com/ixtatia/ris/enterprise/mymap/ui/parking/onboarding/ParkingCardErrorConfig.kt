package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessType
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.DeactivationReason

/**
 * Built with only text and title, every flag stays false, so the consent dialog hides every
 * consent section. The missing-consent dialog shows a section for each missing item (payment
 * method, payment consent, data consent); the deactivated-card dialog reads the card number and,
 * with the leaf page, the deactivation reason.
 */
data class ParkingCardErrorConfig(
    val errorText: String,
    val errorTitle: String,
    var creditCardNo: String? = null,
    var isOrderForFree: Boolean = false,
    var isDataConsentMissing: Boolean = false,
    var isPaymentConsentMissing: Boolean = false,
    var isPaymentMethodRejected: Boolean = false,
    val accessId: String?=null,
    val accessType: AccessType = AccessType.UHF,
    val deactivationReason: DeactivationReason? = null,
    var isPaymentMethodMissing: Boolean = false
)
