package com.ixtatia.mycar.screen.hometab.items.appointments.items.singleappointment

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.R
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader

/**
 * The single appointment item class represent an appointment to be displayed in the home
 * appointments screen.
 *
 * @property title is the appointment item's title.
 * @property location is the appointment item's location.
 * @property utcStart is the appointment item's start time in UTC.
 * @property utcEnd is the appointment item's end time in UTC.
 * @property allDay when true the appointment is an "all day" appointment.
 * @property use24hFormat when true the appointment is in 24H format.
 * @property eventId The event identifier on the device.
 * @property displayType whether the item is shown as a single day or a multiple day appointment.
 * @property onShowLocationClicked callback event on click on the show location button.
 */
data class SingleAppointmentItem(
    val title: String,
    val location: String,
    val utcStart: Long,
    val utcEnd: Long,
    val allDay: Boolean,
    val use24hFormat: Boolean,
    val eventId: String,
    val fullLocation: String?,
    val readOnly: Boolean,
    val displayType: DisplayType = DisplayType.SINGLE_DAY,
    val onShowLocationClicked: (title: String, geoCoordinate: GeoCoordinate) -> Unit,
    private val onLoadImage: NonNullableLiveData<(params: ImageLoader.Param) -> Unit>
) : DynamicRecyclerItem() {

    /**
     * The single appointment item display type
     */
    enum class DisplayType {
        SINGLE_DAY,
        MULTIPLE_DAY
    }

    override fun getLayoutRes() = R.layout.item_single_appointment

    /**
     * The identifier comes from eventId alone, so items for the same event share it even when
     * other fields differ. Distinct ids can still hash alike.
     */
    override fun getIdentifier() = eventId.hashCode()

    /*
    A waypoint that can be sent to the car.
     */
    val wayPoint: MutableLiveData<ShareableSendToCarWaypoint> = MutableLiveData(null)
    /**
     * Starts false, as loading does, and wayPoint above starts null.
     */
    val hasLocation = NonNullableLiveData(false)
    val loading = NonNullableLiveData(false)

    /**
     * Every binder gets the same onLoadImage holder passed to the constructor.
     */
    override fun createViewBinder() = SingleAppointmentViewBinder(onLoadImage)

    /**
     * Only these fields feed the content hash. eventId, fullLocation, readOnly and the callbacks
     * are left out, so a change in just those gives the same value.
     */
    override fun contentHash(): Int = initHash()
        .addHash(title)
        .addHash(location)
        .addHash(utcStart)
        .addHash(utcEnd)
        .addHash(allDay)
        .addHash(displayType)
        .addHash(use24hFormat)
}
