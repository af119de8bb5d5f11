/*
 * Shows the occupant presence detection tile and fills its text from the vehicle's current alert
 * case. shouldShowWidget needs three things: service 798 activated, the
 * "ris-mystar-occupant-presence-detection" feature visible, and no blocking vehicle state reported
 * by isOccupantPresenceDetectionBlockedByVVRStates. create asks
 * OccupantPresenceDetectionWaringStatus for the alert case, then uses that case's string resource
 * as the description and derives a flag from it. For the badge it queries
 * VehicleTabExpiringService directly about 798, even though the class implements the plain
 * WidgetFactory.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionErrorCases
import com.ixtatia.mycar.screen.hometab.items.warnings.status.OccupantPresenceDetectionWaringStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.screen.vehicle.widget.WidgetFactory
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.isOccupantPresenceDetectionBlockedByVVRStates
import java.util.UUID

class OccupantPresenceDetectionWidgetFactory(
  private val featureVisibilityChecker: FeatureVisibilityChecker, private val vehicleTabExpiringService: VehicleTabExpiringService,
  private val context: Context,
  private val mHelper: MHelper
) : WidgetFactory {

  companion object {
    /**
     * Generated once per process when the companion initialises, so every instance shares it until
     * restart.
     */
    private val WIDGET_ID = UUID.randomUUID()
    private const val TAG = "OccupantPresenceDetectionWidgetFactory"
    private const val TRACKING_LINK_NAME = "OccupantPresenceDetection"
  }

  override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
    // A null serviceIdStatus or null ID list counts as not activated.
    val isServiceActivated =
      carStatus.serviceIdStatus?.activatedServiceIds?.contains(798) ?: false
    val isVehicleFeatureAvailable = featureVisibilityChecker.isFeatureVisible("ris-mystar-occupant-presence-detection")

    val hasCriticalVehicleConnectivityRestrictions = carStatus.vehicleStatus.isOccupantPresenceDetectionBlockedByVVRStates()

    // All three must hold. For example, 798 activated and the feature visible still gives false
    // when the vehicle status is blocked.
    val shouldShowWidget = isServiceActivated && isVehicleFeatureAvailable && !hasCriticalVehicleConnectivityRestrictions
    with(mHelper) {
      mlw(
        isServiceActivated, isVehicleFeatureAvailable,
        true, TAG
      )
    }
    return shouldShowWidget
  }

  override suspend fun create(carStatus: CarStatus): Widget {
    // A new status object is built from the CarStatus passed in, so the alert case reflects that
    // status rather than an earlier one.
    val warningStatus = OccupantPresenceDetectionWaringStatus(carStatus, featureVisibilityChecker)
    val alertCase = warningStatus.getAlertCase()
    // The fourth positional argument is false when the alert case is UNDEFINED, DEACTIVATED or
    // NOT_AVAILABLE, and true for any other case. For example, DEACTIVATED gives false. The badge
    // is re-queried for 798 on every create.
    return FeatureStatusWidget(
      title = context.getString(R.string.mystar_home_widget_opd_title),
      content = context.getString(alertCase.widgetStringResource),
      trackingLinkName = TRACKING_LINK_NAME,
      // Highlighted unless the detection is undefined, deactivated or unavailable
      !listOf(OccupantPresenceDetectionErrorCases.UNDEFINED,
          OccupantPresenceDetectionErrorCases.DEACTIVATED,
          OccupantPresenceDetectionErrorCases.NOT_AVAILABLE).contains(alertCase),
      false,
      searchTags = context.getString(R.string.mystar_home_widget_opd_seo),
      hasBadge = vehicleTabExpiringService.isServiceRunningOut(listOf(798)),
      iconResourceId = R.drawable.ic_child_presence_detection_on,
      onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.OccupantPresenceDetection() },
      id = WIDGET_ID,
      testAutomationId = R.id.occupant_presence_detection_widget
    )
  }
}
