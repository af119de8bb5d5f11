/*
 * Decides once, at construction, whether the home screen shows a soft legal-inspection warning,
 * and supplies its title, status text, icon, tracking name and leaf-page navigation. The init
 * block takes a snapshot of the current next-general-inspection value and keeps only its service
 * status. It marks the warning active when the feature flag is visible and that status is almost
 * due, due or overdue. Every later getter works from that stored status, so a newer value from the
 * provider is not seen by an existing instance.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspection
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus.ALMOST_DUE
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus.DUE
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus.OVERDUE
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import org.koin.core.component.KoinComponent

private const val AFTERSALES_LEGAL_INSPECTION_WARNING_FEATURE_NAME =
    "ris-mystar-general-inspection-home-screen-warning"

internal class AftersalesLegalInspectionWarningStatus(
    aftersalesInfoProvider: AftersalesInfoProvider,
    featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus, KoinComponent {

    override val isWarningActive: Boolean
    override val priority = HomeWarningPriority.SOFT
    override val alertsTitleRes: Int
        get() = R.string.mystar_home_alerts_legal_inspection_title
    override val iconRes: Int
        get() = R.drawable.ic_in_car_office_calendar

    // add new warning state to activeStates list below if needed
    private val warningActiveStates: List<ServiceStatus> = listOf(
        ALMOST_DUE,
        DUE,
        OVERDUE
    )

    /**
     * Null when there is no inspection data or no status value; null is not in the active list, so
     * the warning stays off and the text lookups fall back to the placeholder.
     */
    private val nextInspectionStatus: ServiceStatus?

    init {
        val nextGeneralInspection: NextGeneralInspection? =
            aftersalesInfoProvider.nextGeneralInspectionFlow.value
        nextInspectionStatus = nextGeneralInspection?.status?.value
        // The flag is checked first and && short-circuits, so the status test runs only when the
        // feature is visible. This relies on nextInspectionStatus being set above and on
        // warningActiveStates being declared before this init block, since initializers run in
        // declaration order.
        isWarningActive =
            featureVisibilityChecker.isFeatureVisible(AFTERSALES_LEGAL_INSPECTION_WARNING_FEATURE_NAME) &&
                hasNextInspectionWarning()
    }

    override val updateTime: Long = 0

    /**
     * For example OVERDUE gives "legal_inspection_overdue", and a null status gives plain
     * "legal_inspection".
     */
    override val trackingLinkName: String
        get() = nextInspectionStatus?.let { state ->
            "legal_inspection_${state.name.lowercase()}"
        } ?: "legal_inspection"

    private fun hasNextInspectionWarning(): Boolean =
        nextInspectionStatus in warningActiveStates

    /**
     * Any status outside the three warning states, including null, maps to the placeholder string;
     * the title below uses the same mapping.
     */
    override fun getAlertsState(context: Context): String =
        context.getString(
            when (nextInspectionStatus) {
                ALMOST_DUE -> R.string.mystar_home_alerts_almost_due_status
                DUE -> R.string.mystar_home_alerts_due_status
                OVERDUE -> R.string.mystar_home_alerts_overdue_status
                else -> R.string.placeholder_value
            }
        )

    override fun getHomeWarningTitle(context: Context): String =
        context.getString(
            when (nextInspectionStatus) {
                ALMOST_DUE -> R.string.mystar_home_alerts_legal_inspection_almost_due_title
                DUE -> R.string.mystar_home_alerts_legal_inspection_due_title
                OVERDUE -> R.string.mystar_home_alerts_legal_inspection_overdue_title
                else -> R.string.placeholder_value
            }
        )

    /**
     * Passes the caller's flag through unchanged to the legal-inspection leaf page command.
     */
    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage.AftersalesLegalInspection =
        Command.Navigation.LeafPage.AftersalesLegalInspection(openedFromMultipleWarningsLp)
}
