/*
 * Decides once, at construction, whether to show a soft home warning that the vehicle's remote
 * keys are all deactivated. It also supplies the texts, tracking name and leaf-page command, plus
 * an icon that depends on vehicle architecture. The init block requires the key-activation feature
 * flag, an ALL_DEACTIVATED keyline state and an activated service, checked in that order with
 * short-circuiting. Only iconRes consults the capabilities provider, and it does so on each read.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.KeylineActivationState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.keyLineActivationProperty
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

class RemoteKeyDeactivationHomeWarningStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker,
    val capabilitiesProvider: VehicleCapabilitiesProvider
) :
    HomeWarningStatus {

    override val priority: HomeWarningPriority = HomeWarningPriority.SOFT

    override val isWarningActive: Boolean

    override val updateTime: Long

    init {
        val status = carStatus?.vehicleStatus?.vehicleStatus

        isWarningActive = featureVisibilityChecker.isFeatureVisible("ris-mycar-key-activation") &&
                hasRemoteKeyDeactivationWarning(status) &&
                HomeWarningStatus.isServiceActivated(carStatus, 748)
        // Uses the keyline timestamp even when the warning is inactive, and defaults to 0L when
        // any part is missing.
        updateTime = status?.vehicle?.keylineActivation?.timestamp() ?: 0L
    }

    private fun hasRemoteKeyDeactivationWarning(status: VehicleStatus?): Boolean {
        // A null status makes this null, which fails the is-check below, so no warning is raised.
        val keyLineActivation = status?.keyLineActivationProperty
        // Only a ValidNoUnit property counts. Any other VehicleProperty form, or any state other
        // than ALL_DEACTIVATED, returns false.
        return keyLineActivation is VehicleProperty.ValidNoUnit &&
                KeylineActivationState.ALL_DEACTIVATED == keyLineActivation.value.state
    }

    override val iconRes: Int
        get() {
            // Evaluated on every access rather than cached, so the icon follows the provider's
            // current answer.
            return if (capabilitiesProvider.isStar3OrHigherArchitecture) {
                R.drawable.ic_remotekey_star3
            } else {
                R.drawable.ic_remotekey_status
            }
        }

    override fun getAlertsState(context: Context): String {
        return context.getString(R.string.mystar_home_status_remote_key_deactivated_subtitle)

    }

    override val trackingLinkName: String
        get() = "key_inactive"

    override fun getHomeWarningTitle(context: Context): String {
        return context.getString(R.string.mystar_home_alerts_remote_key_title)

    }

    override val alertsTitleRes: Int
        get() = R.string.mystar_home_status_remote_key_deactivated_title

    override fun getLeafPageNavigationCommand(
        openedFromMultipleWarningsLp: Boolean
    ): Command.Navigation.LeafPage =
        Command.Navigation.LeafPage.RemoteKeyDeactivation(openedFromMultipleWarningsLp)
}
