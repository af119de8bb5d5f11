/*
 * Optional warranty status, remaining days, expiration date text, warranty type and callback URL,
 * each defaulting to null when not supplied.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.WarrantyType

data class Warranty(
    val status: ServiceContractStatus? = null,
    val remainingDays: Int? = null,
    val expirationDate: String? = null,
    val type: WarrantyType? = null,
    val callbackUrl: String? = null
)
