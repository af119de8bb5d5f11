/*
 * Turns remote-key screen states, blocking conditions, popups and command errors into display
 * text. Nearly every method resolves one fixed string resource through the held context at each
 * call, so the text follows that context's configuration and nothing is cached. The exceptions are
 * getLastUpdated, which delegates to the formatter; mapToSpecificErrorText, which prefers a
 * resource carried by the error; and three methods that return raw resource ids. No state beyond
 * the two constructor values is kept, so the methods can be called in any order.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

/**
 * The public context serves every string lookup, while the formatter is used only by
 * getLastUpdated.
 */
class RemoteKeyViewMapper(val context: Context,
                          private val lastUpdateTimeFormatter: LastUpdateTimeFormatter) {

    fun mapToStatusLineKeysActivated(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_statusline_activated_title)
    }

    fun mapToStatusLineKeysDeactivated(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_statusline_deactivated_title)
    }

    fun mapToStatusLineSelectiveOneKeyDeactivated(): String {
        return context.getString(R.string.mystar_leafpage_selectivekey_statusLine_one_key_deactivated_status_text)
    }

    fun mapToStatusLineSelectiveOneKeyActivated(): String {
        return context.getString(R.string.mystar_leafpage_selectivekey_statusLine_one_key_activated_status_text)
    }

    fun mapToStatusLineSelectiveKeyDeactivated(): String {
        return context.getString(R.string.mystar_leafpage_selectivekey_status_line_selective_deactivated_status_text)
    }

    /**
     * Unlike mapToStatusLineSelectiveKeyDeactivated, this variant reads a remote-key resource
     * rather than a selective-key one, so the two can show different wording for the same state.
     */
    fun mapToStatusLineSelectiveKeyDeactivatedV1(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_statusline_deactivated_key_title)
    }

    fun mapToStatusLineKeysUnknown(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_statusline_unkwon_title)
    }

    fun mapToStatusLineStarterBatteryLow(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_starterbatterylow_title)
    }

    fun mapToStatusLineIgnitionOn(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionon_title)
    }

    /**
     * Returns the same resource as mapToStatusLineSecondaryParkingBrakeNotEngage and
     * mapToStatusLineSecondaryStarterBatteryLow, so editing that resource changes the secondary
     * line for all three blocking conditions.
     */
    fun mapToStatusLineSecondaryIgnitionOn(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)
    }

    fun mapToStatusLineAccessoryOn(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionaccessory_title)
    }

    /**
     * Passes the nullable timestamp straight to the formatter, so how a null is rendered is
     * decided there, not here.
     */
    fun getLastUpdated(timestamp: Long?): String {
        return lastUpdateTimeFormatter.formatToDateAndTime(timestamp)
    }

    fun mapToSmallSunroofTitle(): String {
        return context.getString(R.string.mycar_leafpage_vehicleaccess_controls_sunroof_small_title)
    }

    fun mapToPanoramaSunroofTitle(): String {
        return context.getString(R.string.mycar_leafpage_vehicleaccess_controls_sunroof_panorama_title)
    }

    fun mapToStatusLineParkingBrakeNotEngaged(): String {
        return context.getString(R.string.mystar_leafpage_general_statusline_blockingcondition_parkingbrake_title)
    }

    /**
     * Shares its resource with the other two secondary status-line methods, so its wording cannot
     * differ from theirs without a new resource.
     */
    fun mapToStatusLineSecondaryParkingBrakeNotEngage(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)
    }

    fun mapToStarterBatteryPartiallyChargedPopupTitle(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_partiallychargedbattery_title)
    }

    fun mapToStarterBatteryLowPopupContent(): String {
        return context.getString(R.string.mycar_leafpage_general_infopopup_starterbatterylow_text)
    }

    /**
     * The soft-warning popup body is split over two resources returned separately, so joining them
     * is left to the caller.
     */
    fun mapToStarterBatterySoftWarningPopupContent1(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_softwarnings_starterbattery_infopopup_description1)
    }

    fun mapToStarterBatterySoftWarningPopupContent2(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_softwarnings_starterbattery_infopopup_description2)
    }

    fun mapToChargingStatusTitle(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_softwarnings_chargingstatus_cell_title)
    }

    fun mapToChargingStatusSubtitle(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_softwarnings_chargingstatus_cell_subtitle)
    }

    fun mapToStarterBatteryTitle(): String {
        return context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_label)
    }

    fun mapToStarterBatterySoftWarning(): String {
        return context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_partiallycharged_label)
    }

    /**
     * This is the third user of the shared secondary subtitle resource.
     */
    fun mapToStatusLineSecondaryStarterBatteryLow(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)
    }

    /**
     * Activate, deactivate and selective-deactivate errors each come in failed, overwritten and
     * timeout texts, and any of them can be passed as the fallback to mapToSpecificErrorText.
     */
    fun mapToActivateErrorFailed(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_failed_text)
    }

    fun mapToActivateErrorOverwritten(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_overwritten_text)
    }

    fun mapToActivateErrorTimeout(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_timeout_text)
    }

    /**
     * Prefers the resource id carried by the error and resolves it through the context. Only when
     * that id is null is defaultWarningText returned, unchanged. For example, an error with no
     * specific string and a default taken from mapToActivateErrorTimeout yields exactly that
     * timeout text.
     */
    fun mapToSpecificErrorText(vagCommandError: VagCommandError, defaultWarningText: String): String {
        return vagCommandError.specificErrorString?.let { specificErrorString ->
            context.getString(specificErrorString)
        }
                ?: defaultWarningText
    }

    /**
     * These are the deactivation counterparts of the activate error texts, with the same three
     * outcomes.
     */
    fun mapToDeactivateErrorFailed(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_failed_text)
    }

    fun mapToDeactivateErrorOverwritten(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_overwritten_text)
    }

    fun mapToDeactivateErrorTimeout(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_timeout_text)
    }

    /**
     * Error texts for the selective deactivation command, kept apart from the all-keys deactivate
     * texts above.
     */
    fun mapToDeactivateSelectiveVehiclesKeysErrorFailed(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_failed_text)
    }

    fun mapToDeactivateSelectiveVehiclesKeysErrorOverwritten(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_overwritten_text)
    }

    fun mapToDeactivateSelectiveVehiclesKeysErrorTimeout(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_deactivate_selective_keys_timeout_text)
    }

    fun getPopupActivatedText(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_ignitionison_activated_state_text)
    }

    fun getPopupDeactivatedText(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_ignitionison_deactivated_state_text)
    }

    fun getPopupStarterBatteryLowTitle(): String {
        return context.getString(R.string.mycar_leafpage_general_infopopup_starterbatterylow_title)
    }

    /**
     * The close button label reuses a resource from the legal info popup.
     */
    fun getPopupClose(): String {
        return context.getString(R.string.mystar_popup_legal_info_close_button)
    }

    fun getPopupInfoTitle(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_ignitionison_title)
    }

    fun getPopupKeyDeactivatedTitle(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_deactivated_title)
    }

    fun getPopupSelectiveKeyDeactivatedTitle(): String {
        return context.getString(R.string.mystar_leafpage_selectivekey_successfull_deactivated_all_keys_alert_title)
    }

    fun getPopupSelectiveKeyDeactivatedMessage(): String {
        return context.getString(R.string.mystar_leafpage_selectivekey_infopopup_deactivated_text)
    }

    fun getPopupParkingBrakeText(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_parkingbrake_text)
    }

    fun getPopupInfoDeactivatedText(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_deactivated_text)
    }

    /**
     * The reactivation hint is a separate resource from getPopupInfoDeactivatedText, so it can be
     * shown or left out independently.
     */
    fun getPopupInfoDeactivatedStar2HintText(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_deactivated_additional_reactivation_hint_text)
    }

    fun getAlternativeUnlockOptionConfigTitle(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_button_fallbackopening_button)
    }

    /**
     * Returns the resource id itself rather than a resolved string, so the receiver must resolve
     * it, for example with context.getString, before display. The next two methods behave the same
     * way.
     */
    fun getActivateAllKeysTitle(): Int {
        return R.string.mystar_leafpage_selectivekey_actionbutton_activate_all_keys
    }

    fun getDeactivateAllKeysTitle(): Int {
        return R.string.mystar_leafpage_selectivekey_actionbutton_deactivate_all_keys
    }

    /**
     * This is the third id-returning method, for the button that deactivates missing keys.
     */
    fun getDeactivateMissingKeysTitle(): Int {
        return R.string.mystar_leafpage_selectivekey_command_deactivate_choice_alert_deactivate_missing_keys_button
    }
}
