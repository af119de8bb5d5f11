/*
 * Builds the home-screen Mobilo warning from a one-time snapshot of the provider's Mobilo
 * contract. The warning is active only when its feature flag is visible and the contract status is
 * EXPIRE_SOON. The status text and title are the same deactivates-soon strings whatever the
 * status, while the tracking name reflects the stored status.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import org.koin.core.component.KoinComponent

private const val AFTERSALES_MOBILO_WARNING_FEATURE_NAME =
    "ris-mystar-aftersales-mobilo-home-screen-warning"

internal class AftersalesMobiloWarningStatus(
    aftersalesInfoProvider: AftersalesInfoProvider,
    featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus, KoinComponent {

    override val isWarningActive: Boolean
    override val priority = HomeWarningPriority.SOFT
    override val alertsTitleRes: Int
        get() = R.string.mystar_home_alerts_mobilo_title
    override val iconRes: Int
        get() = R.drawable.ic_mobilo

    /**
     * Null when no Mobilo contract is present, which leaves the warning inactive and the tracking
     * name as plain "mobilo".
     */
    private val mobiloStatus: ServiceContractStatus?

    init {
        val mobilo: Mobilo? = aftersalesInfoProvider.mobiloFlow.value
        mobiloStatus = mobilo?.status
        isWarningActive = featureVisibilityChecker.isFeatureVisible(AFTERSALES_MOBILO_WARNING_FEATURE_NAME)
                && mobiloStatus == ServiceContractStatus.EXPIRE_SOON
    }

    override val updateTime: Long = 0

    /**
     * For example EXPIRE_SOON gives "mobilo_expire_soon".
     */
    override val trackingLinkName: String
        get() = mobiloStatus?.let { state ->
            "mobilo_${state.name.lowercase()}"
        } ?: "mobilo"

    /**
     * Does not look at mobiloStatus, so it returns the same text even when the warning is
     * inactive.
     */
    override fun getAlertsState(context: Context): String =
        context.getString(R.string.mystar_home_alerts_mobilo_deactivates_soon_status)

    override fun getHomeWarningTitle(context: Context): String =
        context.getString(R.string.mystar_home_alerts_mobilo_deactivates_soon_title)

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage.AftersalesMobilo =
        Command.Navigation.LeafPage.AftersalesMobilo(openedFromMultipleWarningsLp)
}
