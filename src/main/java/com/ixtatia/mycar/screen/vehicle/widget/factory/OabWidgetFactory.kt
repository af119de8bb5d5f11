/*
 * Shows the online appointment booking tile only when two backend features are both visible:
 * "ris-mystar-booking-appointment" and "ris-mystar-booking-vehicle-tab-widget". No car service IDs
 * are consulted, and neither method reads its CarStatus argument. create returns a tile without a
 * badge that opens the appointment booking page.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.mycar.screen.vehicle.widget.WidgetFactory
import com.ixtatia.mycar.shared.helper.MHelper
import java.util.UUID

/**
 * Not an expirable factory. It has no service ids, and create always sets isServiceRunningOut
 * to false.
 */
class OabWidgetFactory(
  private val context: Context,
  private val mHelper: MHelper,
  private val featureVisibilityChecker: FeatureVisibilityChecker
) : WidgetFactory {

  companion object {
    /**
     * Generated once per process when the companion initialises, so every instance reuses the same
     * id until restart.
     */
    private val WIDGET_ID = UUID.randomUUID()
    private const val TAG = "OabWidgetFactory"
    private const val TRACKING_LINK_NAME = "Booking"
  }

  override suspend fun shouldShowWidget(carStatus: CarStatus): Boolean {
    val isBackendAvailable = featureVisibilityChecker.isFeatureVisible("ris-mystar-booking-appointment")
    val isVehicleTabWidgetAvailable = featureVisibilityChecker.isFeatureVisible("ris-mystar-booking-vehicle-tab-widget")
    // Turning off either feature hides the tile. For example, appointment booking visible but the
    // vehicle-tab feature off gives false.
    val isVisible = isBackendAvailable && isVehicleTabWidgetAvailable
    with(mHelper) {
      // The first argument is fixed at true; only the combined feature visibility varies between
      // calls.
      mlw(true, isVisible, type = TAG)
    }
    return isVisible
  }

  override suspend fun create(carStatus: CarStatus): Widget {
    return FeatureStatusWidget(
      title = context.getString(R.string.mycar_home_widget_booking_appointment_title),
      content = context.getString(R.string.mycar_home_widget_booking_appointment_description),
      trackingLinkName = TRACKING_LINK_NAME,
      false,
      false,
      searchTags = context.getString(R.string.mycar_home_widget_booking_appointment_seo),
      hasBadge = false,
      iconResourceId = R.drawable.ic_my_service,
      onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.OnlineAppointmentBooking() },
      id = WIDGET_ID,
      testAutomationId = R.id.oab_widget
    )
  }
}
