/*
 * Keeps one appointment draft in a MutableStateFlow and also publishes each selection on its own
 * SharedFlow, so screens can observe a single field. Each setter updates the draft first and then
 * calls tryEmit on the matching flow. The shared flows replay one value and drop the oldest on
 * overflow, so tryEmit never suspends or fails, and a late collector gets the latest value.
 * Changing services or transport clears the chosen timeslot, both in the draft and on the
 * date-time flow, so a date picked for the old choice does not carry over. The two query methods
 * read the draft's current value synchronously.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import com.ixtatia.mycar.usfeature.scheduling.model.CompleteDraftAppointment
import com.ixtatia.mycar.usfeature.scheduling.model.ContactDetails
import com.ixtatia.mycar.usfeature.scheduling.model.DraftAppointment
import com.ixtatia.mycar.usfeature.scheduling.model.TellUsMore
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo

import java.time.OffsetDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the appointment draft being built during the scheduling flow and publishes each selection.
 */
class DraftAppointmentServiceImpl(
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    private val mutableSelectedDealer: MutableSharedFlow<VehicleDealer> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST),
    private val mutableSelectedServices: MutableSharedFlow<List<AvailableServiceInfo>> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST),
    private val mutableTellUsMore: MutableSharedFlow<TellUsMore?> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST),
    private val mutableSelectedTransport: MutableSharedFlow<AvailableTransportationInfo?> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST),
    private val mutableSelectedDateTime: MutableSharedFlow<OffsetDateTime?> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST),
    private val mutableContactDetails: MutableSharedFlow<ContactDetails?> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST),
    private val mutableDraftAppointment: MutableStateFlow<DraftAppointment> =
        MutableStateFlow(DraftAppointment()),
) : DraftAppointmentService {
    /**
     * The replay cache starts empty, so collectors receive nothing until setVehicleAndDealer emits
     * a dealer.
     */
    override val selectedDealer: SharedFlow<VehicleDealer> = mutableSelectedDealer.asSharedFlow()

    override val selectedServices: SharedFlow<List<AvailableServiceInfo>> = mutableSelectedServices.asSharedFlow()

    override val servicesTellUsMore: SharedFlow<TellUsMore?> = mutableTellUsMore.asSharedFlow()

    override val selectedTransport: SharedFlow<AvailableTransportationInfo?> =
        mutableSelectedTransport.asSharedFlow()

    override val selectedDateTime: SharedFlow<OffsetDateTime?> = mutableSelectedDateTime.asSharedFlow()
    override val contactDetails: SharedFlow<ContactDetails?> = mutableContactDetails.asSharedFlow()
    /**
     * Starts from an empty DraftAppointment, and as a StateFlow it skips a new draft that equals
     * the previous one.
     */
    override val draftAppointment: SharedFlow<DraftAppointment> = mutableDraftAppointment.asSharedFlow()

    override fun setVehicleAndDealer(vehicle: VehicleInfo, dealer: VehicleDealer) {
        mutableDraftAppointment.update {
            it.copy(vehicle = vehicle, dealer = dealer)
        }
        mutableSelectedDealer.tryEmit(dealer)
    }

    override fun setSelectedServices(services: List<AvailableServiceInfo>) {
        // dropping date time if the services are changed after select date step
        if (mutableDraftAppointment.value.services != services &&
            mutableSelectedDateTime.replayCache.lastOrNull() != null
        ) {
            setSelectedDateTime(offsetDateTime = null)
        }

        // List equality is used here, so the same services in a different order count as a change,
        // and the timeslot is cleared. For example, [A, B] replaced by [B, A] sets timeslot to
        // null.
        mutableDraftAppointment.update {
            if (it.services != services) {
                it.copy(services = services, timeslot = null)
            } else {
                it
            }
        }
        // This runs even when the list is unchanged, so collectors of selectedServices can receive
        // a repeat of the same list.
        mutableSelectedServices.tryEmit(services)
    }

    override fun setTellUsMore(tellUsMore: TellUsMore?) {
        mutableDraftAppointment.update {
            it.copy(tellUsMore = tellUsMore)
        }
        mutableTellUsMore.tryEmit(tellUsMore)
    }

    override fun setSelectedTransport(transport: AvailableTransportationInfo?) {
        // dropping date time if the transport are changed after select date step
        if (mutableDraftAppointment.value.transport != transport &&
            mutableSelectedDateTime.replayCache.lastOrNull() != null
        ) {
            setSelectedDateTime(offsetDateTime = null)
        }

        // When the transport is unchanged, the draft is left as it is and only the emit below
        // happens.
        mutableDraftAppointment.update {
            if (it.transport != transport) {
                it.copy(transport = transport, timeslot = null)
            } else {
                it
            }
        }
        mutableSelectedTransport.tryEmit(transport)
    }

    /**
     * The two setters above call this with null, which puts null in the date flow's replay cache.
     * After that, their check is false until a date is chosen again.
     */
    override fun setSelectedDateTime(offsetDateTime: OffsetDateTime?) {
        mutableDraftAppointment.update {
            it.copy(timeslot = offsetDateTime)
        }
        mutableSelectedDateTime.tryEmit(offsetDateTime)
    }

    override fun setContactDetails(contactDetails: ContactDetails?) {
        mutableDraftAppointment.update {
            it.copy(contactDetails = contactDetails)
        }
        mutableContactDetails.tryEmit(contactDetails)
    }

    /**
     * Converts a snapshot of the current draft, so it reflects only setters that have already
     * returned.
     */
    override fun getCompleteDraft(): CompleteDraftAppointment? = mutableDraftAppointment.value.toCompleteDraftOrNull()

    /**
     * Only services, transport or timeslot count here. A draft with just a vehicle, dealer,
     * tell-us-more text or contact details gives false, and so does an empty services list with
     * nothing else set.
     */
    override fun hasValidDraftInProgress(): Boolean {
        val draft = mutableDraftAppointment.value

        return (draft.services != null && draft.services.isNotEmpty()) ||
            draft.transport != null ||
            draft.timeslot != null
    }
}
