/*
 * Maps a network Mobilo entity into the domain Mobilo. The raw status is converted through
 * ServiceContractStatus.from only when present, and the remaining days and grace-period flag are
 * copied as given.
 */
package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.servicecontracts.MobiloEntity

internal fun MobiloEntity.toDomainObject() = Mobilo(
    status = this.status?.let { status -> ServiceContractStatus.from(status) },
    remainingDays = this.remainingDays,
    isActiveFromGracePeriod = this.isActiveFromGracePeriod,
)
