/*
 * Builds the home-screen maintenance-service warning from a one-time snapshot of the provider's
 * next-service value. The warning is active when featureEnabledForVehicle holds, meaning the
 * feature flag is visible and the stored status passes isValid, and the status is almost due, due
 * or overdue. Titles, status texts and the tracking name are all chosen from that stored status.
 * featureEnabledForVehicle is public and can be called again later; it reads the flag anew but
 * uses the same stored status.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus.ALMOST_DUE
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus.DUE
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus.OVERDUE
import com.ixtatia.mycar.aftersales.data.utils.isValid
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import org.koin.core.component.KoinComponent

private const val AFTERSALES_NEXT_SERVICE_WARNING_FEATURE_NAME =
    "ris-mystar-aftersales-next-due-service-screen-warning"

internal class AftersalesNextServiceWarningStatus(
    aftersalesInfoProvider: AftersalesInfoProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
) : HomeWarningStatus, KoinComponent {

    override val isWarningActive: Boolean
    override val priority = HomeWarningPriority.SOFT
    override val alertsTitleRes: Int
        get() = R.string.mystar_home_alerts_maintenance_service_title
    override val iconRes: Int
        get() = R.drawable.ic_shortcut_vehicle_service

    // add new warning state to activeStates list below if needed
    private val warningActiveStates: List<ServiceStatus> = listOf(
        ALMOST_DUE,
        DUE,
        OVERDUE
    )

    /**
     * Null when there is no next service or no status value; null is outside the active list, so
     * the warning stays off.
     */
    private val nextServiceStatus: ServiceStatus?

    init {
        val nextService: NextService? = aftersalesInfoProvider.nextServiceFlow.value
        nextServiceStatus = nextService?.status?.value

        // Must follow the assignment above, since both checks read nextServiceStatus.
        // warningActiveStates is declared before this block, so it is already initialized when
        // hasNextServiceWarning runs.
        isWarningActive = featureEnabledForVehicle() && hasNextServiceWarning()
    }

    override val updateTime: Long = 0

    /**
     * For example DUE gives "maintenance_service_due", and a null status gives
     * "maintenance_service".
     */
    override val trackingLinkName: String
        get() = nextServiceStatus?.let { state ->
            "maintenance_service_${state.name.lowercase()}"
        } ?: "maintenance_service"

    fun featureEnabledForVehicle(): Boolean =
        featureVisibilityChecker.isFeatureVisible(AFTERSALES_NEXT_SERVICE_WARNING_FEATURE_NAME)
            && nextServiceStatus.isValid()


    private fun hasNextServiceWarning(): Boolean =
        nextServiceStatus in warningActiveStates

    /**
     * Statuses outside the three warning states, including null, fall back to the placeholder
     * string; the title below uses the same mapping.
     */
    override fun getAlertsState(context: Context): String =
        context.getString(
            when (nextServiceStatus) {
                ALMOST_DUE -> R.string.mystar_home_alerts_maintenance_service_almost_due_status
                DUE -> R.string.mystar_home_alerts_maintenance_service_due_status
                OVERDUE -> R.string.mystar_home_alerts_maintenance_service_overdue_status
                else -> R.string.placeholder_value
            }
        )

    override fun getHomeWarningTitle(context: Context): String =
        context.getString(
            when (nextServiceStatus) {
                ALMOST_DUE -> R.string.mystar_home_alerts_maintenance_service_almost_due_title
                DUE -> R.string.mystar_home_alerts_maintenance_service_due_title
                OVERDUE -> R.string.mystar_home_alerts_maintenance_service_overdue_title
                else -> R.string.placeholder_value
            }
        )

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage.AftersalesNextService =
        Command.Navigation.LeafPage.AftersalesNextService(openedFromMultipleWarningsLp)
}
