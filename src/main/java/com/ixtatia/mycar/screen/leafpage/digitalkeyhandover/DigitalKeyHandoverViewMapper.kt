/*
 * Supplies every piece of display text for the digital key handover screen, plus one success icon.
 * Most methods return a localized string looked up through the injected Context at call time, so
 * the text follows the Context's current locale and configuration. The two error mappers first try
 * a string resource id carried inside a VagCommandError and otherwise return the default text the
 * caller passes in. Timestamps are delegated to LastUpdateTimeFormatter. The class keeps no
 * mutable state, so getters can be called in any order and as often as needed; choosing which
 * title, text or button belongs together is left to the caller.
 */
package com.ixtatia.mycar.screen.leafpage.digitalkeyhandover

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

import androidx.core.content.ContextCompat

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

/**
 * Holds only a Context and a formatter; nothing is cached, so each getter re-reads its resource.
 * The context is a public val, so callers can read the same Context the texts come from.
 */
class DigitalKeyHandoverViewMapper(
    val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    /**
     * Titles for the extra controls on the page; the fallback-opening title reuses a remote key
     * resource rather than a handover-specific one.
     */
    fun getDeactivateKeyInstructionsControlConfigTitle(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_additional_control_how_to_deactivate_key_title)
    }

    fun getLockStatusControlConfigTitle(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_additional_control_lock_status)
    }

    fun getAlternativeUnlockOptionConfigTitle(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_button_fallbackopening_button)
    }

    /**
     * Status line texts for the known key states plus an unknown state; the caller decides which
     * state applies and calls the matching getter.
     */
    fun getKeyActiveStatusText(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_statusline_key_active)
    }

    fun getKeyDeactivatedStatusText(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_statusline_key_deactived)
    }

    /**
     * Shares the keyDeactivatedSelectively resource group with
     * getStatusLineInfoPopupTextWhenOnlyOneKeyActive and getSelectiveKeyAlertActionText, which
     * return that group's alert message and action button, so the three texts belong together.
     */
    fun getEmergencyKeyDeactivationUsedText(): String {
        return context.getString(R.string.mystar_blockingcondition_keyDeactivatedSelectively_title)
    }

    fun getKeyUnknownStatusText(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_statusline_unknown)
    }

    fun getAllKeysDeactivatedStatusText(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_statusline_all_keys_deactivated)
    }

    /**
     * Texts for the legal and sub-user info popup; insurance and service requirements each come as
     * a subtitle and a description pair, which getLegalInfoPopupTitle heads.
     */
    fun getInfoPopupSubUserDescription(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_subuser_description)
    }

    fun getInfoPopupInsuranceTitle(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_legal_popup_insurance_subtitle)
    }

    fun getInfoPopupInsuranceDescription(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_legal_popup_insurance_description)
    }

    fun getInfoPopupServiceRequirementsDescription(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_legal_popup_service_requirements_description)
    }

    fun getInfoPopupServiceRequirementsTitle(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_legal_popup_service_requirements_subtitle)
    }

    /**
     * Alert popup texts; for a deactivated key there is one title but two bodies, picked by the
     * caller from the vehicle's lock state.
     */
    fun getAlertPopupTitleWhenKeyActive(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_alert_title_preparing_the_handover)
    }

    fun getAlertPopupDescriptionWhenKeyActive(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_alert_subtitle_preparing_the_handover)
    }

    fun getAlertPopupTitleWhenKeyDeactivated(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_alert_title_when_key_deactivated)
    }

    fun getAlertPopupTextWhenKeyDeactivatedVehicleUnlocked(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_alert_subtitle_when_key_deactivated_and_vehicle_unlocked)
    }

    fun getAlertPopupTextWhenKeyDeactivatedVehicleLocked(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_alert_subtitle_when_key_deactivated_and_vehicle_locked)
    }

    /**
     * Titles and texts for the popup opened from the status line, one pair per key state or
     * blocking condition; the general title here is used where no condition-specific title exists.
     */
    fun getStatusLineInfoPopupTitle(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_key_statusline_info_popup_title)
    }

    fun getStatusLineInfoPopupTitleWhenKeyUnknown(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_unknown_statusline_info_popup_title)
    }

    fun getStatusLineInfoPopupTextWhenVehicleLockStatusInactive(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_key_statusline_info_popup_vehiclelockserviceinactive_text)
    }

    fun getStatusLineInfoPopupTitleWhenAllKeysDeactivated(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_all_keys_deactivated_statusline_info_popup_title)
    }

    fun getStatusLineInfoPopupTextWhenAllKeysDeactivated(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_all_keys_deactivated_statusline_info_popup_text)
    }

    /**
     * Starter battery title and text come from general vehicle resources, not handover ones; the
     * text resource is the same one mapToStarterBatteryLowPopupContent returns.
     */
    fun getStatusLineInfoPopupTitleWhenStarterBatteryCritical(): String {
        return context.getString(R.string.mycar_leafpage_general_infopopup_starterbatterylow_title)
    }
    fun getStatusLineInfoPopupTextWhenStarterBatteryCritical(): String {
        return context.getString(R.string.mycar_leafpage_general_infopopup_starterbatterylow_text)
    }

    /**
     * The ignition and parking brake titles reuse remote key resources, while their texts are
     * handover-specific, so changing one resource family does not change the other.
     */
    fun getStatusLineInfoPopupTitleWhenIgnitionOn(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_ignitionison_title)
    }

    fun getStatusLineInfoPopupTextWhenIgnitionOn(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_ignition_on_statusline_info_popup_text)
    }

    fun getStatusLineInfoPopupTitleWhenParkingBrakeNotEngaged(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_parkingbrake_title)
    }

    fun getStatusLineInfoPopupTextWhenParkingBrakeNotEngaged(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_parking_brake_not_engaged_statusline_info_popup_text)
    }

    fun getStatusLineInfoPopupTextWhenKeyDeactivated(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_key_deactivated_statusline_info_popup_text)
    }

    fun getStatusLineInfoPopupTextWhenKeyUnknown(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_unknown_statusline_info_popup_text)
    }

    fun getStatusLineInfoPopupTextWhenKeyActivated(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_key_activated_statusline_info_popup_text)
    }

    fun getStatusLineInfoPopupTextWhenOnlyOneKeyActive(): String {
        return context.getString(R.string.mystar_blockingcondition_keyDeactivatedSelectively_alert_message)
    }

    /**
     * Status line label for the ignition accessory condition, a separate resource from the
     * ignition-on label in mapToStatusLineIgnitionOn.
     */
    fun mapToStatusLineAccessoryOn(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionaccessory_title)
    }

    /**
     * Passes the possibly null timestamp straight to formatToDateAndTime; how null is shown is
     * decided by that formatter, not here.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String {
        return lastUpdateTimeFormatter.formatToDateAndTime(lastUpdateTimestamp)
    }

    /**
     * One security note title serves all three notes below: before deactivating, before activating
     * (split by lock state) and before opening the lock status page.
     */
    fun getPopupSecurityNoteTitle(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_security_note_title_before_command)
    }

    fun getKeyDeactivationSecurityNoteText(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_security_note_text_before_deactivating_key)
    }

    fun getKeyActivationSecurityNoteTextWhenVehicleLocked(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_security_note_text_before_activating_key_vehicle_locked)
    }

    fun getKeyActivationSecurityNoteTextWhenVehicleUnlocked(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_security_note_text_before_activating_key_vehicle_unlocked)
    }

    fun getSecurityNoteTextToOpenLockStatus(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_security_note_text_before_opening_lock_status_leafpage)
    }

    /**
     * Button labels for the popups; the close label reuses a remote key emergency tutorial
     * resource.
     */
    fun getPopupCancelButton(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_security_note_cancel_before_command)
    }

    fun getPopupCloseButton(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_close_button_title)
    }

    fun getPopupOkButton(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_command_successful_popup_ok_button)
    }

    fun getPopupOpenLockStatusButton(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_alert_action_when_key_deactivated_and_vehicle_locked)
    }

    fun getPopupConfirmButton(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_security_note_confirm_before_command)
    }

    /**
     * Success popup texts. The door handle addition is a separate string, so the caller decides
     * whether to append it to the deactivation text; activation success text has a locked and an
     * unlocked variant.
     */
    fun getPopupKeyDeactivationSuccessTitle(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_deactivate_key_command_successful_popup_title)
    }

    fun getPopupKeyDeactivationSuccessText(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_deactivate_key_command_successful_popup_description)
    }

    fun getPopupKeyDeactivationSuccessTextDoorHandleAddition(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_deactivate_key_command_successful_popup_description_door_handles)
    }

    fun getPopupKeyActivationSuccessTitle(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_activate_key_command_successful_popup_title)
    }

    fun getPopupKeyActivationSuccessTextWhenVehicleLocked(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_activate_key_command_successful_popup_description_vehicle_locked)
    }

    fun getPopupKeyActivationSuccessTextWhenVehicleUnlocked(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_activate_key_command_successful_popup_description_vehicle_unlocked)
    }

    /**
     * Builds a fresh drawable on every call. Wrapping the checkmark in an InsetDrawable with all
     * four insets at zero leaves its size unchanged and lets it fill the wrapper's bounds.
     */
    fun getImageForSuccessPopup(): Drawable {
        val drawable =  InsetDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_checkmark_filled),
            0,
            0,
            0,
            0
        )
        // The tint color is read from the contrast_color resource through the Context, so it
        // follows the current theme configuration.
        drawable.setTint(context.getColor(R.color.contrast_color))
        // Bounds are set to the intrinsic size so the drawable can be placed without further
        // sizing; for example, a checkmark reporting 48 by 48 pixels gets bounds 0, 0, 48, 48,
        // because insets of zero add nothing to the intrinsic size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    /**
     * Alert title and description shown when the key status is unknown.
     */
    fun getAlertPopupTitleWhenKeyStatusUnknown(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_alert_title_unknown)
    }

    fun getAlertPopupDescWhenKeyStatusUnknown(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_alert_subtitle_unknown)
    }

    /**
     * specificErrorString is read as the decimal text of a string resource id. If it is null, the
     * chain stops and defaultWarningText is returned. Otherwise, toInt parses it (non-numeric text
     * makes toInt throw, so it must hold a number). That id is resolved through getString, and the
     * return inside the lambda leaves the whole method with the resolved text. For example, the
     * decimal text of some R.string id yields that resource's text, while a null field yields the
     * default.
     */
    fun mapToActivateErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String {
        vagCommandError.specificErrorString
            ?.toInt()
            ?.let { resId ->
                context.getString(resId)?.let { specificError ->
                    return specificError
                }
            }
        return defaultWarningText
    }

    /**
     * Activation fallback texts for a failed, overwritten or timed-out command; nothing here
     * chooses among them, so the caller picks one, for instance as the default for
     * mapToActivateErrorTextIfPossible.
     */
    fun mapToActivateDefaultErrorFailure(): String {
        return context.getString(R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_releasekeyline_failed_text)
    }

    fun mapToActivateErrorOverwritten(): String {
        return context.getString(R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_releasekeyline_overwritten_text)
    }

    fun mapToActivateErrorTimeout(): String {
        return context.getString(R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_releasekeyline_timeout_text)
    }

    /**
     * Same lookup as mapToActivateErrorTextIfPossible, line for line; the two are separate copies,
     * so a change to how specificErrorString is read has to be made in both.
     */
    fun mapToDeactivateErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String {
        vagCommandError.specificErrorString
            ?.toInt()
            ?.let { resId ->
                context.getString(resId)?.let { specificError ->
                    return specificError
                }
            }
        return defaultWarningText
    }

    /**
     * Deactivation counterparts of the three activation fallback texts, taken from the lockkeyline
     * resources instead of releasekeyline.
     */
    fun mapToDeactivateDefaultErrorFailure(): String {
        return context.getString(R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_lockkeyline_failed_text)
    }

    fun mapToDeactivateErrorOverwritten(): String {
        return context.getString(R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_lockkeyline_overwritten_text)
    }

    fun mapToDeactivateErrorTimeout(): String {
        return context.getString(R.string.mystar_leafpage_digitalkeyhandover_infopopup_error_lockkeyline_timeout_text)
    }

    /**
     * Control titles for the two sunroof variants; which one applies is decided by the caller.
     */
    fun mapToSmallSunroofTitle(): String {
        return context.getString(R.string.mycar_leafpage_vehicleaccess_controls_sunroof_small_title)
    }

    fun mapToPanoramaSunroofTitle(): String {
        return context.getString(R.string.mycar_leafpage_vehicleaccess_controls_sunroof_panorama_title)
    }

    /**
     * Title and subtitle for the charging status soft warning cell, reused from remote key
     * resources.
     */
    fun mapToChargingStatusTitle(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_softwarnings_chargingstatus_cell_title)
    }

    fun mapToChargingStatusSubtitle(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_softwarnings_chargingstatus_cell_subtitle)
    }

    /**
     * Starter battery cell label and its partially charged soft warning label.
     */
    fun mapToStarterBatteryTitle(): String {
        return context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_label)
    }

    fun mapToStarterBatterySoftWarning(): String {
        return context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_partiallycharged_label)
    }

    /**
     * Popup for the partially charged battery. The body comes as two separate strings, for the
     * caller to combine, and has its own close label. The low battery content is the same resource
     * as getStatusLineInfoPopupTextWhenStarterBatteryCritical.
     */
    fun mapToStarterBatteryPartiallyChargedPopupTitle(): String {
        return context.getString(R.string.mystar_leafpage_digitalkeyhandover_infopopup_partiallychargedbattery_title)
    }

    fun mapToStarterBatteryLowPopupContent(): String {
        return context.getString(R.string.mycar_leafpage_general_infopopup_starterbatterylow_text)
    }

    fun mapToStarterBatterySoftWarningPopupContent1(): String {
        return context.getString(R.string.mystar_leafpage_digitalkeyhandover_infopopup_partiallychargedbattery_body_1)
    }

    fun mapToStarterBatterySoftWarningPopupContent2(): String {
        return context.getString(R.string.mystar_leafpage_digitalkeyhandover_infopopup_partiallychargedbattery_body_2)
    }

    fun mapToStarterBatterySoftWarningPopupCloseButton(): String {
        return context.getString(R.string.mystar_leafpage_digitalkeyhandover_infopopup_partiallychargedbattery_close)
    }

    /**
     * Status line labels for blocking conditions; the remote control disabled label is taken from
     * a subtitle resource.
     */
    fun mapToStatusLineStarterBatteryLow(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_starterbatterylow_title)
    }

    fun mapToStatusLineIgnitionOn(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionon_title)
    }

    fun mapToStatusLineParkingBrakeNotEngaged(): String {
        return context.getString(R.string.mystar_leafpage_general_statusline_blockingcondition_parkingbrake_title)
    }

    fun mapToStatusLineSecondaryRemoteControlDisabled(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)
    }

    fun mapToStatusLineVehicleLockServiceInactive(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_statusline_blockingcondition_vehiclelockserviceinactive_title)
    }

    /**
     * Label for the button that leads from an info popup to the services section.
     */
    fun goToServicesText(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_info_popup_gotoservices_button_title)
    }

    /**
     * Title of the legal info popup whose sections come from the insurance and service
     * requirements getters above.
     */
    fun getLegalInfoPopupTitle(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_legal_popup_title)
    }

    /**
     * The button label differs by role: owners get a general legal resource, sub-users a
     * handover-specific one.
     */
    fun getImportantInfoButtonTextForOwner(): String {
        return context.getString(R.string.mycar_leafpage_general_infopopup_legal_button_text)
    }

    fun getImportantInfoButtonTextForSubuser(): String {
        return context.getString(R.string.mystar_leafpage_digital_key_handover_infopopup_legal_subuser_button_text)
    }

    /**
     * Action button label for the selectively deactivated key alert.
     */
    fun getSelectiveKeyAlertActionText(): String {
        return context.getString(R.string.mystar_blockingcondition_keyDeactivatedSelectively_alert_action_button)
    }

    companion object {
        /**
         * Two newlines, giving one blank line between joined paragraphs; for example "A" +
         * LINE_SEPARATOR + "B" shows A, an empty line, then B.
         */
        const val LINE_SEPARATOR = "\n\n"
    }
}
