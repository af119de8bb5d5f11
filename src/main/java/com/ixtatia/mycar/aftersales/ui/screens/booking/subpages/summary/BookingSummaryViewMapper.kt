/*
 * Turns the booking review screen's conditions into localized strings by resolving string
 * resources through the held Context. BookingSummaryViewModel calls it for the book button label,
 * the field hints, the dialog texts and the snackbar texts. It also chooses a booking-failure
 * description from the exception's type. The Context is its only state, so each call reads the
 * resource again and the result follows that Context's current configuration.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import android.content.Context
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.utils.AftersalesBookingDuplicateError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesCustomerEmailIsBlankError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesExternalSystemResponseError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesLeadOfferIsAlreadyBookedError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesLeadOfferIsExpiredError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesMaintenanceError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesTimeslotIsNotAvailableError

/**
 * Mapping class of the booking review screen
 */
class BookingSummaryViewMapper(private val context: Context) {

    /**
     * Chooses the label in a fixed priority order. Incomplete forms win over missing consent, so
     * with both flags false the "complete information" text shows. The booking label appears only
     * when both flags are true.
     */
    fun getBookAppointmentButtonText(
        areAllFormsValid: Boolean,
        termsAndConditionsValid: Boolean
    ): String {
        return if (areAllFormsValid.not()) {
            context.getString(R.string.mystar_leafpage_oab_overview_complete_information_button)
        } else if (termsAndConditionsValid.not()) {
            context.getString(R.string.mystar_leafpage_oab_overview_user_consent_missing_button)
        } else {
            context.getString(R.string.mystar_leafpage_oab_overview_book_appointment_button)
        }
    }

    /**
     * Gives the mandatory variant when requiredField is true. The ViewModel calls this only when
     * the license plate field is visible, and passes false when the configuration has no required
     * flag.
     */
    fun getLicensePlateFieldHint(requiredField: Boolean): String {
        return context.getString(
            if (requiredField) {
                R.string.mystar_leafpage_oab_overview_car_details_mandatory_field_license_plate_hint
            } else {
                R.string.mystar_leafpage_oab_overview_car_details_field_license_plate_hint
            }
        )
    }

    /**
     * Follows the same rule as the license plate hint: the mandatory text when requiredField is
     * true, the plain text otherwise.
     */
    fun getMileageFieldHint(requiredField: Boolean): String {
        return context.getString(
            if (requiredField) {
                R.string.mystar_leafpage_oab_overview_car_details_mandatory_field_mileage_hint
            } else {
                R.string.mystar_leafpage_oab_overview_car_details_field_mileage_hint
            }
        )
    }

    /**
     * The three patch-failure texts fill the dialog shown when patching the reservation fails. The
     * title and button text are read again in the dialog's close callback for tracking.
     */
    fun getPatchFailureDialogTitle(): String {
        return context.getString(R.string.mystar_leafpage_oab_services_patch_error_dialog_title)
    }

    fun getPatchFailureDialogDescription(): String {
        return context.getString(R.string.mystar_leafpage_oab_services_patch_error_dialog_description)
    }

    fun getPatchFailureDialogButtonText(): String {
        return context.getString(R.string.mystar_leafpage_oab_services_patch_error_dialog_button)
    }

    /**
     * The title and the close button text fill the dialog shown when posting the booking fails.
     */
    fun getErrorDialogTitleText(): String {
        return context.getString(R.string.mystar_leafpage_oab_scheduling_booking_error_title)
    }

    fun getErrorDialogCloseButtonText(): String {
        return context.getString(R.string.mystar_leafpage_oab_scheduling_booking_error_close_button)
    }

    fun getErrorDialogRetryButtonText(): String {
        return context.getString(R.string.mystar_leafpage_oab_scheduling_booking_error_retry_button)
    }

    /**
     * This message and the action label below make up the snackbar shown after a booking is
     * posted. The action is attached only when the add-to-calendar feature is enabled.
     */
    fun getPostSuccessNotificationMessage(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_post_dialog_success_notification)
    }

    fun getPostSuccessNotificationAction(): String {
        return context.getString(R.string.mystar_leafpage_booking_appointment_post_dialog_success_notification_action)
    }

    /**
     * Used as the price line when the reservation, its price or its price model is missing, or
     * when the model is UNKNOWN.
     */
    fun getSelectSummaryOnRequestDescription(): String {
        return context.getString(R.string.mystar_leafpage_oab_mobility_options_selected_summary_on_request)
    }

    /**
     * Used as the price line when the reservation price model is PRICE_ON_DEMAND.
     */
    fun getSelectSummaryOnDemandDescription(): String {
        return context.getString(R.string.mystar_leafpage_oab_mobility_options_selected_summary_on_demand)
    }

    /**
     * The first matching "is" branch wins, so any type relations among these error classes decide
     * the text. For example, an AftersalesTimeslotIsNotAvailableError gives the
     * timeslot-not-available text. Any other Throwable gets the generic scheduling error
     * description.
     */
    fun getErrorDialogDescriptionText(exception: Throwable): String {
        return when (exception) {
            is AftersalesExternalSystemResponseError -> {
                context.getString(R.string.mystar_leafpage_oab_overview_booking_creation_error_external_system)
            }
            is AftersalesBookingDuplicateError -> {
                context.getString(R.string.mystar_leafpage_oab_overview_booking_creation_error_duplicate_booking_within_hour)
            }
            is AftersalesLeadOfferIsAlreadyBookedError -> {
                context.getString(R.string.mystar_leafpage_oab_overview_booking_creation_error_lead_offer_already_booked)
            }
            is AftersalesLeadOfferIsExpiredError -> {
                context.getString(R.string.mystar_leafpage_oab_overview_booking_creation_error_lead_offer_expired)
            }
            is AftersalesTimeslotIsNotAvailableError -> {
                context.getString(R.string.mystar_leafpage_oab_overview_booking_creation_error_timeslot_not_available)
            }
            is AftersalesCustomerEmailIsBlankError -> {
                context.getString(R.string.mystar_leafpage_oab_overview_booking_creation_error_no_email)
            }
            is AftersalesMaintenanceError -> {
                context.getString(R.string.mystar_leafpage_oab_overview_booking_creation_error_service_maintenance)
            }
            else -> {
                context.getString(R.string.mystar_leafpage_oab_scheduling_booking_error_description)
            }
        }
    }

    /**
     * The comment, phone and email hints are also sent as the text labels of tracking events.
     */
    fun getCommentsFieldHint(): String {
        return context.getString(R.string.mystar_leafpage_oab_overview_comment_hint)
    }

    fun getPhoneNumberFieldHint(): String {
        return context.getString(R.string.mystar_leafpage_oab_overview_contact_details_phone_number)
    }

    fun getEmailFieldHint(): String {
        return context.getString(R.string.mystar_leafpage_oab_overview_contact_details_email)
    }
}
