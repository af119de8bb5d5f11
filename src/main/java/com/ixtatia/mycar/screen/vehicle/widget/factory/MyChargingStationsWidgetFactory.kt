/*
 * Decides whether the charging-stations tile appears on the vehicle tab, and builds it.
 * shouldShowWidget needs two things: the "ris-mystar-emsp-home" feature must be visible, and at
 * least one of service IDs 716, 683 or 543 must be among the car's activated services. create
 * builds a FeatureStatusWidget whose badge comes from isServiceRunningOut. That check asks
 * VehicleTabExpiringService about 683 and 543 only, so a car enabled solely through 716 gets no
 * badge from 716.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.vehicle.widget.ExpirableWidgetFactory
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf
import java.util.UUID

class MyChargingStationsWidgetFactory(private val featureVisibilityChecker: FeatureVisibilityChecker, private val context: Context, private val mHelper: MHelper, private val vehicleTabExpiringService: VehicleTabExpiringService) : ExpirableWidgetFactory {
  companion object {
    /**
     * Generated once when the companion is initialised, so every instance in one process shares
     * this id, while a new process gets a different one.
     */
    private val WIDGET_ID = UUID.randomUUID()
    private const val TAG = "MyChargingStationsWidgetFactory"
    private const val TRACKING_LINK_NAME = "MyChargingStations"
  }

  override fun isServiceRunningOut(): Boolean {
    return vehicleTabExpiringService.isServiceRunningOut(
      listOf(
        683,
        543
      )
    )
  }

  override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
    val isFeatureVisible = featureVisibilityChecker.isFeatureVisible("ris-mystar-emsp-home")
    // Any one of these activated service IDs enables the widget
    val isReqServiceEnabled = carStatus.serviceIdStatus?.activatedServiceIds?.containsAnyOf(716, 683, 543)?:false

    // mlw receives both flags, a fixed true and TAG. The with block's result is discarded, so the
    // returned value depends only on the two flags.
    with(mHelper) {
      mlw(isReqServiceEnabled, isFeatureVisible, true, TAG)
    }

    // A visible feature with no matching activated service hides the tile. So does a null
    // serviceIdStatus or ID list, which yields false above.
    return isFeatureVisible && isReqServiceEnabled
  }

  override suspend fun create(carStatus: CarStatus): Widget {
    // hasBadge calls isServiceRunningOut on every create, so the badge reflects the expiring
    // service's answer at build time.
    return FeatureStatusWidget(
      context.getString(R.string.mycar_home_widget_my_charging_stations_title),
      context.getString(R.string.mycar_home_widget_my_charging_stations_description),
      TRACKING_LINK_NAME,
      searchTags = context.getString(R.string.mystar_home_widget_my_charging_stations_seo),
      hasBadge = isServiceRunningOut(),
      iconResourceId = R.drawable.ic_home_charging_station,
      onUserInteractedCommandEvaluator = { Command.Navigation.HomeTab.OpenMyChargingStations },
      id = WIDGET_ID,
      testAutomationId = R.id.my_charging_stations_widget
    )
  }
}
