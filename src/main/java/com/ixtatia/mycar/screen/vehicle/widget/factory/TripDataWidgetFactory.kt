/*
 * Builds the trip data widget for the vehicle tab. shouldShowWidget leaves the visibility decision
 * to TripDataHelper. create asks TripDataWidgetHelper for the status text and flags and wraps them
 * in a FeatureStatusWidget. The badge shows whether service 21 is running out and is checked again
 * on each create.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.leafpage.tripdata.TripDataHelper
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import java.util.UUID

internal class TripDataWidgetFactory(
    private val context: Context,
    private val widgetViewMapper: WidgetViewMapper,
    private val tripDataWidgetHelper: TripDataWidgetHelper,
    private val tripDataHelper: TripDataHelper,
    private val vehicleTabExpiringService: VehicleTabExpiringService
) : ExpirableWidgetFactory {

    override fun isServiceRunningOut(): Boolean =
        vehicleTabExpiringService.isServiceRunningOut(listOf(21))

    /**
     * activatedServiceIds is null when there is no service status; it is passed on unchanged,
     * together with TAG, for the helper to judge.
     */
    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean =
        tripDataHelper.isAvailable(
            carStatus.vehicleStatus.vehicleStatus,
            carStatus.serviceIdStatus?.activatedServiceIds,
            TAG
        )

    override suspend fun create(carStatus: CarStatus): Widget {
        val widgetContent = tripDataWidgetHelper.evaluateWidgetContent(
            carStatus.vehicleStatus.vehicleStatus,
            widgetViewMapper
        )
        // hasBadge calls isServiceRunningOut while the widget is built, so the badge is a snapshot
        // that changes only when the widget is created again. The tap lambda builds a new TripData
        // navigation command each time it runs.
        return FeatureStatusWidget(
            title = context.getString(R.string.mystar_home_widget_trip_data_title),
            content = widgetContent.value,
            trackingLinkName = TRACKING_LINK_NAME,
            warningActive = widgetContent.warningActive,
            isInformation = widgetContent.isInformation,
            hasBadge = isServiceRunningOut(),
            searchTags = context.getString(R.string.mystar_home_widget_trip_data_seo),
            onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.TripData() },
            id = WIDGET_ID,
            iconResourceId = R.drawable.ic_shortcut_trip_data,
            testAutomationId = R.id.trip_data_widget
        )
    }

    companion object {
        private const val TAG = "TripDataWidgetFactory"
        private const val TRACKING_LINK_NAME = "TripData"
        /**
         * The ID is random but is generated once, when the companion is initialised. Every widget
         * this factory builds in one process therefore shares it, and it differs between app
         * launches.
         */
        private val WIDGET_ID = UUID.randomUUID()
    }
}
