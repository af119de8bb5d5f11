/*
 * Creates the vehicle tab's expiring-soon notice, which opens the store tab when tapped. It is
 * shown only when its feature toggle is visible and the helper reports some widget running out.
 * create does no checks of its own and always returns the same text and icon.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory.expiringsoon

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.vehicle.widget.ExpiringSoonWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.screen.vehicle.widget.WidgetFactory
import java.util.UUID

internal class VehicleTabExpiringSoonWidgetFactory(
    private val widgetId: UUID = UUID.randomUUID(),
    private val context: Context,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleTabExpireAbleWidgetHelper: VehicleTabExpireAbleWidgetHelper
) : WidgetFactory {

    override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
        return featureVisibilityChecker.isFeatureVisible("ris-mystar-expiring-soon-vehicle-tab") &&
            vehicleTabExpireAbleWidgetHelper.isAnyWidgetRunningOut()
    }

    override suspend fun create(carStatus: CarStatus): Widget =
        ExpiringSoonWidget(
            id = widgetId,
            onUserInteractedCommandEvaluator = { Command.Navigation.HomeTab.OpenStoreTab },
            text = context.getString(
                R.string.mystar_leafpage_remote_controls_digital_extras_expiring_soon
            ),
            iconResourceId = R.drawable.ic_info_filled,
            testAutomationId = R.id.expiring_soon_widget
        )
}
