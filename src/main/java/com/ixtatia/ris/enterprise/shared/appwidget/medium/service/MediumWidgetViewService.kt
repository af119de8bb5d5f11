/*
 * Builds the display model for a medium home-screen widget in one of three states: not logged in,
 * no linked vehicle, or connected. getViewState decides which state applies, and only the
 * connected path suspends to load range data and a vehicle image. Both fallback states share one
 * lazily created placeholder bitmap. For the connected state, the vehicle status, the fuel type
 * from the capabilities and the range data are merged into a single MediumWidgetUiViewState.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.medium.service

import android.content.Context
import android.graphics.Bitmap
import com.ixtatia.mycar.app.widget.R
import com.ixtatia.mycar.carstatus.domain.capabilities.CapabilityManager
import com.ixtatia.ris.enterprise.shared.appwidget.api.WidgetControl
import com.ixtatia.ris.enterprise.shared.appwidget.api.WidgetControlsApi
import com.ixtatia.ris.enterprise.shared.appwidget.medium.model.MediumWidgetUiViewState
import com.ixtatia.ris.enterprise.shared.appwidget.model.State
import com.ixtatia.ris.enterprise.shared.appwidget.service.RangeDataService
import com.ixtatia.ris.enterprise.shared.appwidget.status.model.WidgetLockOverallStatus
import com.ixtatia.ris.enterprise.shared.appwidget.status.model.WidgetVehicleStatus
import com.ixtatia.ris.enterprise.shared.appwidget.utils.ServiceStatusHelper
import com.ixtatia.ris.enterprise.shared.features.charging.SocBatteryState
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.Degrees
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageProvider
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class MediumWidgetViewService(private val widgetControlsApi: WidgetControlsApi,
                              private val capabilityManager: CapabilityManager,
                              private val ingressRepository: IngressRepository,
                              private val vehicleImageProvider: VehicleImageProvider,
                              private val rangeDataService: RangeDataService,
                              private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
                              private val localeHelper: LocaleHelper,
                              private val serviceStatusHelper: ServiceStatusHelper,
                              private val context: Context,
                              private val vehiclePlaceholderImage: () -> Bitmap) {

  /**
   * The factory runs only on the first use, from the not-logged-in or no-vehicle state. Later uses
   * get the same Bitmap, and the connected path never triggers it.
   */
  private val vehiclePlaceholder: Bitmap by lazy { vehiclePlaceholderImage() }

  /**
   * The login check comes before the status check, so a logged-out user sees the login prompt even
   * when vehicle data exists.
   */
  suspend fun getViewState(widgetVehicleStatus: WidgetVehicleStatus?) : MediumWidgetUiViewState {
    val widgetControls = widgetControlsApi.getWidgetControls()
    val isLoggedIn = ingressRepository.isLoggedIn()
    if (!isLoggedIn) {
      return createNotLoggedInViewState()
    }

    // Validate that the app widget vehicle status is not null, and has a vehicle info to load the widget for
    val overallWidgetVehicleStatus = widgetVehicleStatus
      ?.run { takeIf { it.vehicleInfo != null } }
      ?: return createNoLinkedVehicleViewState()

    // The capability value is read once at call time and not awaited. If it is null, range data is
    // requested with a null fuel type.
    val capability = capabilityManager.capabilitiesFlow.value
    val rangeData = rangeDataService.getRangeServiceData(widgetVehicleStatus = overallWidgetVehicleStatus,
      fuelType = capability?.fuelType)

    // This timestamp may be null and is passed as is to the formatter.
    val lastUpdateTime = overallWidgetVehicleStatus.lastUpdatedTime
    return createConnectedViewState(overallWidgetVehicleStatus, rangeData, lastUpdateTime, widgetControls)
  }

  private fun createNotLoggedInViewState() : MediumWidgetUiViewState {
    return MediumWidgetUiViewState(
      state = State.NOT_LOGGED_IN,
      headLine = context.getString(R.string.mystar_app_widget_medium_tap_to_login_text),
      image = vehiclePlaceholder
    )
  }

  private suspend fun createConnectedViewState(widgetVehicleStatus: WidgetVehicleStatus,
                                               rangeData: RangeDataService.RangeData,
                                               timestamp: Long?,
                                               widgetControls: List<WidgetControl>): MediumWidgetUiViewState {
    // The date and time come back separately and are joined with a single space further down, e.g.
    // a date and a time become "date time".
    val (date, time) = lastUpdateTimeFormatter.getRawFormattedDateAndTime(timestamp)
    val state = State.CONNECTED
    val finOrVin = widgetVehicleStatus.vehicleInfo?.finOrVin.toString()
    // In right-to-left locales the car is drawn at 320 degrees, which is 360 minus 40, so it faces
    // the opposite way from the 40-degree view used otherwise.
    val degree = if (localeHelper.isRtl()) Degrees.DEGREES_320 else Degrees.DEGREES_40
    // Suspends until the image provider returns a result for this VIN and angle.
    val vehicleImage = vehicleImageProvider.loadVehicleImageAwait(vin = finOrVin, degree = degree)
    val vehicleBitmap = vehicleImage.bitmap
    val vehicleName = widgetVehicleStatus.vehicleInfo?.let { it.model }.toString()
    val primaryRange = rangeData.primaryRange
    // Percentages become fractions, so a level of 85 becomes 0.85. A missing level stays null
    // instead of becoming zero.
    val primaryRangeLevel = rangeData.primaryRangeLevel?.let { it / PERCENT_CONVERSION }
    val secondaryRange = rangeData.secondaryRange
    val secondaryRangeLevel = rangeData.secondaryRangeLevel?.let { it/ PERCENT_CONVERSION }
    // Null means the lock status is unknown, which differs from unlocked.
    val locked = isVehicleLocked(widgetVehicleStatus)
    val unitOfMeasurements = rangeData.unit
    val updateTime = date + SPACE + time
    val isRemoteStatuesAvailable = serviceStatusHelper.isRemoteStatusesAvailable()
    // The raw state-of-charge value is mapped to a battery state for display.
    val socBatteryState = SocBatteryState.getSocBatteryState(widgetVehicleStatus.soc)

    return MediumWidgetUiViewState(
      state = state,
      headLine = vehicleName,
      image = vehicleBitmap,
      primaryRange = primaryRange,
      primaryRangeLevel = primaryRangeLevel,
      secondaryRange = secondaryRange,
      secondaryRangeLevel = secondaryRangeLevel,
      socBatteryState = socBatteryState,
      isLocked = locked,
      unit = unitOfMeasurements,
      lastUpdatedText = updateTime,
      widgetControls = widgetControls,
      isRemoteServicesAvailable = isRemoteStatuesAvailable)
  }

  private fun createNoLinkedVehicleViewState(): MediumWidgetUiViewState {
    return MediumWidgetUiViewState(state = State.NO_VEHICLE_CONNECTED,
      headLine = context.getString(R.string.mystar_app_widget_medium_tap_to_add_vehicle_text),
      image = vehiclePlaceholder)
  }

  /**
   * Only LOCKED and UNLOCKED give a definite answer. Any other lock status value gives null, so
   * the widget can show the lock as unknown.
   */
  private fun isVehicleLocked(widgetVehicleStatus: WidgetVehicleStatus): Boolean? {
    return when (widgetVehicleStatus.lockStatus) {
      WidgetLockOverallStatus.LOCKED -> true
      WidgetLockOverallStatus.UNLOCKED -> false
      else -> null
    }
  }

  companion object {
    private const val SPACE = " "
    /**
     * This constant is public while SPACE is private, so code outside this class can also use
     * PERCENT_CONVERSION.
     */
    const val PERCENT_CONVERSION: Float = 100f
  }
}
