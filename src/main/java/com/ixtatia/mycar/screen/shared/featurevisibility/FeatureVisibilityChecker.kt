/*
 * Answers the app's visibility questions in one place: remote toggles through
 * LaunchDarklyRepository and service states through ServiceIdChecker. Six visibility interfaces
 * are implemented by Kotlin class delegation, so their calls go straight to the injected objects
 * of the same types. The remaining helpers build on the toggle and service checks, using fixed
 * toggle keys and service ids.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DepartureTimeMode
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.quickactionshortcuts.QuickActionShortcutType
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceType
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.QuickActionVisibility
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.ServiceWarningVisibility
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.ShortcutVisibility
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VehicleServiceVisibility
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrCheckType
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrVisibility
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.WidgetVisibility
import com.ixtatia.mycar.screen.shared.model.DynamicOwnersInfoUrl
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.screen.vehicle.widget.factory.service.ServiceWarningType
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo

/**
 * Members of the six delegated interfaces are not declared here. Each call is forwarded to the
 * constructor argument of the same interface type.
 */
@Suppress("TooManyFunctions")
class FeatureVisibilityChecker(
    private val launchDarklyRepository: LaunchDarklyRepository,
    private val serviceIdChecker: ServiceIdChecker,
    private val vehicleServiceVisibility: VehicleServiceVisibility,
    private val widgetVisibility: WidgetVisibility,
    private val shortcutVisibility: ShortcutVisibility,
    private val quickActionVisibility: QuickActionVisibility,
    private val vvrVisibility: VvrVisibility,
    private val serviceWarningVisibility: ServiceWarningVisibility
) : FeatureVisibilityCheckerAbstraction,
    VehicleServiceVisibility by vehicleServiceVisibility,
    WidgetVisibility by widgetVisibility,
    ShortcutVisibility by shortcutVisibility,
    QuickActionVisibility by quickActionVisibility,
    VvrVisibility by vvrVisibility,
    ServiceWarningVisibility by serviceWarningVisibility {

    override fun isFeatureVisible(launchDarklyKey: String) =
        launchDarklyRepository.getVisibilityForKey(launchDarklyKey)

    /**
     * Asks whether the service is activated. Availability and purchasability are separate checks
     * below.
     */
    override fun isFeatureWithServiceVisible(serviceId: Int) =
        serviceIdChecker.isServiceActivated(serviceId)

    override fun isFeatureWithServiceAvailable(serviceId: Int) =
        serviceIdChecker.isServiceAvailable(serviceId)

    override fun isFeatureWithServicePurchasable(serviceId: Int) =
        serviceIdChecker.canPurchaseService(serviceId)

    // Every key is evaluated before looking for a visible one.
    fun isFeatureWithAnyOfTogglesVisible(vararg keys: String) =
        keys.map { isFeatureVisible(it) }.firstOrNull { it } != null

    // Every service id is evaluated before looking for an activated one.
    fun isFeatureWithAnyOfServicesVisible(vararg ids: Int) =
        ids.map { isFeatureWithServiceVisible(it) }.firstOrNull { it } != null

    /**
     * Uses ServiceIdChecker to map the departure time mode to its service activation state.
     */
    fun isDepartureTimeModeVisible(mode: DepartureTimeMode) =
        serviceIdChecker.isServiceIdActivatedForDepartureTimeMode(mode)

    /**
     * Reads the owners-info URL as a typed variation of the app family configuration; null when
     * the toggle gives no value.
     */
    fun getOwnersInfoUrl(): DynamicOwnersInfoUrl? =
        AppFamilyRepo.typedVariation(
            "ris-mystar-show-owners-info-url",
            DynamicOwnersInfoUrl::class.java
        )

    /**
     * True when any of the three service ids is activated. All three are queried before the result
     * is known.
     */
    fun isRcpServiceActive() = isFeatureWithAnyOfServicesVisible(633, 634, 680)

    fun isLimitedConnectionViewEnabled() =
        isFeatureVisible("ris-mystar-limited_vehicle_connection")

    /**
     * Uses the activation check, not the availability check, for this single service id.
     */
    fun isPCDServiceAvailable() = isFeatureWithServiceVisible(723)

    fun isThermalPropagationCheckEnabled() = isFeatureVisible("ris-mystar-thermal-propagation")
}
