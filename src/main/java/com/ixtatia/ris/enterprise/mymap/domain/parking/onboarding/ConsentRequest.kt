/*
 * Pairs a consent type with its boolean value; only the type is reassignable.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import java.io.Serializable

data class ConsentRequest (
    var consentType: OnboardingConsentType,
    val consentValue: Boolean
): Serializable
