/*
 * Provides a soft home-screen warning for expiring digital extras, with its texts, icon and
 * tracking name, and a navigation command to the store tab.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.screen.hometab.items.warnings.ExpiringWarningService
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command

class ExpireSoonWarningStatus(
    activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    expiringWarningService: ExpiringWarningService
) : HomeWarningStatus {

    override val priority: HomeWarningPriority = HomeWarningPriority.SOFT
    /**
     * Evaluated once at construction; the feature flag is checked first, so the expiring service
     * is not queried while the flag is off.
     */
    override val isWarningActive: Boolean =
        activeFeatureFlagsManager.isFeatureActive("ris-mystar-expiring-soon-home-screen-alert") &&
                expiringWarningService.isAnyServiceRunningOut()
    /**
     * Starts at 0 and has a private setter; no code in this class changes it.
     */
    override var updateTime = 0L
        private set

    override fun getAlertsState(context: Context): String {
        return context.getString(R.string.mystar_home_status_digital_extras_expiring_value)
    }

    override fun getHomeWarningTitle(context: Context): String {
        return context.getString(R.string.mystar_home_alerts_digital_extras_expiring_title)
    }

    override val alertsTitleRes: Int get() {
        return R.string.mystar_home_status_digital_extras_expiring_title
    }

    override val iconRes: Int
        get() = R.drawable.ic_expire_soon_warning

    /**
     * Ignores the opened-from-multiple-warnings flag and returns the same store-tab command every
     * time.
     */
    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation {
        return Command.Navigation.HomeTab.OpenStoreTab
    }

    override val trackingLinkName: String
        get() = "digital_extras_expiring"
}
