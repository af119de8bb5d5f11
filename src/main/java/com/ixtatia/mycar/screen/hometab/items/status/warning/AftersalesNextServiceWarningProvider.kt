/*
 * Drives the next-service line from the current value of the aftersales provider's
 * nextServiceFlow. It uses the same ALMOST_DUE, DUE and OVERDUE set as the legal-inspection
 * provider, but with maintenance-specific strings. Unlike that provider, the feature also requires
 * the current status to pass isValid(), so the data itself can disable the line, not only the
 * toggle. The VehicleStatus argument is not consulted for the decision.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.utils.isValid
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines

class AftersalesNextServiceWarningProvider(
    private val aftersalesInfoProvider: AftersalesInfoProvider
) : StatusWarningProvider() {

    private val warningActiveStates = listOf(
        ServiceStatus.ALMOST_DUE,
        ServiceStatus.DUE,
        ServiceStatus.OVERDUE
    )

    override val type: StatusLines
        get() = StatusLines.NEXT_SERVICE

    private val currentServiceStatus: ServiceStatus?
        get() = aftersalesInfoProvider.nextServiceFlow.value?.status?.value

    /**
     * Both the toggle and isValid() on the possibly null status must hold; the status is read
     * again here, separately from the read in isWarningActive.
     */
    override fun featureEnabledForVehicle() =
        featureVisibility.isFeatureVisible("ris-mystar-aftersales-next-due-service-screen-warning") &&
                currentServiceStatus.isValid()

    /**
     * A null status is not in the list, so there is no warning.
     */
    override fun isWarningActive(status: VehicleStatus) =
        warningActiveStates.contains(currentServiceStatus)

    override fun getUpdateTime(status: VehicleStatus) = 0L

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)

    override fun getLineValue(status: VehicleStatus): String {
        // Statuses outside the three warning states, null included, fall through to
        // placeholder_value.
        return context.getString(currentServiceStatus.let { currentStatus ->
            when (currentStatus) {
                ServiceStatus.ALMOST_DUE -> R.string.mystar_home_alerts_maintenance_service_almost_due_status
                ServiceStatus.DUE -> R.string.mystar_home_alerts_maintenance_service_due_status
                ServiceStatus.OVERDUE -> R.string.mystar_home_alerts_maintenance_service_overdue_status
                else -> R.string.placeholder_value
            }
        })
    }
}
