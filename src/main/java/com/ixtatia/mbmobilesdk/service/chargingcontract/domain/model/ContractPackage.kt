/*
 * Describes a contract package whose fields, including its validity window, all default to null.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model

import java.util.Date

data class ContractPackage(
    val name: String? = null,
    val id: String? = null,
    val description: String? = null,
    val validFrom: Date? = null,
    val validTo: Date? = null
)
