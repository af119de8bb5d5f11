package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableTransportationInfo
import com.ixtatia.mycar.usfeature.scheduling.model.CompleteDraftAppointment
import com.ixtatia.mycar.usfeature.scheduling.model.ContactDetails
import com.ixtatia.mycar.usfeature.scheduling.model.DraftAppointment
import com.ixtatia.mycar.usfeature.scheduling.model.TellUsMore
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import kotlinx.coroutines.flow.SharedFlow
import java.time.OffsetDateTime

/**
 * Holds the selections made by the user during the scheduling flow (vehicle, dealer, services,
 * tell us more input, transportation, date and time, contact details) and provides the
 * finalized [CompleteDraftAppointment] model.
 */
interface DraftAppointmentService {

    /**
     * Shared flow for the selected dealer.
     */
    val selectedDealer: SharedFlow<VehicleDealer?>

    /**
     * Flow for the selected services by the user to book,
     * these can be packages or individual services
     */
    val selectedServices: SharedFlow<List<AvailableServiceInfo>>

    /**
     * Flow for any additional info(Tell Us more)
     */
    val servicesTellUsMore: SharedFlow<TellUsMore?>

    /**
     * Flow for a selected transport
     */
    val selectedTransport: SharedFlow<AvailableTransportationInfo?>

    /**
     * Flow for a selected date and time
     */
    val selectedDateTime: SharedFlow<OffsetDateTime?>

    /**
     * Flow for holding all the selected values by user for scheduling.
     */
    val draftAppointment: SharedFlow<DraftAppointment>


    /**
     * Flow for holding the contact details of user for the current draft appointment
     */
    val contactDetails: SharedFlow<ContactDetails?>

    /**
     * Method to set the vehicle and dealer to proceed with the scheduling flow
     * @param vehicle : The selected vehicle's info
     * @param dealer : The selected dealer where the appointment has to be made for this vehicle
     */
    fun setVehicleAndDealer(
        vehicle: VehicleInfo,
        dealer: VehicleDealer
    )

    /**
     * Resets the selected services, the tell us more input, the selected transport and the
     * selected date and time. Contact details are kept.
     */
    fun resetValues() {
        // Services are reset to an empty list, not null, because selectedServices holds a
        // non-nullable list. This default body also leaves the vehicle and dealer from
        // setVehicleAndDealer in place.
        setSelectedServices(listOf())
        // Each value is cleared through the public setter, so any logic an implementation puts in
        // its setters also runs here.
        setTellUsMore(null)
        setSelectedTransport(null)
        // The four setters are called one after another rather than as a single update. Code
        // observing the separate flows or draftAppointment may therefore see a state where only
        // some selections are cleared.
        setSelectedDateTime(null)
    }

    /**
     * Method to set the list of packages and/or services user has picked for this draft
     *
     * @param services : Updated list of services for the new draft
     */
    fun setSelectedServices(services: List<AvailableServiceInfo>)

    /**
     * Method to set any customer input after the "Tell us more" part of flow
     *
     * @param tellUsMore : The new [TellUsMore] custom input  model for the current draft
     */
    fun setTellUsMore(tellUsMore: TellUsMore?)

    /**
     * Method to set the transportation option user has picked for this draft
     *
     * @param transport : The new [AvailableTransportationInfo]
     * for the current draft
     */
    fun setSelectedTransport(transport: AvailableTransportationInfo?)

    /**
     * Method to set any new date and time the customer has picked for this draft
     *
     * @param offsetDateTime : The new servicing [OffsetDateTime] for the current draft
     */
    fun setSelectedDateTime(offsetDateTime: OffsetDateTime?)


    /**
     * Method to set the contact details of the user for the current draft
     *
     * @param contactDetails : The updated contact details of the user
     */
    fun setContactDetails(contactDetails: ContactDetails?)

    /**
     * Method to find out whether a valid draft is in progress
     *
     * @return true if the current draft is valid
     */
    fun hasValidDraftInProgress(): Boolean

    /**
     * Method to get the final [CompleteDraftAppointment]
     *
     * @return [CompleteDraftAppointment], or null if there is none
     */
    fun getCompleteDraft(): CompleteDraftAppointment?
}
