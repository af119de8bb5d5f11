/*
 * Decides whether the maintenance and service contract statuses in vehicle data are recognized.
 * Each model-specific isStatusValid reads the model's status, through its value for inspections
 * and services, and passes it to one of two isValid whitelists. A null model or a null status
 * always counts as invalid.
 */
package com.ixtatia.mycar.aftersales.data.utils

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspection
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Warranty
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus

internal fun NextGeneralInspection?.isStatusValid(): Boolean {
    return this?.status?.value.isValid()
}

internal fun NextService?.isStatusValid(): Boolean {
    return this?.status?.value.isValid()
}

internal fun Mobilo?.isStatusValid(): Boolean {
    return this?.status.isValid()
}

/**
 * This returns true only for a null model, DISABLED or UNKNOWN_DEFAULT_API. Any other status,
 * including NO_INFO, returns false.
 */
internal fun Mobilo?.isDisabledOrUnknown(): Boolean {
    return this == null ||
            this.status == ServiceContractStatus.DISABLED ||
            this.status == ServiceContractStatus.UNKNOWN_DEFAULT_API
}

internal fun Warranty?.isStatusValid(): Boolean {
    return this?.status.isValid()
}

internal fun ServiceStatus?.isValid(): Boolean {
    if (this == null) {
        return false
    }

    // Any status missing from this list makes the result false. The list is built again on every
    // call.
    val validStatuses = listOf(
        ServiceStatus.OK,
        ServiceStatus.ALMOST_DUE,
        ServiceStatus.DUE,
        ServiceStatus.OVERDUE
    )
    return validStatuses.contains(this)
}

internal fun ServiceContractStatus?.isValid(): Boolean {
    if (this == null) {
        return false
    }

    // EXPIRED and NO_INFO also count as valid, so valid here means a recognized status, not an
    // active contract.
    val validStatuses = listOf(
        ServiceContractStatus.ACTIVE,
        ServiceContractStatus.EXPIRE_SOON,
        ServiceContractStatus.EXPIRED,
        ServiceContractStatus.NO_INFO
    )
    return validStatuses.contains(this)
}
