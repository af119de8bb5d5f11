package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import com.ixtatia.mmparkinglib.onboarding.enums.ConsentType

/**
 * Converts camel-case source constants to upper snake case, with no else branch.
 */
fun ConsentType.convertTo() = when (this) {
    ConsentType.MITConsentParking -> OboardingConsentType.MIT_CONSENT_PARKING
    ConsentType.DataSharingConsentParking -> OboardingConsentType.DATA_SHARING_CONSENT_PARKING
}
