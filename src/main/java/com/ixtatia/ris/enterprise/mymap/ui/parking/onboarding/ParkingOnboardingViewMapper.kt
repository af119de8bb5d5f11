/*
 * Turns parking onboarding state into display strings and colours by resolving string and colour
 * resources through the held Context and filling format placeholders with the given ids, dates and
 * prices. Most methods are thin wrappers over the public getString helper. The methods that take
 * an AccessType choose between license-plate and parking-card wording. Colours come back as
 * resolved ARGB ints, ready to apply to a view, not as resource ids.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessPayStatusItem
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessType

class ParkingOnboardingViewMapper(private val context: Context) {

    /**
     * String.format fills the resource's placeholder with date; a null date is passed through as
     * is, not replaced or rejected.
     */
    fun getCardOrderDate(date: String?): String {
        return String.format(getString(R.string.mystar_parking_automatic_access_and_pay_parking_card_order_placed_text), date)
    }

    fun getTariffDetailsSubTitle(price: String): String {
        return String.format(
                getString(R.string.mystar_parking_automatic_access_and_pay_precondition_details_tariff_subtitle),
                price
        )
    }

    fun getPreferedPaymentMethodCCText(): String {
        return getString(R.string.mystar_parking_automatic_access_and_pay_precondition_details_preferred_payment_credit_card_subtitle)
    }

    fun getPreferedPaymentNotSet(): String {
        return getString(R.string.mystar_parking_automatic_access_and_pay_precondition_details_not_set_subtitle)
    }

    fun getConsentNotAccepted(): String {
        return getString(R.string.mystar_parking_automatic_access_and_pay_precondition_details_not_accepted_subtitle)
    }

    fun getConsentAccepted(): String {
        return getString(R.string.mystar_parking_automatic_access_and_pay_precondition_details_notification_vehicle_data_accepted_subtitle)
    }

    fun getConsentInformationIncomplete(): String {
        return getString(R.string.mystar_parking_precondition_details_data_consent_information_incomplete)
    }

    /**
     * Only LICENSE gets the license-plate recognition title; any other type, and a null
     * accessType, falls to the parking-card-missing title.
     */
    fun getParkingCardMissingTitle(accessType: AccessType?): String {
        return when (accessType) {
            AccessType.LICENSE ->
                getString(R.string.mystar_parking_automatic_access_and_pay_activate_license_plate_recognition_preconditions_popup_title)
            else -> getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_missing_preconditions_popup_title)
        }
    }

    /**
     * readableId and dateText fill the message's placeholders in that order; a null readableId is
     * handed to String.format unchanged.
     */
    fun getParkingCardReactivateMsg(readableId: String?, dateText: String): String {
        return String.format(
                getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_missing_preconditions_popup_message),
                readableId,
                dateText
        )
    }

    /**
     * License-plate rejections identify the access by accessId, all others by readableId; e.g. a
     * LICENSE item yields the plate message with its accessId then dateText, while a card item
     * yields the card message with its readableId then dateText.
     */
    fun getPaymentRejectedMsg(payStatus: AccessPayStatusItem, dateText: String): String {
        return when (payStatus.accessType) {
            AccessType.LICENSE -> String.format(
                getString(R.string.mystar_parking_automatic_access_and_pay_activate_license_plate_recognition_payment_rejected_popup_message),
                payStatus.accessId,
                dateText
            )
            else -> String.format(
                getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_payment_rejected_popup_message1),
                payStatus.readableId,
                dateText
            )
        }
    }

    fun getParkingMissingConsentTitle(): String {
        return getString(R.string.mystar_parking_automatic_access_and_pay_ordering_parking_card_missing_preconditions_popup_title)
    }

    fun getParkingOrderMissingMsg(): String {
        return getString(R.string.mystar_parking_automatic_access_and_pay_ordering_parking_card_missing_preconditions_popup_message)
    }

    fun getParkingLicensePreconditionMissingMsg(): String {
        return getString(R.string.mystar_parking_automatic_access_and_pay_activate_license_plate_missing_preconditions_popup_message)
    }

    fun getReactivateLicenseButtonText(): String {
        return getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_payment_rejected_popup_reactivate_button)
    }

    fun getReactivateCardButtonText(): String {
        return getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_button_title)
    }

    /**
     * ContextCompat resolves the colour against the context's theme on every API level; true gives
     * green, false gives red.
     */
    fun getTextColor(isActive: Boolean): Int {
        return ContextCompat.getColor(context, if (isActive) R.color.green else R.color.red)
    }

    fun getSubtitleTextColor(): Int {
        return ContextCompat.getColor(context, R.color.black_99)
    }

    /**
     * Public, so callers can resolve any other string resource with this mapper's Context; every
     * text method above goes through it.
     */
    fun getString(@StringRes stringRes: Int): String {
        return context.getString(stringRes)
    }


    /**
     * Unlike the String.format methods, this lets Context.getString fill licenseNumber then date
     * into the CAC-deactivated message, so formatting goes through the Resources.
     */
    fun getCACDeactivatedReason(licenseNumber: String, date: String): String {
        return context.getString(
            R.string.mystar_parking_onboarding_license_plate_recognition_deactivated_by_cac_popup_message,
            licenseNumber, date
        )
    }

    /**
     * Same argument order and formatting path as the CAC variant, but with the user-deactivated
     * message.
     */
    fun getUserDeactivatedReason(licenseNumber: String, date: String): String {
        return context.getString(
            R.string.mystar_parking_onboarding_license_plate_recognition_deactivated_by_user_popup_message,
            licenseNumber, date
        )
    }
}
