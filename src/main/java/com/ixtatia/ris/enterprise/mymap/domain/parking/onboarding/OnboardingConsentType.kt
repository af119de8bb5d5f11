package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

/**
 * The parking onboarding consent types, which the code also names with the spelling of
 * [OboardingConsentType].
 */
typealias OnboardingConsentType = OboardingConsentType
