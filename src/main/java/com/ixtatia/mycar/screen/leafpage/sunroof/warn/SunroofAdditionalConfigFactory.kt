/*
 * Builds the optional sunroof row for a leaf page status view, or returns null when no row should
 * be shown. create first filters out vehicles and states that need no row, then picks a title from
 * the vehicle's sunroof type and a value text from the component. It adds a Next action only when
 * remote sunroof control is available; that action tracks the optional event and then queues
 * sunroof navigation. The loading state comes from the caller's flag or, failing that, from
 * whether a sunroof open or close command is running in myCarProvider.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof.warn

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilitySunroofType
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

class SunroofAdditionalConfigFactory(
    private val context: Context,
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val myCarProvider: MyCarProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker
) {

    fun create(
        sunroofComponent: SunroofComponent,
        commandQueue: SingleLiveEvent<Command>,
        warnOnly: Boolean = true,
        myStarNavigationEvent: MyStarEvent? = null,
        isLoading: Boolean? = null
    ): AdditionalControlConfig? {
        // Null hides the row. For example, with the default warnOnly = true, a valid non-warning
        // component on a vehicle with an electrical sunroof yields null; passing warnOnly = false
        // shows the same state.
        if (isWarnUnnecessary(sunroofComponent, warnOnly)) return null

        val title = getVehicleSunroofTypeAsTitle(sunroofComponent)
        val value = context.getString(sunroofComponent.getValueTextRes())
        // Both the feature flag and the service activation must hold; otherwise action stays null
        // and the row offers no navigation.
        val actionNext: AdditionalControlConfig.Action? = hasRemoteSunroofControl()
            .takeIf { it }
            ?.let {
                AdditionalControlConfig.Action.Next {
                    // Tracking runs on click, before the navigation command is sent; a null event
                    // just skips tracking.
                    myStarNavigationEvent?.trackEvent()
                    commandQueue.send(Command.Navigation.LeafPage.Sunroof(true))
                }
            }
        // Busy means either the close or the open command is running.
        val isBusy = areCommandsRunning(
            commandRequestIdentifiersRunningList = listOf(
                CommandRequestIdentifier.SUNROOF_CLOSE,
                CommandRequestIdentifier.SUNROOF_OPEN
            )
        )
        return AdditionalControlConfig(
            title = title,
            value = value,
            isWarning = (sunroofComponent.isWarning() || sunroofComponent.isNoValue()),
            action = actionNext,
            // A caller's own loading flag wins over the running sunroof commands.
            isLoading = isLoading ?: isBusy,
            isDisabled = false
        )
    }

    /**
     * Any single condition suppresses the row. GLASS sunroofs are excluded here, so the title
     * lookup never sees them from create.
     */
    private fun isWarnUnnecessary(sunroofComponent: SunroofComponent, warnOnly: Boolean) =
        (vehicleInfoChecker.isVehicleConvertible() ||
            !vehicleInfoChecker.isVehicleEquippedWithSunroof() ||
            vehicleInfoChecker.getVehicleSunroofType() == CapabilitySunroofType.GLASS ||
            sunroofComponent.isInvalid() || (warnOnly && sunroofComponent.isWarning().not()))

    private fun hasRemoteSunroofControl() =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-sunroof") && serviceIdChecker.isServiceActivated(
            ShortcutType.SUNROOF
        )

    private fun areCommandsRunning(commandRequestIdentifiersRunningList: List<CommandRequestIdentifier>): Boolean {
        // This runs before any check, so commands it removes are not reported as running.
        myCarProvider.removeCommandsIfNeeded()
        // Returns on the first running identifier; an empty list yields false.
        for (commandRequestIdentifier in commandRequestIdentifiersRunningList) {
            if (myCarProvider.isCommandRunning(commandRequestIdentifier)) {
                return true
            }
        }
        return false
    }

    private fun getVehicleSunroofTypeAsTitle(component: SunroofComponent): String {
        // ELECTRICAL uses the small title, PANORAMIC and VARIABLE_TRANSPARENCY share the panorama
        // title, and any other type falls back to the component's own title text.
        return when (vehicleInfoChecker.getVehicleSunroofType()) {
            CapabilitySunroofType.ELECTRICAL -> context.getString(R.string.mycar_leafpage_vehicleaccess_controls_sunroof_small_title)
            CapabilitySunroofType.PANORAMIC, CapabilitySunroofType.VARIABLE_TRANSPARENCY -> context.getString(R.string.mycar_leafpage_vehicleaccess_controls_sunroof_panorama_title)
            else -> context.getString(component.getTitleTextRes())
        }
    }
}
