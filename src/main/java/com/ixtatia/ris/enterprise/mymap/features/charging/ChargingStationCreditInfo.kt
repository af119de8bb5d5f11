/*
 * Describes a station's credit as currency, unit and amount, each possibly null, so consumers must
 * handle missing parts.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.ris.enterprise.shared.utils.Currency

data class ChargingStationCreditInfo(
    val currency: Currency?,
    val creditInfoUnit: CreditInfoUnit?,
    val value: Float?
)
