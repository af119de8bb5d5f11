/*
 * Request body for updateConsent, naming one consent type and its new true or false value.
 */
package com.ixtatia.mmparkinglib.onboarding.network.request

import com.ixtatia.mmparkinglib.onboarding.enums.ConsentType

data class UpdateConsentRequest(
    val consentType: ConsentType,
    val consentValue: Boolean
)
