/*
 * Not a data class, so equality is by identity; the type may be null.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import java.io.Serializable

class ConsentStatus (
    val consentType: OnboardingConsentType?,
    val consentValue: Boolean
): Serializable
