/*
 * Decides whether the home screen shows a legal-inspection line, reading the general-inspection
 * status from the current value of the aftersales provider's nextGeneralInspectionFlow rather than
 * from the VehicleStatus passed in. The warning is active for ALMOST_DUE, DUE or OVERDUE, and
 * getLineValue maps those same three states to their own strings. Each read takes the flow's
 * current value, so two calls can see different statuses if the flow emits in between.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines

class AftersalesLegalInspectionWarningProvider(
    private val aftersalesInfoProvider: AftersalesInfoProvider
) : StatusWarningProvider() {

    private val warningActiveStates = listOf(
        ServiceStatus.ALMOST_DUE,
        ServiceStatus.DUE,
        ServiceStatus.OVERDUE
    )

    override val type: StatusLines
        get() = StatusLines.LEGAL_INSPECTION

    /**
     * Null when the flow has no value yet or the value carries no status; null is not in
     * warningActiveStates, so there is no warning then.
     */
    private val currentServiceStatus: ServiceStatus?
        get() = aftersalesInfoProvider.nextGeneralInspectionFlow.value?.status?.value

    override fun featureEnabledForVehicle() =
        featureVisibility.isFeatureVisible("ris-mystar-general-inspection-home-screen-warning")

    override fun isWarningActive(status: VehicleStatus) =
        warningActiveStates.contains(currentServiceStatus)

    /**
     * Fixed at 0L, because the inspection status used here takes no timestamp from the
     * VehicleStatus.
     */
    override fun getUpdateTime(status: VehicleStatus) = 0L

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)

    override fun getLineValue(status: VehicleStatus): String {
        // The let only names the status; any other value, null included, shows placeholder_value.
        return context.getString(currentServiceStatus.let { currentStatus ->
            when (currentStatus) {
                ServiceStatus.ALMOST_DUE -> R.string.mystar_home_alerts_almost_due_status
                ServiceStatus.DUE -> R.string.mystar_home_alerts_due_status
                ServiceStatus.OVERDUE -> R.string.mystar_home_alerts_overdue_status
                else -> R.string.placeholder_value
            }
        })
    }
}
