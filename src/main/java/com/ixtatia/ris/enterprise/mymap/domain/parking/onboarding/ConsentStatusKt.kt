/*
 * Builds the domain consent status from the library one, converting its consent type.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

fun com.ixtatia.mmparkinglib.onboarding.network.response.ConsentStatus.convertTo() = ConsentStatus(
    consentType = consentType.convertTo(),
    consentValue = consentValue
)
