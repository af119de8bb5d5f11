/*
 * Decides whether the home screen shows a soft-priority service warning for one vehicle, using a
 * snapshot of its car status. Every property is computed once in the constructor, so the object
 * does not follow later car status changes. The next-service config is built first, and both its
 * warning flag and its state feed the other members. The state picks overdue or due-soon wording
 * for the title and alert text, and navigation always opens the vehicle service leaf page.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.core.contract.vehicle.nextservice.NextServiceHelper
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.NextServiceConfig
import com.ixtatia.mycar.core.contract.vehicle.nextservice.data.State
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker

class ServiceOverdueHomeWarningStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker,
    nextServiceHelper: NextServiceHelper,
) : HomeWarningStatus {

    /**
     * Kotlin initialises properties in declaration order, so this flag must stay above next, which
     * reads it as isVClassType; moved below, next would see false.
     */
    private val isNewServiceApp = carStatus.isVehicleOfClass("447") || carStatus.isVehicleOfClass("448")

    /**
     * A null carStatus skips the helper entirely and uses a default-constructed NextServiceConfig,
     * whose isWarning and state then drive every other member.
     */
    private val next = carStatus?.let {
        nextServiceHelper.mapCarStatusToNextServiceConfig(
            serviceIntervalDistance = it.vehicleStatus.vehicleStatus.vehicle.serviceIntervalDistance,
            serviceIntervalDays = it.vehicleStatus.vehicleStatus.vehicle.serviceIntervalDays,
            isVClassType = isNewServiceApp
        )
    } ?: NextServiceConfig()

    override val priority = HomeWarningPriority.SOFT

    /**
     * All three checks must pass, and && short-circuits, so the feature flag and service
     * activation are not queried when next reports no warning.
     */
    override val isWarningActive: Boolean =
        next.isWarning
                && featureVisibilityChecker.isFeatureVisible("ris-mystar-service-overdue-home-screen-warning")
                && carStatus.isServiceActivated(21, 505)

    /**
     * Takes the later of the two interval timestamps and counts a missing one as 0. For example,
     * days stamped 1000 with no distance stamp gives 1000, and both missing gives 0.
     */
    override val updateTime: Long =
        maxOf(
            carStatus?.vehicleStatus?.vehicleStatus?.vehicle?.serviceIntervalDays?.timestamp() ?: 0L,
            carStatus?.vehicleStatus?.vehicleStatus?.vehicle?.serviceIntervalDistance?.timestamp() ?: 0L
        )

    override val iconRes = R.drawable.ic_shortcut_vehicle_service

    /**
     * Every state other than OVERDUE, including the default config's state, gets the due-soon
     * text.
     */
    override fun getAlertsState(context: Context) = when (next.state) {
        State.OVERDUE -> context.getString(R.string.mycar_home_widget_vehicleservice_overdue_label)
        else -> context.getString(R.string.mystar_home_warning_vehicleservice_soon)
    }

    override val alertsTitleRes = R.string.mycar_home_widget_vehicleservice_title

    override fun getHomeWarningTitle(context: Context) =
        when (next.state) {
            State.OVERDUE -> context.getString(R.string.mystar_home_alerts_service_overdue_title)
            else -> context.getString(R.string.mystar_home_alerts_service_due_soon_title)
        }

    /**
     * The flag passes straight through as asSubLeafPage.
     */
    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
        Command.Navigation.LeafPage.VehicleService(
            asSubLeafPage = openedFromMultipleWarningsLp
        )

    override val trackingLinkName = "service_overdue"
}
