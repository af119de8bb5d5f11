/*
 * Builds the booking summary screen's state by copying each draft appointment flow (dealer,
 * services, note, transport, timeslot) into one state flow. It also fills the contact fields from
 * the cached user and runs both fields through the validator on every edit. A watcher on that
 * state sends the contact details back to the draft only while both fields are valid, and sends
 * null otherwise. Booking errors from the event service mark the phone or email field as rejected
 * by the backend. Analytics calls pass through unchanged.
 */
package com.ixtatia.mycar.usfeature.scheduling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.usfeature.analytics.USServiceSchedulingAnalytics
import com.ixtatia.mycar.usfeature.analytics.component.USSchedulingAnalyticsPage
import com.ixtatia.mycar.usfeature.scheduling.model.ContactDetails
import com.ixtatia.mycar.usfeature.scheduling.model.ContactDetailsState
import com.ixtatia.mycar.usfeature.scheduling.model.ContactFieldValidationState
import com.ixtatia.mycar.usfeature.scheduling.model.ErrorType
import com.ixtatia.mycar.usfeature.scheduling.model.ServicePartner
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingUiEvent
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The state flow is a constructor parameter so a caller can supply its own. Its default starts
 * with empty contact fields in the Initialized state, so the first run of the write-back watcher
 * clears the draft's contact details.
 */
class SchedulingSummaryViewModel(
    private val draftAppointmentService: DraftAppointmentService,
    private val ingressRepository: IngressRepository,
    private val contactDetailsValidator: ContactDetailsValidator,
    private val analytics: USServiceSchedulingAnalytics,
    private val eventService: ServiceSchedulingEventService,

    private val mutableUiState: MutableStateFlow<SchedulingSummaryUiState> = MutableStateFlow(
        SchedulingSummaryUiState(
            isLoading = false,
            servicePartner = null,
            selectedServices = emptyList(),
            tellUsMoreText = null,
            selectedTransport = null,
            selectedTimeslot = null,
            contactDetailsState = ContactDetailsState(
                ContactDetails("", ""),
                ContactFieldValidationState.Initialized,
                ContactFieldValidationState.Initialized,
            ),
        ),
    ),
) : ViewModel() {

    /**
     * This is a read-only view of the same flow. All writes go through update calls on the mutable
     * flow.
     */
    val uiState: StateFlow<SchedulingSummaryUiState> = mutableUiState.asStateFlow()

    init {
        draftAppointmentService.selectedDealer.onEach { selectedDealer ->
            mutableUiState.update {
                it.copy(
                    servicePartner = selectedDealer?.let { ServicePartner(it) },
                )
            }
        }.launchIn(viewModelScope)

        draftAppointmentService.selectedServices.onEach { selectedServices ->
            mutableUiState.update {
                it.copy(
                    selectedServices = selectedServices,
                )
            }
        }.launchIn(viewModelScope)

        draftAppointmentService.servicesTellUsMore.onEach {
            // A missing note becomes an empty string. So once this flow has emitted,
            // tellUsMoreText is never null.
            val text = it?.text ?: ""
            mutableUiState.update {
                it.copy(
                    tellUsMoreText = text,
                )
            }
        }.launchIn(viewModelScope)

        draftAppointmentService.selectedTransport.onEach { transport ->
            mutableUiState.update {
                it.copy(
                    selectedTransport = transport,
                )
            }
        }.launchIn(viewModelScope)

        draftAppointmentService.selectedDateTime.onEach {
            mutableUiState.update { state ->
                state.copy(
                    selectedTimeslot = it,
                )
            }
        }.launchIn(viewModelScope)

        // The prefill runs in its own coroutine. If no cached user loads, the fields stay empty
        // and Initialized. If one does, both values replace whatever the fields hold when the load
        // finishes, including text already typed.
        viewModelScope.launch {
            getUserContactDetails()?.let {
                updateContactDetailsState(newPhone = it.phone, newEmail = it.email)
            }
        }

        // This runs on every state emission, even one caused only by a timeslot change, so the
        // draft always matches the current validity. For example, a valid email with an invalid
        // phone sends null. Initialized or InvalidBE on either field also sends null.
        mutableUiState.onEach {
            if (it.contactDetailsState.emailValidationState == ContactFieldValidationState.Valid &&
                it.contactDetailsState.phoneValidationState == ContactFieldValidationState.Valid
            ) {
                draftAppointmentService.setContactDetails(it.contactDetailsState.contactDetails)
            } else {
                draftAppointmentService.setContactDetails(null)
            }
        }.launchIn(viewModelScope)

        // Setting InvalidBE also makes the watcher above clear the draft's contact details. The
        // next edit to either field runs the validator again, which replaces InvalidBE with a
        // fresh result.
        eventService.uiEvents.onEach {
            when (it) {
                is ServiceSchedulingUiEvent.BookingError -> {
                    when (it.errorType) {
                        ErrorType.PHONE_INVALID -> {
                            mutableUiState.update { state ->
                                val contactDetailsState = state.contactDetailsState.copy(
                                    phoneValidationState = ContactFieldValidationState.InvalidBE,
                                )
                                return@update state.copy(contactDetailsState = contactDetailsState)
                            }
                        }

                        ErrorType.EMAIL_INVALID -> {
                            mutableUiState.update { state ->
                                val contactDetailsState = state.contactDetailsState.copy(
                                    emailValidationState = ContactFieldValidationState.InvalidBE,
                                )
                                return@update state.copy(contactDetailsState = contactDetailsState)
                            }
                        }

                        ErrorType.UNKNOWN -> {}
                    }
                }
                // The other events don't concern the contact details.
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun onPhoneChange(phoneText: String) {
        // Analytics gets only whether the field is empty, never the typed text.
        analytics.trackEditTextPhone(phoneText.isEmpty())
        updateContactDetailsState(newPhone = phoneText)
    }

    fun onEmailChange(email: String) {
        analytics.trackEditTextEmail(email.isEmpty())
        updateContactDetailsState(newEmail = email)
    }

    /**
     * The page and source screen name are fixed, so every call reports the same view.
     */
    fun trackView() {
        analytics.trackView(
            page = USSchedulingAnalyticsPage.SchedulingBookingSummary,
            fromScreenName = "ServiceSchedulerSummaryScreen",
        )
    }

    fun trackEcomBeginCheckout() {
        analytics.trackEcomBeginCheckout()
    }

    fun trackClickSchedulingErrorClose() {
        analytics.trackClickSchedulingErrorClose()
    }

    /**
     * A null argument keeps the stored value for that field. Both fields are validated again on
     * each call. For example, onPhoneChange("555") keeps the current email but recomputes its
     * state, which clears a backend InvalidBE flag on the email too.
     */
    private fun updateContactDetailsState(newPhone: String? = null, newEmail: String? = null) {
        mutableUiState.update { schedulingSummaryUiState ->
            val contactDetailsState = schedulingSummaryUiState.contactDetailsState

            val currentPhone = newPhone ?: contactDetailsState.contactDetails.phone
            val currentEmail = newEmail ?: contactDetailsState.contactDetails.email

            val phoneValidationState = contactDetailsValidator.validatePhone(currentPhone)
            val emailValidationState = contactDetailsValidator.validateEmail(currentEmail)

            schedulingSummaryUiState.copy(
                contactDetailsState = ContactDetailsState(
                    ContactDetails(currentPhone, currentEmail),
                    phoneValidationState,
                    emailValidationState,
                ),
            )
        }
    }

    private suspend fun getUserContactDetails(): ContactDetails? {
        // A failed or empty load returns null, and the caller then skips the prefill.
        val user = ingressRepository.loadCachedUserAsync().getOrNull() ?: return null

        val email = user.email.orEmpty()
        // The mobile number wins when present. Otherwise the landline is used, and an empty string
        // if that is missing too.
        val phone = user.mobilePhone ?: user.landlinePhone.orEmpty()

        return ContactDetails(phone, email)
    }
}
