/*
 * Holds optional tariff detail text and ordering and transaction fees, all kept as strings in a
 * serializable form.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import java.io.Serializable

data class TariffInfo(
    val detailText: String?,
    val orderingFee: String?,
    val transactionFee: String?
): Serializable
