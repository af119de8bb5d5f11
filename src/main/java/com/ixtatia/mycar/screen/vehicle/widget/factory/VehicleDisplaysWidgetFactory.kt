/*
 * Decides whether the vehicle displays widget appears and builds it with fixed title and
 * description text. shouldShowWidget combines three checks: at least one of three display toggles
 * is visible, service 633, 634 or 680 is active, and the remote config feature manager currently
 * lists the VEHICLE_DISPLAYS leaf page group. The widget carries no vehicle data. Tapping it opens
 * the grouped remote config leaf page for the vehicle display group.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.RcpFeatureManager
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import java.util.UUID

/**
 * WidgetFactory for creating the vehicle display widget.
 */
internal class VehicleDisplaysWidgetFactory(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val rcpFeatureManager: RcpFeatureManager,
    private val context: Context,
    private val mHelper: MHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    /**
     * The badge looks only at service 538, which is not among the IDs that shouldShowWidget
     * accepts.
     */
    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(listOf(538))

    /**
     * At least one of the three one should be true:
     * 1. ris-mystar-personalised-co-driver-display
     * 2. ris-mystar-rcp-stylesndisplay
     * 3. ris-mystar-rcp-timendate
     *
     * AND
     *
     * serviceId should be available
     * AND
     * atleast one of grouped remote config screen should be visible.
     */

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        // The array is spread into the vararg parameter, and one visible toggle out of the three
        // is enough.
        val hasFeatureToggle = featureVisibilityChecker.isFeatureWithAnyOfTogglesVisible(
            *arrayOf(
                "ris-mystar-personalised-co-driver-display",
                "ris-mystar-rcp-stylesndisplay",
                "ris-mystar-rcp-timendate"
            )
        )

        // A null service status or a null ID list gives false rather than throwing.
        val hasValidService =
            carStatus.serviceIdStatus?.activatedServiceIds?.let {
                it.containsAnyOf(633, 634, 680)
            } ?: false

        // Reads the current value of the flow without waiting, so a group that appears in the flow
        // later only counts on the next call.
        val hasRemoteConfigScreen =
            rcpFeatureManager.featuresAvailableFlow.value.contains(LeafPageGroup.VEHICLE_DISPLAYS)

        // The third argument is fixed to true because there is no vehicle state check here; the
        // remote config result goes along as a named extra pair.
        mHelper.mlw(
            hasValidService,
            hasFeatureToggle,
            true,
            TAG,
            listOf("rcpGroupVehicleDisplaysAvailable" to hasRemoteConfigScreen)
        )

        // For example, a visible toggle and an active service still give false if the group is
        // missing from the flow.
        return hasFeatureToggle && hasValidService && hasRemoteConfigScreen
    }

    /**
     * Builds the widget from context strings and constants only; carStatus is not read.
     */
    override suspend fun create(carStatus: CarStatus): Widget {
        return FeatureStatusWidget(
            title = context.getString(R.string.mycar_home_widget_vehicle_displays_title),
            content = context.getString(R.string.mycar_home_widget_vehicle_displays_description),
            trackingLinkName = TRACKING_LINK_NAME,
            searchTags = context.getString(
                R.string.mystar_home_widget_vehicle_displays_widget_seo
            ),
            hasBadge = isServiceRunningOut(),
            onUserInteractedCommandEvaluator = {
                Command.Navigation.LeafPage.GroupedRcpLeafPage(
                    type = GroupedRcpType.GROUP_VEHICLE_DISPLAY
                )
            },
            id = WIDGET_ID,
            iconResourceId = R.drawable.ic_shortcut_rcp_styles_and_display,
            testAutomationId = R.id.vehicle_displays_widget
        )
    }

    companion object {
        private const val TAG = "VehicleDisplaysWidgetFactory"
        private const val TRACKING_LINK_NAME = "VehicleDisplay"
        /**
         * Generated once per process and shared by every widget this factory creates.
         */
        private val WIDGET_ID = UUID.randomUUID()
    }
}
