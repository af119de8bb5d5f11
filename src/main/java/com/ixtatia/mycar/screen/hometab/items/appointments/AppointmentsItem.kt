/*
 * Backs the home screen's appointments card: it keeps a live list of recycler items built from the
 * user's appointments and tells the home screen to show or remove the card. After a lifecycle
 * owner is connected, each initialization-status emission and each feature-toggle change reruns
 * loadUserAppointments. That method either asks the provider to load appointments or clears and
 * removes the card. Each list the provider emits goes to updateAppointmentState, which rebuilds
 * the items only when the compared values differ from the cached list.
 */
package com.ixtatia.mycar.screen.hometab.items.appointments

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.hometab.items.appointments.items.moreappointment.MoreAppointmentsItem
import com.ixtatia.mycar.screen.hometab.items.appointments.items.noappointment.NoAppointmentsItem
import com.ixtatia.mycar.screen.hometab.items.appointments.items.singleappointment.SingleAppointmentItem
import com.ixtatia.mycar.screen.hometab.items.appointments.model.Appointment
import com.ixtatia.mycar.screen.hometab.provider.UserAppointmentProvider
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class AppointmentsItem(
    private val initializationStatusService: InitializationStatusService,
    val commandQueue: SingleLiveEvent<Command>,
    private val userAppointmentProvider: UserAppointmentProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val sendToCarRepository: SendToCarRepository,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val onLoadImage: NonNullableLiveData<(ImageLoader.Param) -> Unit>,
    private val coroutineScope: CoroutineScope
) : BaseHomeItem(), OnFeatureChangedListener {

    override val type: HomeItemType
        get() = HomeItemType.APPOINTMENTS
    private val ldFlag = "ris-mycar-home-appointments"
    private val featureToggleKeys =
        arrayOf("ris-mycar-home-appointments") // This is for FT changes
    /**
     * Rebuilt in place by mapAppointments as one SingleAppointmentItem per appointment, followed
     * by either NoAppointmentsItem or MoreAppointmentsItem.
     */
    val appointmentItems: MutableLiveArrayList<DynamicRecyclerItem> = MutableLiveArrayList()

    /**
     * The last list that led to a rebuild; because the cache starts empty, any first non-empty
     * list counts as changed.
     */
    private var cachedAppointments: List<Appointment> = emptyList()

    override fun getLayoutRes(): Int
        = R.layout.item_home_appointments

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        super.connectLifecycleOwner(owner)
        // Undone in onHomeDestroyed.
        registerForFeatureKeys(this, *featureToggleKeys)
        // Both collections run in the owner's lifecycleScope, so they stop when that lifecycle is
        // destroyed. Every status emission triggers a load attempt, not just the fully initialized
        // one, and the attempt checks the status itself.
        initializationStatusService
            .initializationStatusFlow
            .onEach {
                loadUserAppointments()
            }
            .launchIn(owner.lifecycleScope)

        userAppointmentProvider.appointmentListFlow
            .onEach { list -> updateAppointmentState(list) }
            .launchIn(owner.lifecycleScope)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        // Clearing the cache makes the next non-empty list compare as changed, so the items are
        // rebuilt after the home screen is recreated.
        cachedAppointments = emptyList()
        appointmentItems.value = arrayListOf()
        unregisterForFeatureKeys(this, *featureToggleKeys)
    }

    /**
     * Runs on Dispatchers.Default. Loading needs three conditions: the ldFlag feature is visible,
     * the provider's permissions are granted and initialization is complete. If any of them fails,
     * the items are cleared and the card is removed through removeEvent.
     */
    suspend fun loadUserAppointments(): Unit = withContext(Dispatchers.Default) {
        if (isActive() && initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            userAppointmentProvider.loadAppointmentsWithLocation()
        } else {
            appointmentItems.clearAndDispatch()
            removeEvent(this@AppointmentsItem)
            MyStarLogger.d(message = "Feature not active", tag = TAG)
        }
    }

    private fun updateAppointmentState(appointments: List<Appointment>) {
        // An empty list is mapped to the no-appointments placeholder and also empties the cache.
        if (appointments.isEmpty()) {
            cachedAppointments = appointments
            mapAppointments(appointments)
            showEvent(this)
            return
        }

        // When the compared values match, the items are kept, but observers are still notified and
        // the card is shown again.
        val shouldRefreshAppointments = appointments.shouldRefreshAppointments()
        if (shouldRefreshAppointments) {
            cachedAppointments = appointments
            MyStarLogger.d(message = "Appointments loaded: ${appointments.size} found", tag = TAG)
            mapAppointments(appointments)
            showEvent(this)
        } else {
            MyStarLogger.d(
                message = "Appointments did not change: ${appointments.size} found",
                tag = TAG
            )
            appointmentItems.dispatchChange()
            showEvent(this)
        }
    }

    /**
     * Each appointment is reduced to its eventId hash combined with fullLocation by addHash0, and
     * the two lists are compared in order. A reordering therefore counts as a change, while a
     * change in title or times alone does not.
     */
    private fun List<Appointment>.shouldRefreshAppointments(): Boolean {
        val newAppointments = map {
            it.eventId.hashCode().addHash0(it.fullLocation)
        }
        val oldAppointments = cachedAppointments.map {
            it.eventId.hashCode().addHash0(it.fullLocation)
        }

        return newAppointments != oldAppointments
    }

    private fun mapAppointments(appointments: List<Appointment>) {
        // The 24-hour setting is read once per rebuild and passed to every item.
        val is24HourIndicator = UnitProvider.is24HourFormat()
        appointmentItems.value.clear()
        appointmentItems.value.addAll(appointments.map {
            // displayType is MULTIPLE_DAY only when utcEnd - utcStart is strictly greater than
            // ONE_DAY_DIFF: a difference of 86401000 stays SINGLE_DAY, and 86401001 becomes
            // MULTIPLE_DAY.
            SingleAppointmentItem(
                title = it.title,
                location = it.location,
                utcStart = it.utcStart,
                utcEnd = it.utcEnd,
                allDay = it.isAllDay,
                use24hFormat = is24HourIndicator,
                eventId = it.eventId,
                fullLocation = it.fullLocation,
                readOnly = it.readOnly,
                displayType = if (it.utcEnd - it.utcStart > ONE_DAY_DIFF) {
                    SingleAppointmentItem.DisplayType.MULTIPLE_DAY
                } else {
                    SingleAppointmentItem.DisplayType.SINGLE_DAY
                },
                onShowLocationClicked = ::onShowLocationClicked,
                onLoadImage = onLoadImage
            )
        })

        // An empty input leaves the list empty, so NoAppointmentsItem becomes the only item;
        // otherwise MoreAppointmentsItem is appended after the appointments.
        if (appointmentItems.value.isEmpty()) {
            appointmentItems.value.add(
                NoAppointmentsItem()
            )
        } else {
            appointmentItems.value.add(
                MoreAppointmentsItem()
            )
        }
        appointmentItems.dispatchChange()
    }

    /**
     * Bound into each SingleAppointmentItem. It tracks the show_location event before queueing the
     * OpenAppointmentPoiDetail command with the appointment name and coordinate.
     */
    private fun onShowLocationClicked(nameOfAppointment: String, coordinate: GeoCoordinate) {
        AppointmentEvent.CalendarEvent(AppointmentEvent.SHOW_LOCATION_LINK_NAME).trackEvent()
        commandQueue
            .send(Command.Navigation.HomeTab.OpenAppointmentPoiDetail(nameOfAppointment, coordinate))
    }

    private fun isActive() =
        featureVisibilityChecker.isFeatureVisible(ldFlag) && userAppointmentProvider.areRequiredPermissionsGranted()

    override fun createViewBinder(): AppointmentsViewBinder = AppointmentsViewBinder(sendToCarRepository)

    companion object {
        private const val TAG = "AppointmentsItem"
        const val ONE_DAY_DIFF = 86401000
    }

    /**
     * The changed key is ignored: any change reruns the full load check in the injected
     * coroutineScope rather than in the lifecycle scope.
     */
    override fun onFeatureChanged(key: String) {
        coroutineScope.launch {
            loadUserAppointments()
        }
    }
}
