/*
 * Supplies the text and resource ids for the automated valet parking off-board checks screen,
 * resolving strings through the held Context. The label and title methods return finished strings.
 * The drop-off button, error icon, default error message and network error message methods return
 * raw resource ids for the caller to resolve. The last-checked time is formatted by
 * TimeUtils.LatestUpdate.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks

import android.content.Context

import androidx.annotation.StringRes

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Every string-returning method resolves against this Context, so its current configuration
 * decides the wording returned.
 */
class AVPOffBoardChecksViewMapper(private val context: Context) {

    /**
     * The nullable timestamp is passed on unchanged, so how a null is rendered is decided inside
     * TimeUtils.LatestUpdate.format.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String {
        return TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)
    }

    /**
     * Generic lookup that callers can use to resolve the unresolved ids returned by the id getters
     * further down.
     */
    fun getString(@StringRes stringRes: Int): String {
        return context.getString(stringRes)
    }

    /**
     * Each mapTo...StatusLabel method reads no state and returns the fixed label of one check row.
     */
    fun mapToWindowsStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_avp_offboard_checks_windows_label)
    }

    fun mapToSunroofStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_avp_offboard_checks_sunroof_label)
    }

    fun mapToDoorsStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_avp_offboard_checks_doors_label)
    }

    fun mapToVehicleLockStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_avp_offboard_checks_vehicle_lock_label)
    }

    fun mapToTrunkStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_avp_offboard_checks_trunk_label)
    }

    fun mapToEngineHoodStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_avp_offboard_checks_enginehood_label)
    }

    fun mapToIgnitionStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_avp_offboard_checks_ignition_label)
    }

    fun mapToParkingBrakeStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_avp_offboard_checks_parkingbrake_label)
    }

    fun mapToTirePressureStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_avp_offboard_checks_tirepressure_label)
    }

    fun mapToRooftopStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_avp_offboard_checks_rooftop_label)
    }

    /**
     * Returns an Int string resource id, not text; resolve it, for example, through getString
     * above.
     */
    fun mapToPrepareDropOff() = R.string.mystar_leafpage_avp_offboard_checks_dropoff_button_text

    /**
     * This icon getter and the error message getters below return ids, while the error title
     * getters return resolved strings.
     */
    fun getUnResolvableErrorIcon() = R.drawable.ic_warning_red_32

    fun getUnResolvableErrorDefaultMessage() = R.string.mystar_leafpage_avp_infopopup_severe_technical_error_text

    fun getResolvableErrorIcon() = R.drawable.ic_avp_alert_black

    fun getNetworkErrorMessage() = R.string.mystar_leafpage_avp_network_error_popup_message

    fun getPreConditionErrorTitle(): String = context.getString(R.string.mystar_leafpage_avp_infopopup_precondition_error_title)

    fun mapToCommandErrorText(): String = context.getString(R.string.mystar_leafpage_avp_infopopup_no_user_acceptance_error_text)

    fun getNetworkErrorTitle(): String = context.getString(R.string.mystar_leafpage_avp_network_error_popup_title)

    fun getUnResolvableErrorTitle(): String = context.getString(R.string.mystar_leafpage_avp_infopopup_critical_error_title)

    /**
     * Chooses between two titles: true gives the not-in-drop-off-area title, and false gives the
     * retry-possible title.
     */
    fun getResolvableErrorTitle(isVehicleNotOnDropZone: Boolean): String {
        return if (isVehicleNotOnDropZone) {
            context.getString(R.string.mystar_leafpage_avp_vehicle_not_in_dropp_off_area_error_popup_title)
        } else context.getString(R.string.mystar_leafpage_avp_infopopup_retry_possible_error_title)
    }

    /**
     * Titles for the drop-off activation popups, one for checking requirements and one for
     * contacting the vehicle.
     */
    fun dropOffActivateRequirementTitle(): String = context.getString(R.string.mystar_avp_drop_off_checking_requirements_popup_title)

    fun dropOffActivateContactTitle(): String = context.getString(R.string.mystar_avp_vehicle_contacting_popup_title)
}
