/*
 * Drives an appointment summary screen from one Compose-observed state object, which each action
 * replaces with a modified copy. The screen passes an appointment to updateAppointment, which
 * picks the call-to-action buttons and then resolves the dealer in a coroutine. That lookup can
 * swap the contact-support button for a dealer-contact one once a phone number is known. Clicks go
 * through onCtaClick, where cancelling opens a confirmation dialog whose confirm callback sends
 * the cancel request, toggles the loading flag, and then either closes the screen with a snackbar
 * or shows an error dialog. The map, send-to-car and dialing actions read the dealer held in state
 * and do nothing when it is absent.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.aftersales.data.domain.AftersalesBookingRepository
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingDealer
import com.ixtatia.mycar.aftersales.data.domain.model.booking.getAddress
import com.ixtatia.mycar.aftersales.data.domain.model.booking.getCoordinates
import com.ixtatia.mycar.aftersales.data.domain.model.booking.getDealer
import com.ixtatia.mycar.aftersales.data.domain.model.booking.getPreferredServiceDealer
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.data.domain.utils.booking.AftersalesBookingProvider
import com.ixtatia.mycar.aftersales.data.utils.AftersalesBookingAlreadyCanceledError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesMaintenanceError
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.AppointmentCtaType.GO_TO_AFTERSALES
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.AppointmentCtaType.CANCEL_APPOINTMENT
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.AppointmentCtaType.CONTACT_PARTNER_DEALER
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.AppointmentCtaType.CONTACT_SUPPORT
import com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.AppointmentCtaType.RESCHEDULE_APPOINTMENT
import com.ixtatia.mycar.aftersales.ui.screens.appointment.tracking.AppointmentEvent
import com.ixtatia.mycar.aftersales.ui.screens.appointment.tracking.AppointmentScreenViewEvent
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import com.ixtatia.mycar.aftersales.ui.utils.snackbar.AftersalesSnackBarInteractor
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.ui.contract.snackbar.SnackBarInfo
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.mapMerchant
import com.ixtatia.ris.enterprise.shared.ui.isUsingNightModeResources
import com.ixtatia.ris.enterprise.shared.utils.safeLet
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * It is also a DefaultLifecycleObserver, so the onCreate tracking only fires once an owner
 * registers it with a lifecycle.
 */
class AppointmentSummaryViewModel(
    private val sendToCarRepository: SendToCarRepository,
    private val mapNavigator: MapNavigator,
    private val viewMapper: AppointmentSummaryViewMapper,
    private val vehicleInfoManager: VehicleInfoManager,
    private val aftersalesBookingRepository: AftersalesBookingRepository,
    private val aftersalesBookingProvider: AftersalesBookingProvider,
    private val aftersalesSnackBarInteractor: AftersalesSnackBarInteractor,
    private val contactServiceCoordinator: ContactServiceCoordinator,
    private val mapManager: MapManager
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Starts with the contact-support button as the primary CTA, so the screen has a button before
     * any appointment arrives.
     */
    private val stateHolder = mutableStateOf(AppointmentSummaryState(
        primaryCta = getContactCacCta()
    ))

    /**
     * Reads go through the Compose mutable state, so composables that read it recompose after
     * every assignment. The setter is private, so only this class replaces the state.
     */
    var state: AppointmentSummaryState
        get() = stateHolder.value
        private set(value) {
            stateHolder.value = value
        }

    /**
     * Each builder pairs a viewMapper label with the type that onCtaClick dispatches on, and
     * creates a new object on every call.
     */
    private fun getContactCacCta() = AppointmentCta(
        text = viewMapper.ctaContactCustomerAssistanceCenter(),
        type = CONTACT_SUPPORT
    )

    private fun getContactServicePartnerCta() = AppointmentCta(
        text = viewMapper.ctaContactServicePartner(),
        type = CONTACT_PARTNER_DEALER
    )

    private fun getRescheduleAppointmentCta() = AppointmentCta(
        text = viewMapper.ctaRescheduleAppointment(),
        type = RESCHEDULE_APPOINTMENT
    )

    private fun getCancelAppointmentCta() = AppointmentCta(
        text = viewMapper.ctaCancelAppointment(),
        type = CANCEL_APPOINTMENT
    )

    /**
     * Takes a snapshot of the flow's current value instead of collecting it, so it is null until
     * vehicle info exists and later emissions do not re-run the dealer lookup.
     */
    private fun getCurrentPreferredDealer() = vehicleInfoManager
        .vehicleInfoFlow.value?.getPreferredServiceDealer()

    /**
     * A null result here makes cancelAppointmentSuccess skip the booking refresh.
     */
    private fun getSelectedVehicleVin() = vehicleInfoManager.vehicleInfoFlow.value?.finOrVin

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        AppointmentScreenViewEvent.BookingAppointmentDetailsScreenView().trackEvent()
    }

    fun updateAppointment(appointment: Appointment) {
        // A null or empty reservation id means the booking cannot be managed, so only contact
        // support is offered and there is no secondary button.
        val (primaryCta, secondaryCta) = if (appointment.reservationId.isNullOrEmpty()) {
            getContactCacCta() to null
        } else {
            val reschedule = appointment.management.actions.reschedule.enabled
            val cancel = appointment.management.actions.cancel.enabled
            // For example, reschedule enabled and cancel disabled gives contact support as primary
            // and reschedule as secondary. Only when both are enabled does the primary slot leave
            // contact support.
            when {
                reschedule && cancel -> getRescheduleAppointmentCta() to getCancelAppointmentCta()
                reschedule && !cancel -> getContactCacCta() to getRescheduleAppointmentCta()
                !reschedule && cancel -> getContactCacCta() to getCancelAppointmentCta()
                else -> getContactCacCta() to null
            }
        }

        // The appointment and buttons appear at once, while the dealer, the phone and possibly the
        // primary button are filled in later by fetchDealerInfo.
        state = state.copy(
            appointment = appointment,
            primaryCta = primaryCta,
            secondaryCta = secondaryCta
        )

        // The lookup runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { fetchDealerInfo(appointment.dealer) }
    }

    /**
     * Returns the launched Job. The caller supplies both callbacks: onRescheduleClick runs right
     * after tracking, and onCloseClick is only passed on, for use after a successful cancellation.
     */
    fun onCtaClick(context: Context, cta: AppointmentCtaType, onRescheduleClick: () -> Unit, onCloseClick: () -> Unit) = viewModelScope.launch {
        when (cta) {
            GO_TO_AFTERSALES -> Unit // only the screen's preview shows this button
            CONTACT_SUPPORT -> contactServiceCoordinator.contactService(context, CtaContactSupport.CONTACT_SUPPORT)
            // Dials the dealer number held in state, or falls back to contact support when there
            // is none.
            CONTACT_PARTNER_DEALER -> onContact(context)
            RESCHEDULE_APPOINTMENT -> {
                AppointmentEvent.AppointmentRescheduleButtonClick(
                    textLocal = viewMapper.ctaRescheduleAppointment()
                ).trackEvent()
                onRescheduleClick()
            }

            CANCEL_APPOINTMENT -> {
                // Once dialog is open, tracking has been done
                AppointmentEvent.AppointmentCancelButtonClick(
                    textLocal = viewMapper.ctaCancelAppointment()
                ).trackEvent()

                // Does not cancel yet. It only sets dialogContent for the screen to show, and
                // every dialog button calls clearDialog before doing anything else.
                state = state.copy(
                    dialogContent = DialogContent(
                        title = viewMapper.getCancelAppointmentDialogTitle(),
                        description = viewMapper.getCancelAppointmentDialogDescription(),
                        primaryButtonText = viewMapper.getCancelAppointmentDialogPositiveButton(),
                        primaryButtonCallback = {
                            clearDialog()
                            viewModelScope.launch {
                                // The id is read from state when the coroutine runs; if no
                                // appointment is set, the confirm button only closes the dialog
                                // and tracks.
                                val id = state.appointment?.id ?: return@launch
                                cancelAppointment(id, onCloseClick)
                            }

                            // Main Dialog Action
                            AppointmentEvent.AppointmentCancelButtonClickConfirmAction(
                                titleLocal = viewMapper.getCancelAppointmentDialogTitle(),
                                textLocal = viewMapper.getCancelAppointmentDialogPositiveButton()
                            ).trackEvent()
                        },
                        secondaryButtonText = viewMapper.getCancelAppointmentDialogNegativeButton(),
                        secondaryButtonCallback = {
                            clearDialog()

                            // Dialog Close 👍
                            AppointmentEvent.AppointmentCancelButtonClickCloseAction(
                                titleLocal = viewMapper.getCancelAppointmentDialogTitle(),
                                textLocal = viewMapper.getCancelAppointmentDialogNegativeButton()
                            ).trackEvent()
                        }

                    )
                )
            }
        }
    }

    fun onSendToCar() {
        val dealer = state.dealer ?: return
        // Availability is sampled once, before launching. When it is false the action does nothing
        // and gives no feedback. A missing legal name becomes an empty waypoint title.
        val sendToCarAvailable = sendToCarRepository.sendToCarEnableEvent.value
        viewModelScope.launch {
            if (sendToCarAvailable) {
                sendToCarRepository.openSendToCarShareSheetForSinglePoi(
                    sendToCarRepository.createSendToCarWaypoint(
                        title = dealer.legalName.orEmpty(),
                        coordinate = dealer.getCoordinates(),
                        address = dealer.getAddress()
                    ),
                    feature = null
                )
            }
        }
    }

    fun onNavigateTo() {
        val dealer = state.dealer ?: return
        viewModelScope.launch {
            // The order matters: leaf pages are cleared from the back stack, then the map tab
            // opens, then the route to the dealer is shown ready for navigation.
            mapNavigator.clearLeafPagesBackStack()
            mapNavigator.openMapTab()
            mapNavigator.showRouteFragment(
                PoiDetail(
                    dealer.id,
                    dealer.legalName.orEmpty(),
                    dealer.getCoordinates()
                ),
                forNavigation = true
            )
        }
    }

    fun onContact(context: Context) = viewModelScope.launch {
        // A phone number from state is dialed, and return@launch skips the support fallback below.
        getPreferredDealerPhone(state)?.let {
            startDialIntent(context, it)
            return@launch
        }

        contactServiceCoordinator.contactService(context, CtaContactSupport.CONTACT_SUPPORT)
    }

    fun fetchDealerMapImage(context: Context, dealer: Merchant?) {
        // Returns without touching state when the dealer or either coordinate is null.
        val coordinate = safeLet(dealer?.coordinates?.latitude, dealer?.coordinates?.longitude) { lat, lng ->
            GeoCoordinate(lat, lng)
        } ?: return
        val width = context.resources.displayMetrics.widthPixels
        // Map image height follows a 19:9 ratio of the screen width
        val height = width * 9 / 19
        val isNightMode = context.resources.isUsingNightModeResources()
        // Height is passed before width in this call. The night-mode flag comes from the current
        // resources, so it follows the context the screen passes in.
        val url = mapManager.getMapImageUrl(height, width, coordinate, isNightMode)
        state = state.copy(dealerMapImage = url)
    }

    /**
     * Shared by both confirmation buttons and by the error dialog's only button.
     */
    fun clearDialog() {
        state = state.copy(dialogContent = null)
    }

    private suspend fun fetchDealerInfo(bookingDealer: BookingDealer?) {
        // If both ids are null, null == null is true and the preferred branch yields a null
        // merchant. A null booking dealer with a known preferred id falls to the next branch,
        // which also yields null.
        val isCurrentPreferredServiceDealer = bookingDealer?.id == getCurrentPreferredDealer()?.dealerId
        val merchant = when {
            // Reads the flow value again, rather than reusing the result from the comparison
            // above.
            isCurrentPreferredServiceDealer -> getCurrentPreferredDealer()?.merchant
            bookingDealer == null -> null
            else -> bookingDealer.getDealer()?.mapMerchant()
        }

        state.copy(dealer = merchant).also { updatedState ->
            val phone = getPreferredDealerPhone(updatedState)
            // Only a contact-support primary button is changed; a reschedule primary is kept. For
            // example, phone "123" turns contact support into contact service partner, while a
            // null or empty phone keeps contact support.
            val primaryCta = updatedState.primaryCta.run {
                when {
                    type != CONTACT_SUPPORT -> this
                    !phone.isNullOrEmpty() -> getContactServicePartnerCta()
                    else -> getContactCacCta()
                }
            }
            // The phone is stored even when null, which clears any earlier dealer number.
            state = updatedState.copy(primaryCta = primaryCta, dealerPhone = phone)
        }
    }

    private suspend fun cancelAppointment(appointmentId: String, onCloseClick: () -> Unit) {
        // The loading flag is set before the request; both the success and the error paths switch
        // it off again.
        showCancelLoading(true)

        when (val result = aftersalesBookingRepository.cancelBooking(appointmentId)) {
            is MBResult.Success -> {
                MyStarLogger.d("Success canceling booking: $appointmentId", "AppointmentSummaryViewModel")
                cancelAppointmentSuccess(onCloseClick)
            }

            is MBResult.Error -> {
                MyStarLogger.e("Failure canceling booking: $appointmentId", "AppointmentSummaryViewModel", result.exception)
                // All errors share one title; only the body text differs between maintenance,
                // already cancelled and any other failure.
                when (result.exception) {
                    is AftersalesMaintenanceError -> cancelAppointmentError(viewMapper.getCancelAppointmentErrorTitle(), viewMapper.getCancelErrorMaintenanceContent())
                    is AftersalesBookingAlreadyCanceledError -> cancelAppointmentError(viewMapper.getCancelAppointmentErrorTitle(), viewMapper.getCancelErrorAlreadyCanceledContent())
                    else -> cancelAppointmentError(viewMapper.getCancelAppointmentErrorTitle(), viewMapper.getCancelAppointmentErrorContent())
                }
            }
        }
    }

    private fun cancelAppointmentSuccess(onCloseClick: () -> Unit) {
        showCancelLoading(false)
        // The refresh runs in its own IO scope, not viewModelScope, so it can keep going after the
        // screen closes. Clearing first drops the cached bookings before new ones are fetched.
        CoroutineScope(Dispatchers.IO).launch {
            val vin = getSelectedVehicleVin() ?: return@launch
            with(aftersalesBookingProvider) {
                // clear cached bookings before refreshing them
                clear()
                refreshBookingItems(vin)
            }
        }

        // The snackbar is queued to show after closing, and onCloseClick runs at once without
        // waiting for the refresh.
        aftersalesSnackBarInteractor.showSnackBarAfterClose(SnackBarInfo(viewMapper.getCancelSuccessNotificationMessage()))
        onCloseClick()
    }

    /**
     * Replaces any dialog with a one-button error dialog whose only action is clearing itself.
     */
    private fun cancelAppointmentError(errorTitle: String, errorContent: String) {
        showCancelLoading(false)
        state = state.copy(
            dialogContent = DialogContent(
                title = errorTitle,
                description = errorContent,
                primaryButtonText = viewMapper.getCancelAppointmentErrorButton(),
                primaryButtonCallback = ::clearDialog
            )
        )
    }

    private fun showCancelLoading(isLoading: Boolean) {
        // The loading flag and the enabled flag are always set to opposite values.
        state = state.copy(showCancelButtonLoading = isLoading, isCancelButtonEnabled = !isLoading)
    }

    /**
     * Mobile is used only when phone is null; an empty phone string is returned as-is, with no
     * fallback to mobile.
     */
    private fun getPreferredDealerPhone(appointmentSummaryState: AppointmentSummaryState) =
        appointmentSummaryState.dealer?.communication?.phone ?: appointmentSummaryState.dealer?.communication?.mobile
}
