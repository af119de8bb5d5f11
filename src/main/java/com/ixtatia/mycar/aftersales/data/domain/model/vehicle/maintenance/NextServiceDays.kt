/*
 * A days-based countdown to the next service, shaped like the general-inspection days model, with
 * a String limit.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceBusinessStatus

data class NextServiceDays(
    val remaining: Int? = null,
    val limit: String? = null,
    val status: ServiceBusinessStatus? = null
)
