/*
 * Consent kinds used in parking onboarding, mapped to library consent types.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

enum class OboardingConsentType {
    MIT_CONSENT_PARKING,
    DATA_SHARING_CONSENT_PARKING;
}
