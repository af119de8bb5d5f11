/*
 * Builds the small widget's UI state from an optional vehicle status, producing one of three
 * states: not logged in, no linked vehicle, or connected. getViewState checks the login first and
 * the vehicle data second, and only then fetches range data. Connected states are built by
 * createConnectedViewState, which suspends to load the vehicle image and formats the last update
 * time. The two other states show a fixed prompt string and share one placeholder bitmap.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.small.service

import android.content.Context
import android.graphics.Bitmap
import com.ixtatia.mycar.app.widget.R
import com.ixtatia.mycar.carstatus.domain.capabilities.CapabilityManager
import com.ixtatia.ris.enterprise.shared.appwidget.model.State
import com.ixtatia.ris.enterprise.shared.appwidget.service.RangeDataService
import com.ixtatia.ris.enterprise.shared.appwidget.small.model.SmallWidgetUiViewState
import com.ixtatia.ris.enterprise.shared.appwidget.status.model.WidgetLockOverallStatus
import com.ixtatia.ris.enterprise.shared.appwidget.status.model.WidgetVehicleStatus
import com.ixtatia.ris.enterprise.shared.appwidget.utils.ServiceStatusHelper
import com.ixtatia.ris.enterprise.shared.features.charging.SocBatteryState
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.Degrees
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageProvider
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class SmallWidgetViewService(
    private val capabilityManager: CapabilityManager,
    private val ingressRepository: IngressRepository,
    private val vehicleImageProvider: VehicleImageProvider,
    private val rangeDataService: RangeDataService,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
    private val localeHelper: LocaleHelper,
    private val serviceStatusHelper: ServiceStatusHelper,
    private val context: Context,
    private val vehiclePlaceholderImage: () -> Bitmap
) {

    /**
     * The factory runs at most once, on first use by either non-connected state, and later calls
     * reuse the same bitmap.
     */
    private val vehiclePlaceholder by lazy {
        vehiclePlaceholderImage()
    }

    suspend fun getViewState(
        widgetVehicleStatus: WidgetVehicleStatus?
    ): SmallWidgetUiViewState {

        // The login check comes first, so a logged-out user gets the login prompt even when
        // vehicle status is present.
        if (!ingressRepository.isLoggedIn()) {
            return createNotLoggedInViewState()
        }

        if (widgetVehicleStatus == null || widgetVehicleStatus.vehicleInfo == null) {
            return createNoLinkedVehicleViewState()
        }

        // The fuel type comes from the flow's current value, so null is passed when no
        // capabilities are held yet.
        return createConnectedViewState(
            widgetVehicleStatus,
            rangeDataService.getRangeServiceData(
                widgetVehicleStatus,
                capabilityManager.capabilitiesFlow.value?.fuelType
            ),
            widgetVehicleStatus.lastUpdatedTime
        )
    }

    private fun createNotLoggedInViewState() =
        SmallWidgetUiViewState(
            state = State.NOT_LOGGED_IN,
            headLine = context.getString(R.string.mystar_app_widget_tap_to_login_text),
            image =  vehiclePlaceholder
        )

    private suspend fun createConnectedViewState(
        widgetVehicleStatus: WidgetVehicleStatus,
        rangeData: RangeDataService.RangeData,
        time: Long?
    ): SmallWidgetUiViewState {
        val rawDateTime = lastUpdateTimeFormatter.getRawFormattedDateAndTime(time)

        val vehicleInfo = widgetVehicleStatus.vehicleInfo
        // If vehicleInfo or finOrVin is null, toString yields the text "null", and that text is
        // what the image loader receives.
        val vin = vehicleInfo?.finOrVin.toString()
        // Right-to-left locales load the vehicle at 320 degrees, and all others at 40.
        val angleToLoadOpposite = if (localeHelper.isRtl()) Degrees.DEGREES_320 else Degrees.DEGREES_40

        // Suspends until the image provider returns, so the whole view state waits on the image
        // load.
        val image =
            vehicleImageProvider.loadVehicleImageAwait(vin, angleToLoadOpposite).bitmap

        // For range data with primaryRangeLevel 75, primaryRangeLevel here becomes 0.75. Null
        // levels stay null through the safe call.
        return SmallWidgetUiViewState(
            state = State.CONNECTED,
            headLine = widgetVehicleStatus.vehicleInfo?.model.toString(),
            image = image,
            primaryRange = rangeData.primaryRange,
            primaryRangeLevel = rangeData.primaryRangeLevel?.div(PERCENT_CONVERSION),
            secondaryRange = rangeData.secondaryRange,
            secondaryRangeLevel = rangeData.secondaryRangeLevel?.div(PERCENT_CONVERSION),
            isLocked = isVehicleLocked(widgetVehicleStatus),
            unit = rangeData.unit,
            lastUpdatedText = rawDateTime.first +  SPACE + rawDateTime.second,
            isRemoteServicesAvailable = serviceStatusHelper.isRemoteStatusesAvailable(),
            socBatteryState = SocBatteryState.getSocBatteryState(widgetVehicleStatus.soc)
        )
    }

    private fun createNoLinkedVehicleViewState() =
        SmallWidgetUiViewState(
            state = State.NO_VEHICLE_CONNECTED,
            headLine = context.getString(R.string.mystar_app_widget_tap_to_add_vehicle_text),
            image = vehiclePlaceholder
        )

    /**
     * Returns null for any lock status other than LOCKED or UNLOCKED, which leaves isLocked unset
     * in the view state.
     */
    private fun isVehicleLocked(widgetVehicleStatus: WidgetVehicleStatus) =
        when (widgetVehicleStatus.lockStatus) {
            WidgetLockOverallStatus.LOCKED -> true
            WidgetLockOverallStatus.UNLOCKED -> false
            else -> null
        }

    companion object {
        private const val SPACE = " "
        /**
         * Public, and used to turn range levels on a 0 to 100 scale into fractions.
         */
        const val PERCENT_CONVERSION = 100f
    }
}
