/*
 * Groups a maintenance status title and description with the call-to-action shown alongside them.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.common

data class MaintenanceInfoState(
    val statusTitle: MaintenanceInfoStatusTitle,
    val statusDescription: MaintenanceInfoStatusDescription,
    val cta: CtaContactSupport,
)
