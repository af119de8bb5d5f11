/*
 * Decides whether the home screen shows a booking entry for vehicles without connectivity, and
 * reports the result through the show and remove callbacks. Once connectLifecycleOwner has run,
 * each emission of the combined vehicle-info and initialization-status flows re-evaluates
 * visibility. A feature-toggle change also re-evaluates it, using the current vehicle info. The
 * item is removed while initialization is incomplete. It is shown only when vehicle info is
 * present, the vehicle counts as non-connected, the booking feature is visible and the line list
 * is non-empty. Its view binder collects viewState to fill the list.
 */
package com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.nonconnected

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.isNonConnectedVehicle
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.common.BookingLineItem
import com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.common.BookingViewMapper
import com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.tracking.BookingEntryPointTracker
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class NoConnectedVehicleBookingItem(
    private val bookingViewMapper: BookingViewMapper,
    private val commandQueue: SingleLiveEvent<Command>,
    private val initializationStatusService: InitializationStatusService,
    private val vehicleInfoManager: VehicleInfoManager,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val tracker: BookingEntryPointTracker
) : BaseHomeItem(), OnFeatureChangedListener {

    override val type = HomeItemType.AFTERSALES_NO_CONNECTIVITY_BOOKING

    /**
     * Starts as a single line built from the service icon and the non-connected title, and nothing
     * in this class writes a new value, so the list stays non-empty.
     */
    private val viewStateFlow = MutableStateFlow(
        listOf(
            BookingLineItem(
                R.drawable.ic_my_service,
                bookingViewMapper.getNoConnectedVehicleBookingItemTitle()
            )
        )
    )

    /**
     * Read-only view that the binder collects.
     */
    val viewState: StateFlow<List<BookingLineItem>> = viewStateFlow.asStateFlow()

    override fun createViewBinder(): NoConnectedVehicleBookingViewBinder =
        NoConnectedVehicleBookingViewBinder(commandQueue, bookingViewMapper, tracker)

    override fun getLayoutRes(): Int = R.layout.item_home_booking_entry_point

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        // combine emits only after both flows have emitted at least once. The status value is
        // ignored here because updateVisibility reads the current status itself. The collection
        // ends when the owner's lifecycle scope is cancelled.
        combine(vehicleInfoManager.vehicleInfoFlow, initializationStatusService.initializationStatusFlow) { vehicleInfo, _ ->
            updateViewState(vehicleInfo)
        }.launchIn(owner.lifecycleScope)
    }

    /**
     * The key is not inspected, so any feature change re-runs the check with the latest vehicle
     * info instead of waiting for a flow emission.
     */
    override fun onFeatureChanged(key: String) = updateViewState(vehicleInfoManager.vehicleInfoFlow.value)

    private fun updateViewState(vehicleInfo: VehicleInfo?) = updateVisibility(vehicleInfo, viewStateFlow.value)

    /**
     * The initialization check runs first and returns early, so connectivity and feature
     * visibility are only consulted once initialization is complete.
     */
    private fun updateVisibility(vehicleInfo: VehicleInfo?, items: List<BookingLineItem>) {
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", LOG_TAG)
            removeEvent(this)
            return
        }

        val isNonConnectedVehicle = vehicleInfoManager.isNonConnectedVehicle()
        // Looked up afresh on every evaluation, so a toggle change takes effect on the next call.
        val isFeatureVisible = featureVisibilityChecker.isFeatureVisible("ris-mystar-booking-appointment")

        // All four conditions must hold. For example, if the app is initialized, the vehicle is
        // non-connected and the feature is visible, but vehicleInfo is null, the else branch
        // removes the item.
        if (vehicleInfo != null && isNonConnectedVehicle && isFeatureVisible && items.isNotEmpty()) {
            showEvent(this)
        } else {
            removeEvent(this)
        }
    }

    companion object {
        private const val LOG_TAG = "NoConnectedVehicleBookingItem"
    }
}
