/*
 * Decides whether the home screen shows an info-level warning that a remote software update is
 * waiting for the vehicle. A gate made of two feature flags, a non-null car status and a service
 * activation check is computed first. Only when the gate passes is the repository, injected
 * through Koin, asked for the vehicle's update list. Both results are fixed at construction. The
 * texts, icon and navigation to the remote software update leaf page never vary.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.extension.ValidityTime
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.extension.getFilteredUpdateList
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Calendar

class SoftwareUpdateWarningStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus, KoinComponent {

    /**
     * Koin's inject() resolves lazily on first access. Because isWarningActive short-circuits on
     * the gate, the repository is only resolved when the gate passes.
     */
    private val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository by inject()

    override val priority = HomeWarningPriority.INFO

    // Falls back to the current time when the vehicle reports no time attribute
    override val updateTime: Long = carStatus?.vehicleStatus?.vehicleStatus?.vehicle?.time?.timestamp()
        ?: Calendar.getInstance().timeInMillis

    /**
     * The null check before isServiceActivated lets the compiler smart-cast carStatus for that
     * call. The cheaper flag checks run first.
     */
    private val isFeatureEnabledForVehicle = featureVisibilityChecker.isFeatureVisible("ris-mystar-new-home-swup-warning")
            && featureVisibilityChecker.isFeatureVisible("ris-mystar-remote-software-update")
            && (carStatus != null)
            && (carStatus.isServiceActivated(531))

    /**
     * Only the first update left after filtering with ValidityTime.NONE is checked. It must be
     * both new for this vehicle and PENDING. A missing VIN, an empty list or a failed gate each
     * give false.
     */
    override val isWarningActive: Boolean =
        isFeatureEnabledForVehicle
                && (carStatus?.vehicleInfo?.finOrVin?.let { vehicleId ->
            remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(vehicleId)
                .getFilteredUpdateList(ValidityTime.NONE)
                .firstOrNull()?.let { update ->
                    remoteSoftwareUpdateRepository.hasNewUpdates(vehicleId, update) && update.status == VehicleSoftwareUpdateStatus.PENDING
                }
        } ?: false)

    override fun getAlertsState(context: Context): String =
        context.getString(R.string.mystar_home_card_vehicle_software_update_status_description)

    override fun getHomeWarningTitle(context: Context): String =
        context.getString(R.string.mystar_home_alerts_over_the_air_updates_available_title)

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage = Command.Navigation.LeafPage.RemoteSoftwareUpdate(
        asSubLeafPage = openedFromMultipleWarningsLp
    )

    override val iconRes = R.drawable.ic_ota_warning

    override val alertsTitleRes: Int = R.string.mycar_home_widget_vehicle_software_update_title

    override val trackingLinkName = "software_update"
}
