/*
 * Decides whether the digital key handover tile appears on the vehicle tab, and builds it.
 * shouldShowWidget requires three things: service ID 656 must be activated,
 * "ris-mystar-swipe-and-share" must be visible, and the helper must judge the key line valid.
 * create then asks the helper for the status text and the shared-prefs repository for which page a
 * tap opens. The same service ID 656 drives the expiry badge through VehicleTabExpiringService.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.DigitalKeyHandoverSharedPrefsRepository
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import java.util.UUID

class DigitalKeyHandoverWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val context: Context,
    private val digitalKeyHandoverWidgetHelper: DigitalKeyHandoverWidgetHelper,
    private val widgetViewMapper: WidgetViewMapper,
    private val digitalKeyHandoverSharedPrefsRepository: DigitalKeyHandoverSharedPrefsRepository,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    /**
     * Called from create, so the badge reflects the expiry state at the moment the widget is
     * built.
     */
    override fun isServiceRunningOut(): Boolean {
        return vehicleTabExpiringService.isServiceRunningOut(listOf(656))
    }

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // A null serviceIdStatus or a null activatedServiceIds list counts as inactive through the
        // fallback to false.
        val isServiceActive = carStatus.serviceIdStatus?.activatedServiceIds?.containsAnyOf(
            656
        ) ?: false
        val isFeatureEnabled = featureVisibilityChecker.isFeatureVisible("ris-mystar-swipe-and-share")
        val isKeyLineValid = digitalKeyHandoverWidgetHelper.isKeyLineValid(carStatus.vehicleStatus.vehicleStatus)
        // All three flags are computed before this call, with no short-circuiting, so mlw receives
        // each of them even when the first is already false.
        mHelper.mlw(isServiceActive, isFeatureEnabled, isKeyLineValid, TAG)
        return isServiceActive && isFeatureEnabled && isKeyLineValid
    }

    override suspend fun create(carStatus: CarStatus): Widget =
        FeatureStatusWidget(
            title = context.getString(R.string.mystar_home_widget_digital_key_handover_title),
            content = digitalKeyHandoverWidgetHelper.evaluateValues(
                carStatus.vehicleStatus.vehicleStatus,
                widgetViewMapper,
                digitalKeyHandoverSharedPrefsRepository
            ),
            trackingLinkName = TRACKING_LINK_NAME,
            id = WIDGET_ID,
            iconResourceId = if (vehicleCapabilitiesProvider.isStar3OrHigherArchitecture) {
                // Star3-or-higher architectures get the star3 icon, and all others get the
                // pre_ntg7 drawable.
                R.drawable.ic_digital_key_handover_star3
            } else R.drawable.ic_digital_key_handover_pre_ntg7,
            searchTags = context.getString(R.string.mystar_home_widget_digital_key_handover_seo),
            hasBadge = isServiceRunningOut(),
            onUserInteractedCommandEvaluator = {
                if (digitalKeyHandoverSharedPrefsRepository.shouldSkipOnboarding()) {
                    // shouldSkipOnboarding is read each time the evaluator is invoked, not when
                    // the widget is built. Once onboarding is finished, later invocations go
                    // straight to the leaf page without rebuilding the widget.
                    Command.Navigation.LeafPage.DigitalKeyHandover()
                } else {
                    Command.Navigation.LeafPage.DigitalKeyHandoverOnboarding()
                }
            },
            testAutomationId = R.id.digital_key_handover_widget
        )

    companion object {
        private const val TRACKING_LINK_NAME = "DigitalKeyHandover"
        // This ID is generated once when the companion object is initialised. Every widget from
        // this factory shares it within a process, and a new process gets a different one.
        private val WIDGET_ID = UUID.randomUUID()
        private const val TAG = "DigitalKeyHandoverWidgetFactory"
    }
}
