/*
 * Binds one calendar appointment row in a list: it fills either the single-day or multi-day date
 * layout, the title and a static map preview, and wires the send-to-car, show-map, add-location
 * and read-only actions. The map comes from the item's wayPoint LiveData. If a waypoint is already
 * set it is drawn at once. Otherwise, when the appointment has a text location and the map engine
 * is initialized, the binder observes wayPoint and starts a geocode whose result is posted back
 * into it. The item's hasLocation LiveData, set by setMap or by a failed geocode, drives the
 * visibility and colors of all location controls.
 */
package com.ixtatia.mycar.screen.hometab.items.appointments.items.singleappointment

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemSingleAppointmentBinding
import com.ixtatia.mycar.mapproviderapi.abstraction.CountryBoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.GeocodeResult
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.geocoder.Geocoder
import com.ixtatia.mycar.screen.hometab.items.appointments.AppointmentEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.mycar.shared.extension.editCalendarAppointment
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.isUsingNightModeResources
import com.ixtatia.ris.enterprise.shared.ui.setColor
import com.ixtatia.ris.enterprise.shared.ui.setCompoundDrawablesColor
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Added to the current date to get tomorrow in getDateString.
 */
private const val ONE_DAY = 1
/**
 * Days added to today's midnight; events before that instant are shown by weekday name.
 */
private const val DAYS_OF_WEEK = 7
/**
 * Feature name passed with the send-to-car share sheet request.
 */
private const val ANALYTICS_FEATURE_NAME_APPOINTMENT = "appointment"

/**
 * Binds single appointment item.
 */
class SingleAppointmentViewBinder(
        private val onLoadImage: NonNullableLiveData<(ImageLoader.Param) -> Unit>
    ) : DynamicViewBinder<SingleAppointmentItem>(), KoinComponent {

    /**
     * Services are resolved from Koin on first access, not at construction.
     */
    private val mapManager: MapManager by inject()
    private val geoCoder: Geocoder by inject()
    private val locationProvider: LocationProvider by inject()
    private val sendToCarRepository: SendToCarRepository by inject()
    /**
     * The VehicleStatusDelegate from Koin is cast with as, so first access throws
     * ClassCastException if the registered instance is not a VehicleDataProvider.
     */
    private val vehicleDataProvider: VehicleDataProvider by lazy {
        get<VehicleStatusDelegate>() as VehicleDataProvider
    }

    companion object {
        const val SPACE = " "

        /**
         * Returns a date label relative to now. For example, on Monday 15:00, an event today gives
         * the today string, Tuesday gives the tomorrow string, Sunday gives the weekday name, and
         * next Monday 09:00 gives a full formatted date.
         */
        fun getDateString(time: Long, resources: Resources): String {
            // All calendars use the device's default time zone, so "today" follows local days.
            val today = Calendar.getInstance(TimeZone.getDefault())
            val tomorrow = Calendar.getInstance(TimeZone.getDefault()).apply {
                add(DAY_OF_MONTH, ONE_DAY)
            }
            val eventTime = Calendar.getInstance(TimeZone.getDefault()).also {
                it.time = Date(time)
            }
            // Today's midnight plus seven days is the exclusive upper bound for the weekday-name
            // case. Only an upper bound is checked, so earlier days also get a weekday name.
            val nextWeek = Calendar.getInstance(TimeZone.getDefault()).apply {
                set(HOUR_OF_DAY, 0)
                set(MINUTE, 0)
                set(SECOND, 0)
                add(DAY_OF_MONTH, DAYS_OF_WEEK)
            }
            // Order matters: today and tomorrow are also before nextWeek, so they must be matched
            // first.
            return when {
                // Comparing year and day-of-year matches the same calendar day whatever the time
                // of day.
                today.get(YEAR) == eventTime.get(YEAR) &&
                    today.get(DAY_OF_YEAR) == eventTime.get(DAY_OF_YEAR) ->
                    resources.getString(
                        R.string.mystar_leafpage_vehiclebattery_departure_time_today
                    )
                // Adding to DAY_OF_MONTH rolls across months and years, e.g. Dec 31 becomes Jan 1
                // of the next year, hence the year comparison.
                tomorrow.get(YEAR) == eventTime.get(YEAR) &&
                    tomorrow.get(DAY_OF_YEAR) == eventTime.get(DAY_OF_YEAR)
                -> resources.getString(
                    R.string.mystar_leafpage_vehiclebattery_departure_time_tomorrow
                )
                eventTime.before(nextWeek) -> SimpleDateFormat(
                        "EEEE", Locale
                            .getDefault()
                    )
                    .format(eventTime.time)
                else -> TimeUtils.Format.date(time)
            }
        }
    }

    /**
     * Each bind creates a fresh binding and registers new observers and click listeners tied to
     * the given lifecycle owner.
     */
    override fun bindView(view: View, item: SingleAppointmentItem, owner: LifecycleOwner) {
        val viewBinding = ItemSingleAppointmentBinding.bind(view)
        // Any display type other than SINGLE_DAY uses the multi-day layout.
        when (item.displayType) {
            SingleAppointmentItem.DisplayType.SINGLE_DAY -> displaySingleDayDate(viewBinding, item)
            else -> displayMultipleDaysDate(viewBinding, item)
        }
        viewBinding.name.text = item.title
        // Reads the current waypoint synchronously to decide between drawing now and geocoding.
        val wayPoint = item.wayPoint.value
        if (wayPoint != null) {
            setMap(viewBinding, wayPoint, owner, item)
        } else if (!item.fullLocation.isNullOrEmpty()
            && mapManager.isMapEngineInitialized()
        ) {
            // The observer is registered before geocoding so the posted result reaches setMap.
            // With no text location or no initialized map engine, nothing here sets hasLocation.
            item.wayPoint.observe(owner, Observer {
                setMap(viewBinding, it, owner, item)
            })
            tryFindGeoLocation(item)
        }

        // With a location, the pin is shown. Without one, editable events show the add-location
        // text, read-only events show the info text, and the map is reset to the placeholder.
        item.hasLocation.observe(owner, Observer {
            viewBinding.locationPin.visibility = if (it) View.VISIBLE else View.GONE
            viewBinding.noLocationText.visibility =
                if (!it && !item.readOnly) View.VISIBLE else View.GONE
            viewBinding.readOnlyInfo.visibility =
                if (!it && item.readOnly) View.VISIBLE else View.GONE
            if (!it) {
                // show the placeholder instead of a previously loaded map
                viewBinding.mapImage.setImageResource(R.drawable.ic_location_no_map)
            }
            // Send-to-car and show-map look disabled without a location; their click handlers in
            // setMap also return early then.
            viewBinding.sendToCar.run {
                setColor(if (!it) R.color.ris_text_disabled_alpha else R.color
                    .text_accent_primary)
                setCompoundDrawablesColor(if (!it) R.color.ris_text_disabled_alpha else R.color
                    .text_accent_primary)
            }
            viewBinding.showMap.run {
                setColor(if (!it) R.color.ris_text_disabled_alpha else R.color
                    .text_accent_primary)
                setCompoundDrawablesColor(if (!it) R.color.ris_text_disabled_alpha else R.color
                    .text_accent_primary)
            }
        })
        // Re-emits whenever either source changes, so the observer below recomputes after both a
        // location change and a send-to-car enable change.
        val hasLocationAndSendToCarEnabled = MediatorLiveData<Boolean>().apply {
            addSource(item.hasLocation) {
                value = it
            }
            addSource(sendToCarRepository.sendToCarEnableEvent) {
                value = it
            }
        }
        // Visibility depends only on the send-to-car enable value; hasLocation changes merely
        // trigger a refresh.
        hasLocationAndSendToCarEnabled.observe(owner, Observer {
            viewBinding.sendToCar.visibility = if (
                sendToCarRepository.sendToCarEnableEvent.value) View.VISIBLE else View.GONE
        })
        // Loading is set around the geocode call in tryFindGeoLocation.
        item.loading.observe(owner, Observer {
            viewBinding.loadingIndicator.visibility = if (it) View.VISIBLE else View.GONE
        })
        // Tracks "add_location" and opens the calendar editor for this event.
        viewBinding.noLocationText.setOnClickListenerWithLifecycleOwner(owner) {
            AppointmentEvent.CalendarEvent("add_location").trackEvent()
            view.context.editCalendarAppointment(item.eventId)
        }
        // Shows a read-only explanation dialog. If no support fragment manager is found, the click
        // does nothing.
        viewBinding.readOnlyInfo.setOnClickListenerWithLifecycleOwner(owner) {
            view.context.getSupportFragmentManager()?.apply {
                val builder = MBDialogFragment.Builder().apply {
                    withTitle(view.context.resources.getString(
                        R.string.mystar_home_appointments_read_only_event_title))
                    withMessage(view.context.resources.getString(
                        R.string.mystar_home_appointments_read_only_event_message))
                    withPositiveButton(view.context.resources.getString(R.string
                        .mystar_home_appointments_read_only_event_close))
                }
                builder
                    .build()
                    .show(this, "tag.dialog.generic")
            }
        }
    }

    /**
     * Shows the single-day container and hides the multi-day one. The time range text is set even
     * when it is hidden for all-day events.
     */
    private fun displaySingleDayDate(
        viewBinding: ItemSingleAppointmentBinding,
        item: SingleAppointmentItem
    ) {
        viewBinding.layoutMultipleDayAppointment.appointmentMultipleDayDateContainer.visibility =
            View.GONE
        viewBinding.layoutSingleDayAppointment.appointmentSingleDayDateContainer.visibility =
            View.VISIBLE
        viewBinding.layoutSingleDayAppointment.time.visibility =
            if (item.allDay) View.GONE else View.VISIBLE
        // Start and end times joined by " - ", e.g. "09:00 - 10:30" in 24-hour format.
        viewBinding.layoutSingleDayAppointment.time.text =
            TimeUtils.Format.time(viewBinding.root.context, item.use24hFormat, item.utcStart) +
                " - " + TimeUtils.Format.time(viewBinding.root.context, item.use24hFormat,
            item.utcEnd)
        viewBinding.layoutSingleDayAppointment.date.text =
            getDateString(item.utcStart, viewBinding.root.resources)
    }

    /**
     * Shows the multi-day container with start and end dates. Start and end times are hidden for
     * all-day events.
     */
    private fun displayMultipleDaysDate(
        viewBinding: ItemSingleAppointmentBinding,
        item: SingleAppointmentItem
    ) {

        viewBinding.layoutMultipleDayAppointment.appointmentMultipleDayDateContainer.visibility =
            View.VISIBLE
        viewBinding.layoutSingleDayAppointment.appointmentSingleDayDateContainer.visibility =
            View.GONE

        if (item.allDay) {
            viewBinding.layoutMultipleDayAppointment.untilTime.visibility = View.GONE
            viewBinding.layoutMultipleDayAppointment.fromTime.visibility = View.GONE
        } else {
            viewBinding.layoutMultipleDayAppointment.untilTime.visibility = View.VISIBLE
            viewBinding.layoutMultipleDayAppointment.fromTime.visibility = View.VISIBLE
        }

        // Weekday, a space, then the formatted date of the start; the until line below does the
        // same for the end.
        viewBinding.layoutMultipleDayAppointment.fromDate.text =
            TimeUtils.WeekDay.format(viewBinding.root.context, Date(item.utcStart), true) +
                SPACE +
                TimeUtils.Format.date(item.utcStart)
        viewBinding.layoutMultipleDayAppointment.fromTime.text =
            TimeUtils.Format.time(viewBinding.root.context, item.use24hFormat, item.utcStart)

        viewBinding.layoutMultipleDayAppointment.untilDate.text =
            TimeUtils.WeekDay.format(viewBinding.root.context, Date(item.utcEnd), true) +
                SPACE +
                TimeUtils.Format.date(item.utcEnd)
        viewBinding.layoutMultipleDayAppointment.untilTime.text =
            TimeUtils.Format.time(viewBinding.root.context, item.use24hFormat, item.utcEnd)
    }

    /**
     * A null waypoint only marks the item as having no location. A non-null waypoint loads the
     * map, marks the location present, and binds both buttons to this waypoint.
     */
    private fun setMap(
        viewBinding: ItemSingleAppointmentBinding,
        wayPoint: ShareableSendToCarWaypoint?,
        owner: LifecycleOwner,
        item: SingleAppointmentItem
    ) {
        when {
            wayPoint != null -> {
                tryLoadMap(viewBinding, wayPoint)

                // postValue applies the change on the main thread later, so it also works when
                // setMap runs from the geocode callback path.
                item.hasLocation.postValue(true)
                viewBinding.sendToCar.setOnClickListenerWithLifecycleOwner(owner) {
                    // Guards against clicks after hasLocation turns false for this item.
                    if (item.hasLocation.value == false) return@setOnClickListenerWithLifecycleOwner
                    AppointmentEvent.CalendarEvent("send_to_car")
                        .trackEvent()
                    sendToCarRepository.openSendToCarShareSheetForSinglePoi(wayPoint,
                        ANALYTICS_FEATURE_NAME_APPOINTMENT)
                }
                viewBinding.showMap.setOnClickListenerWithLifecycleOwner(owner) {
                    if (item.hasLocation.value == false) return@setOnClickListenerWithLifecycleOwner
                    // A waypoint without a title is passed on with an empty title.
                    item.onShowLocationClicked(wayPoint.title ?: "", GeoCoordinate(wayPoint
                        .latitude, wayPoint.longitude))
                }
            }
            else -> item.hasLocation.postValue(false)
        }
    }

    /**
     * Picks a position to bias the geocode: the vehicle coordinate, else the last valid device
     * location, else the center of the default locale's country box. runCatching covers
     * isO3Country throwing when no three-letter code exists.
     */
    private fun tryFindGeoLocation(item: SingleAppointmentItem) {
        val vehicleLocation = vehicleDataProvider.vehicleData.value?.coordinate
        val currentCarPosition = vehicleLocation
            ?: locationProvider.getLastKnownIfValid()
            ?: runCatching {
                CountryBoundingBox.getCountryBoundingBoxFrom(Locale.getDefault().isO3Country)
                    ?.let { CountryBoundingBox.getSimpleCenter(it) }
            }.getOrNull()
        // If no position or no full location is available, no geocode starts and loading stays
        // unchanged.
        ifNotNull(currentCarPosition, item.fullLocation) { position, location ->
            item.loading.postValue(true)
            geoCoder.geocode(location, position, 2000) {
                // Loading is cleared in the callback whatever the outcome.
                item.loading.postValue(false)
                // Any callback value that is not a GeocodeResult is treated as no location.
                val geocodeResult = it as? GeocodeResult
                if (geocodeResult != null) {
                    // buildWayPoint returns null when the result has no location; that null
                    // reaches setMap through the observer, which then sets hasLocation to false.
                    item.wayPoint.postValue(buildWayPoint(geocodeResult, item.title))
                } else {
                    item.hasLocation.postValue(false)
                }
            }
        }
    }

    private fun tryLoadMap(
        viewBinding: ItemSingleAppointmentBinding,
        wayPoint: ShareableSendToCarWaypoint
    ) {
        val view = viewBinding.mapImage
        // if we are not layouted yet, give it a bit time, we might get a correct size in the next
        // frame
        if (view.width == 0) {
            view.post { tryLoadMap(viewBinding, wayPoint) }
            return
        }
            // Requests a map image sized to the view's height and width, themed for night mode,
            // via the function currently held in onLoadImage. Both placeholder and error show the
            // no-map icon.
            onLoadImage.value(
                ImageLoader.Param.createNewParam(
                    url = mapManager.getMapImageUrl(
                        view.height,
                        view.width,
                        GeoCoordinate(wayPoint.latitude, wayPoint.longitude),
                        viewBinding.root.resources.isUsingNightModeResources()
                    ),
                    imageView = view,
                    placeHolderIcon = R.drawable.ic_location_no_map,
                    errorIcon = R.drawable.ic_location_no_map
                )
            )
    }

    /**
     * Copies the coordinate and address fields of the geocoded location; if the address is null,
     * every address field is null, and if the location is null, the result is null.
     */
    private fun buildWayPoint(
        geocodeResult: GeocodeResult,
        eventTitle: String?
    ): ShareableSendToCarWaypoint? =
        geocodeResult.location?.run {
            ShareableSendToCarWaypoint(latitude = coordinate.latitude,
                longitude = coordinate.longitude, title = eventTitle, country = address?.countryName, city = address?.city,
                district = address?.district, postalCode = address?.postalCode, street = address?.street,
                houseNumber = address?.houseNumber, addressText = address?.addressText)
        }
}
