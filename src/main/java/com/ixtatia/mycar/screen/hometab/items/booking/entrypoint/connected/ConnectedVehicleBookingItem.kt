/*
 * Decides whether the home screen shows the booking entry point for a connected vehicle, and
 * supplies a one-line list for it. connectLifecycleOwner combines the vehicle info, tyre change,
 * booking and initialization flows, and onFeatureChanged re-reads their current values. Both paths
 * go through updateViewState into updateVisibility, which calls exactly one of removeEvent or
 * showEvent on each pass. The list in viewState is set once at construction and is not changed in
 * this class, so here it only feeds the emptiness check. The view binder is created separately
 * from the command queue, mapper and tracker.
 */
package com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.connected

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingItem
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChange
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangeSeason
import com.ixtatia.mycar.aftersales.data.domain.utils.booking.AftersalesBookingProvider
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewViewService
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

class ConnectedVehicleBookingItem(
    private val bookingViewMapper: BookingViewMapper,
    private val commandQueue: SingleLiveEvent<Command>,
    private val initializationStatusService: InitializationStatusService,
    private val vehicleInfoManager: VehicleInfoManager,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val aftersalesInfoProvider: AftersalesInfoProvider,
    private val aftersalesBookingProvider: AftersalesBookingProvider,
    private val itemViewService: BookedAppointmentOverviewViewService,
    private val tracker: BookingEntryPointTracker
) : BaseHomeItem(), OnFeatureChangedListener {

    /**
     * Starts with a single line built from the ic_my_service icon and the mapper's title, with
     * lastUpdateTime null. As long as this value stands, list.isEmpty() in updateVisibility is
     * false.
     */
    private val viewStateFlow = MutableStateFlow(
        listOf(
            BookingLineItem(
                R.drawable.ic_my_service,
                bookingViewMapper.getConnectedVehicleBookingItemTitle()
            ),
        ),
    )

    val viewState: StateFlow<List<BookingLineItem>> = viewStateFlow.asStateFlow()

    override fun createViewBinder() =
        ConnectedVehicleBookingViewBinder(commandQueue, bookingViewMapper, tracker)

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        // combine first emits once each of the four flows has produced a value, then again
        // whenever any of them changes. The initialization value is ignored as an argument because
        // updateVisibility reads initializationStatusFlow.value directly. Collection runs in
        // owner.lifecycleScope, so it is cancelled when that owner is destroyed.
        combine(
            vehicleInfoManager.vehicleInfoFlow,
            aftersalesInfoProvider.tyreChangeFlow,
            aftersalesBookingProvider.bookingItemsFlow,
            initializationStatusService.initializationStatusFlow
        ) { vehicleInfo, tyreChange, bookingItems, _ ->
            updateViewState(vehicleInfo, tyreChange, bookingItems)
        }.launchIn(owner.lifecycleScope)
    }

    private fun updateVisibility(
        vehicleInfo: VehicleInfo?,
        tyreChange: TyreChange?,
        bookingItems: List<BookingItem>?,
        list: List<BookingLineItem>
    ) {
        // Conditions are checked in order and the first match wins. For example, an app that is
        // not fully initialized hides the item even when vehicle info is present and the toggle is
        // on. Showing the item requires every earlier check to fail.
        when {
            !initializationStatusService.initializationStatusFlow.value.isFullyInitialized -> {
                MyStarLogger.v(
                    "Hiding item as initialization is not fully completed",
                    "ConnectedVehicleBookingItem",
                )
                removeEvent.invoke(this@ConnectedVehicleBookingItem)
            }

            vehicleInfo == null || list.isEmpty() -> {
                MyStarLogger.v(
                    "Hiding item as vehicle info or list with the booking items is null",
                    "ConnectedVehicleBookingItem",
                )
                removeEvent.invoke(this@ConnectedVehicleBookingItem)
            }

            vehicleInfoManager.isNonConnectedVehicle() -> {
                MyStarLogger.v(
                    "Hiding item as vehicle is not connected",
                    "ConnectedVehicleBookingItem",
                )
                removeEvent.invoke(this@ConnectedVehicleBookingItem)
            }

            !featureVisibilityChecker.isFeatureVisible("ris-mystar-booking-appointment") -> {
                MyStarLogger.v(
                    "Hiding item as booking feature toggle is not active",
                    "ConnectedVehicleBookingItem",
                )
                removeEvent.invoke(this@ConnectedVehicleBookingItem)
            }

            // The item is hidden when a tyre change season other than NONE is set, or when at
            // least one booked appointment exists. A null tyreChange or null or empty bookings
            // count as inactive.
            isTireChangeCampaignActive(tyreChange) || isAnyActiveBookings(
                bookingItems
            ) -> {
                MyStarLogger.v(
                    "Hiding item as tyre change campaign is active or there are active bookings",
                    "ConnectedVehicleBookingItem",
                )
                removeEvent.invoke(this@ConnectedVehicleBookingItem)
            }

            else -> {
                showEvent.invoke(this@ConnectedVehicleBookingItem)
            }
        }
    }

    override val type: HomeItemType get() {
        return HomeItemType.AFTERSALES_CONNECTIVITY_BOOKING
    }

    override fun getLayoutRes() = R.layout.item_home_booking_entry_point

    /**
     * Any feature key triggers a re-check, not only the booking toggles. The check uses the latest
     * values held by the three flows instead of waiting for a new combine emission.
     */
    override fun onFeatureChanged(key: String) {
        updateViewState(
            vehicleInfoManager.vehicleInfoFlow.value,
            aftersalesInfoProvider.tyreChangeFlow.value,
            aftersalesBookingProvider.bookingItemsFlow.value
        )
    }

    private fun updateViewState(
        vehicleInfo: VehicleInfo?,
        tyreChange: TyreChange?,
        bookingItems: List<BookingItem>?
    ) {
        updateVisibility(
            vehicleInfo,
            tyreChange,
            bookingItems,
            viewStateFlow.value
        )
    }

    private fun isTireChangeCampaignActive(tyreChange: TyreChange?): Boolean =
        tyreChange != null && tyreChange.season != TyreChangeSeason.NONE

    private fun isAnyActiveBookings(bookingItems: List<BookingItem>?): Boolean {
        val activeBookings = if (!bookingItems.isNullOrEmpty()) {
            // Bookings count as active only when the overview toggle is visible and the view
            // service maps the list to a state with a non-empty bookedAppointments. A null state
            // or null list falls back to false through the elvis operator, which binds tighter
            // than &&.
            featureVisibilityChecker.isFeatureVisible("ris-mystar-booking-appointment-overview") &&
                    itemViewService.getViewState(bookingItems)?.bookedAppointments?.isNotEmpty() ?: false
        } else {
            false
        }

        return activeBookings
    }
}
