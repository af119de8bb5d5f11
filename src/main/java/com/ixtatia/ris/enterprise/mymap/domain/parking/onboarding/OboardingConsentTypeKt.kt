package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mmparkinglib.onboarding.enums.ConsentType

/**
 * Converts camel-case source constants to upper snake case, with no else branch.
 */
fun ConsentType.convertTo() = when (this) {
    ConsentType.MITConsentParking -> OboardingConsentType.MIT_CONSENT_PARKING
    ConsentType.DataSharingConsentParking -> OboardingConsentType.DATA_SHARING_CONSENT_PARKING
}

/**
 * The parking library's consent type of a map consent type, as the consent update requests send it.
 */
fun convertTo(type: OboardingConsentType) = when (type) {
    OboardingConsentType.MIT_CONSENT_PARKING -> ConsentType.MITConsentParking
    OboardingConsentType.DATA_SHARING_CONSENT_PARKING -> ConsentType.DataSharingConsentParking
}
