/*
 * Carries nullable validity flags for name, email, address and license plate, plus a sample plate
 * and regex string.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import java.io.Serializable

data class DataSharingConsentInfo(
    val addressValid: Boolean?,
    val emailValid: Boolean?,
    val licenseplateIsValid: Boolean?,
    val nameValid: Boolean?,
    val licenseplateSample: String?,
    val licenseplateRegex: String?
) : Serializable
