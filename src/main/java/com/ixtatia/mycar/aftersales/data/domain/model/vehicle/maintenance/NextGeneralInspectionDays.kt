/*
 * A days-based countdown to the next general inspection, where remaining is an Int, limit is a
 * String, and every field defaults to null.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceBusinessStatus

data class NextGeneralInspectionDays(
    val remaining: Int? = null,
    val limit: String? = null,
    val status: ServiceBusinessStatus? = null
)
