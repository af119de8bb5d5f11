package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessType

/**
 * Built with only text and title, every flag stays false, so the consent dialog hides every
 * consent section.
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
    val accessType: AccessType = AccessType.UHF
)
