package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

/**
 * The onboarding consent type values that the code names.
 */
enum class OnboardingConsentType {
    DATA_SHARING_CONSENT_PARKING,
    MIT_CONSENT_PARKING
}
