/*
 * A home-tab card that lists booked after-sales appointments and decides, each time one of its
 * inputs changes, whether it should be shown or removed. Once a lifecycle owner is connected, it
 * combines initialization status, feature flags, reminder preferences, booking items and vehicle
 * info while the owner is at least STARTED, and passes each combination to updateViewState. That
 * method applies the hiding rules in order. It then either publishes a view state to stateFlow and
 * calls showEvent, or calls removeEvent. CreateContent renders whatever stateFlow last held.
 */
package com.ixtatia.mycar.screen.hometab.items.booking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingItem
import com.ixtatia.mycar.aftersales.data.domain.utils.booking.AftersalesBookingProvider
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewComposeView
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewViewService
import com.ixtatia.mycar.aftersales.ui.items.booking.BookedAppointmentOverviewViewState
import com.ixtatia.mycar.aftersales.ui.items.booking.storage.BookingRemindMePreferenceStorage
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.isNonConnectedVehicle
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch

/**
 * homeItemType selects which connectivity check applies. A type other than the connected and
 * non-connected booked-appointment variants passes both checks.
 */
class BookedAppointmentOverviewItem(
    private val showEvent: (item: BaseHomeItem) -> Unit,
    private val removeEvent: (item: BaseHomeItem) -> Unit,
    private val vehicleInfoManager: VehicleInfoManager,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val initializationStatusService: InitializationStatusService,
    private val itemViewService: BookedAppointmentOverviewViewService,
    private val aftersalesBookingProvider: AftersalesBookingProvider,
    private val preferenceStorage: BookingRemindMePreferenceStorage,
    private val homeItemType: HomeItemType
) : BaseHomeItem() {

    companion object {
        private const val TAG = "BookedAppointmentOverviewItem"
    }

    /**
     * Stays null until updateViewState gets a non-null view state. It is never set back to null,
     * so after a later removal it still holds the last state that was shown.
     */
    private val stateFlow = MutableStateFlow<BookedAppointmentOverviewViewState?>(null)

    @Composable
    override fun CreateContent() {
        // While no state has arrived, the composable emits nothing.
        stateFlow.collectAsState().value?.let {
            BookedAppointmentOverviewComposeView(it)
        }
    }

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        MyStarLogger.v("connectLifecycleOwner", TAG)

        val lifecycle = owner.lifecycle
        lifecycle.coroutineScope.launch {
            // The collection is cancelled when the owner drops below STARTED and restarted on
            // return, so combine re-subscribes and recomputes from the current values.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Recompute the view state whenever any of the inputs change
                combine(
                    initializationStatusService.initializationStatusFlow,
                    activeFeatureFlagsManager.activeFeatureFlagsFlow,
                    // The storage's set flow completes without a value while its feature is off;
                    // a null then stands for no reminders so the combine still emits.
                    preferenceStorage.getRemindMeLaterSet().onEmpty { emit(null) },
                    aftersalesBookingProvider.bookingItemsFlow,
                    vehicleInfoManager.vehicleInfoFlow
                ) { _, _, reminderSet, bookingItems, vehicleInfo ->
                    updateViewState(bookingItems.orEmpty(), reminderSet, vehicleInfo)
                }.collect()
            }
        }
    }

    override val type: HomeItemType get() {
        return homeItemType
    }

    private fun updateViewState(
        aftersalesBookingList: List<BookingItem>,
        reminderSet: Set<String>?,
        vehicleInfo: VehicleInfo?
    ) {
        // A null vehicleInfo passes a null connectivity to isNonConnectedVehicle, and that
        // extension's result decides which variant survives.
        val isNonConnectedVehicle = vehicleInfo?.vehicleConnectivity.isNonConnectedVehicle()

        // For example, the CONNECTED variant on a non-connected car is removed here, while the
        // NON_CONNECTED variant falls through to the next checks.
        if (isNonConnectedVehicle && HomeItemType.AFTER_SALES_BOOKED_APPOINTMENTS_CONNECTED == homeItemType) {
            MyStarLogger.v(
                "Hiding $homeItemType since it is not connected",
                TAG
            )
            removeEvent(this)
            return
        }

        if (!isNonConnectedVehicle && HomeItemType.AFTER_SALES_BOOKED_APPOINTMENTS_NON_CONNECTED == homeItemType
        ) {
            MyStarLogger.v("Hiding $homeItemType since it is connected", TAG)
            removeEvent(this)
            return
        }

        // The combine lambda discards the status and flag values it receives, so this check and
        // the flag check below read the current state directly.
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            MyStarLogger.v(
                "Hiding item as initialization is not fully completed",
                TAG
            )
            removeEvent(this)
            return
        }

        if (!activeFeatureFlagsManager.isFeatureActive("ris-mystar-booking-appointment-overview")
        ) {
            MyStarLogger.v(
                "Hiding item as feature toggle is not enabled ",
                TAG
            )
            removeEvent(this)
            return
        }

        // A null reminder set from the storage flow is passed as an empty set, so every booking is
        // treated as having no reminder.
        val viewState = itemViewService.getViewState(
            aftersalesBookingList,
            reminderSet ?: emptySet(),
            true
        )
        // Handle viewstate
        if (viewState != null) {
            stateFlow.value = viewState

            MyStarLogger.v(
                "Showing item as requirements were met available appointments: ${viewState.bookedAppointments.size}",
                TAG
            )
            // This runs on every recompute that yields a state, so showEvent, like removeEvent,
            // can be called many times for the same item.
            showEvent(this)
        } else {
            MyStarLogger.v(
                "Hiding item as no appointments available",
                TAG
            )
            removeEvent(this)
        }
    }
}
