/*
 * Nullable validity flag, regex pattern and sample plate; unlike the types above, not
 * Serializable.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

data class LicensePlateValidationData(
    val isLicensePlateValid: Boolean?,
    val licensePlateRegex: String?,
    val licensePlateSample: String?
)
