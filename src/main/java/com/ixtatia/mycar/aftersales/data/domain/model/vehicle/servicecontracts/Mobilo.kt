/*
 * Optional contract status, remaining day count and grace-period flag, each defaulting to null so
 * any may be absent.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus

data class Mobilo(
    val status: ServiceContractStatus? = null,
    val remainingDays: Int? = null,
    val isActiveFromGracePeriod: Boolean? = null
)
