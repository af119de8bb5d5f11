/*
 * Supplies the localized texts and drawable resource ids that the charging-programs screen shows:
 * control titles, on/off labels, status lines, update warnings, SoC dialog labels, legal info
 * popups and their icons. Every text method resolves its resource through the private getString,
 * so each result is read from the context and then passed through safeFormat. Value, percentage
 * and timestamp formatting is handed to the valueWithUnit extension and to
 * LastUpdateTimeFormatter. The mapper holds only the context and the formatter and keeps no state
 * between calls, so its methods can be called in any order and read the resources again on every
 * call.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.safeFormat
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class ChargingProgramsViewMapper(
    val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    fun mapToMaxSocTitle() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_maxsoc_title)

    fun mapToLocationBasedTitle() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_location_based_title)

    fun mapToAutoUnlockTitle() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_auto_unlock_title)

    fun mapToLocationBasedOn() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_location_based_on)

    fun mapToLocationBasedOff() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_location_based_off)

    fun mapToAutoUnlockOn() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_auto_unlock_on)

    fun mapToAutoUnlockOff() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_auto_unlock_off)

    fun mapToEcoChargingTitle() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_ecocharging_title)

    fun mapToEcoChargingDescription() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_ecocharging_description)

    fun mapToFastChargingTitle() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_fastcharging_title)

    fun mapToBidirectionalChargingTitle() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_bidirectionalcharging_title)

    fun mapToMinSocTitle() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_minsoc_title)

    /**
     * The nullable timestamp is passed straight through, so what a null or missing time becomes is
     * decided by LastUpdateTimeFormatter, not here.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String =
        lastUpdateTimeFormatter.formatToDateAndTime(lastUpdateTimestamp)

    /**
     * Accepts any enum as the unit, while mapPercentage below narrows this to RatioUnit; both call
     * the same valueWithUnit extension on the context.
     */
    fun getValueWithUnit(value: String, unit: Enum<*>) = context.valueWithUnit(value, unit)

    /**
     * The placeholder text for a value that is not available; unlike the formatters it takes no
     * input.
     */
    fun mapToNoValue() = getString(R.string.placeholder_value)

    /**
     * Internal, so only code in this module can use it; the value string is passed unchanged with
     * the ratio unit.
     */
    internal fun mapPercentage(value: String, displayUnit: RatioUnit) =
        context.valueWithUnit(
            value,
            displayUnit
        )

    /**
     * The three status-line texts below differ only by program (default, home, work); the caller
     * chooses which one applies.
     */
    fun mapToDefaultChargingProgramActivated() =
        getString(R.string.mystar_leafpage_zev_charge_program_default_statusline_activated_title)

    fun mapToHomeChargingProgramActivated() =
        getString(R.string.mystar_leafpage_zev_charge_program_home_statusline_activated_title)

    fun mapToWorkChargingProgramActivated() =
        getString(R.string.mystar_leafpage_zev_charge_program_work_statusline_activated_title)

    /**
     * The failed, overwritten and timeout texts below give the three outcome messages that the
     * info popup can show for an update error.
     */
    fun mapToChargeProgramWarningFailed() =
        getString(R.string.mystar_leafpage_charging_programs_infopopup_error_updating_default_text)

    fun mapToChargeProgramWarningOverwritten() =
        getString(R.string.mystar_leafpage_charging_programs_infopopup_error_updating_overwritten_text)

    fun mapToChargeProgramWarningTimeout() =
        getString(R.string.mystar_leafpage_charging_programs_infopopup_error_updating_timeout_text)

    fun mapToMaxSocDialogTitle() =
        getString(R.string.mystar_leafpage_charging_programs_maxsoc_alert_title)

    fun mapToMinSocDialogTitle() =
        getString(R.string.mystar_leafpage_charging_programs_minsoc_picker_title)

    /**
     * A single cancel label, taken from the max-SoC alert resource, serves both the max and min
     * SoC dialogs, while their done labels come from separate resources.
     */
    fun mapToSocDialogNegativeLabel() =
        getString(R.string.mystar_leafpage_charging_programs_maxsoc_alert_cancel_title)

    fun mapToMaxSocDialogPositiveLabel() =
        getString(R.string.mystar_leafpage_charging_programs_maxsoc_alert_done_title)

    fun mapToMinSocDialogPositiveLabel() =
        getString(R.string.mystar_leafpage_charging_programs_minsoc_picker_done_title)

    /**
     * The legal info texts from here on come in title and body groups for location-based,
     * auto-unlock, eco, fast and bidirectional charging.
     */
    fun mapToLegalInfoLocationBasedTitle() =
        getString(R.string.mystar_leafpage_chargingprograms_info_locationbased_title)

    fun mapToLegalInfoLocationBasedHome() =
        getString(R.string.mystar_leafpage_chargingprograms_infopopup_legal_locationbased_text)

    fun mapToLegalInfoLocationBasedWork() =
        getString(R.string.mystar_leafpage_chargingprograms_infopopup_legal_locationbased_work_text)

    fun mapToLegalInfoAutoUnlockTitle() =
        getString(R.string.mystar_leafpage_chargingprograms_info_autounlock_title)

    fun mapToLegalInfoAutoUnlock() =
        getString(R.string.mystar_leafpage_chargingprograms_info_autounlock_subtitle)

    fun mapToLegalInfoEcoChargingTitle() =
        getString(R.string.mystar_leafpage_chargingprograms_info_ecocharging_title)

    fun mapToLegalInfoEcoCharging() =
        getString(R.string.mystar_leafpage_chargingprograms_info_ecocharging_subtitle)

    /**
     * The departure-time, max-SoC and DC-charging lines each pair with the icon method of the same
     * name further down.
     */
    fun mapToLegalInfoEcoChargingDepartureTime() =
        getString(R.string.mystar_leafpage_chargingprograms_info_ecocharging_time_text)

    fun mapToLegalInfoEcoChargingMaxSoc() =
        getString(R.string.mystar_leafpage_chargingprograms_info_ecocharging_maxsoc_text)

    fun mapToLegalInfoEcoChargingDcCharging() =
        getString(R.string.mystar_leafpage_chargingprograms_info_ecocharging_capacity_text)

    fun mapToLegalInfoFastChargingTitle() =
        getString(R.string.mystar_leafpage_chargingprograms_info_fastcharging_title)

    fun mapToLegalInfoFastCharging() =
        getString(R.string.mystar_leafpage_chargingprograms_info_fastcharging_subtitle)

    fun mapToLegalInfoFastChargingDepartureTime() =
        getString(R.string.mystar_leafpage_chargingprograms_info_fastcharging_time_text)

    fun mapToLegalInfoFastChargingMaxSoc() =
        getString(R.string.mystar_leafpage_chargingprograms_info_fastcharging_maxsoc_text)

    fun mapToLegalInfoFastChargingDcCharging() =
        getString(R.string.mystar_leafpage_chargingprograms_info_fastcharging_capacity_text)

    fun mapToLegalInfoBiDiChargingTitle() =
        getString(R.string.mystar_leafpage_chargingprograms_info_bidirectional_title)

    fun mapToLegalInfoBiDiCharging() =
        getString(R.string.mystar_leafpage_chargingprograms_info_bidirectional_subtitle)

    /**
     * Texts for the info popups shown from the max-SoC and eco-charging control configs, with a
     * shared save button label.
     */
    fun mapToMaxSocControlConfigInfoPopupTitle() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_maxsoc_info_popup_title)

    fun mapToMaxSocControlConfigWhenEcoChargingInfoPopupContent() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_maxsoc_info_popup_content)

    fun mapToEcoChargingControlConfigInfoPopupTitle() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_ecocharging_info_popup_title)

    fun mapToEcoChargingControlConfigWhenEcoChargingInfoPopupContent() =
        getString(R.string.mystar_leafpage_charging_programs_additional_control_ecocharging_info_popup_content)

    fun mapToInfoPopupSaveOption() =
        getString(R.string.mystar_leafpage_charging_programs_info_popup_save_button)

    /**
     * The single path for every text in this class, so a change to the safeFormat step here
     * affects all of them at once.
     */
    private fun getString(@StringRes stringRes: Int): String =
        context.getString(stringRes).safeFormat()

    /**
     * Icon methods return resource ids rather than drawables, and the caller must resolve them
     * against a context.
     */
    @DrawableRes
    fun mapToLegalInfoEcoChargingDcChargingIcon() = R.drawable.ic_zev_chargingprograms_dccharging

    /**
     * The departure-time icon is the same drawable for eco and fast charging (see the
     * fast-charging variant below).
     */
    @DrawableRes
    fun mapToLegalInfoEcoChargingDepartureTimeIcon() =
        R.drawable.ic_zev_chargingprograms_depaturetime

    @DrawableRes
    fun mapToLegalInfoEcoChargingMaxSocIcon() = R.drawable.ic_zev_chargingprograms_maxsoc

    /**
     * Fast charging uses its own battery drawable for the DC-charging line, where eco charging
     * uses the dccharging drawable.
     */
    @DrawableRes
    fun mapToLegalInfoFastChargingDcChargingIcon() =
        R.drawable.ic_zev_chargingprograms_fast_charging_battery

    @DrawableRes
    fun mapToLegalInfoFastChargingDepartureTimeIcon() =
        R.drawable.ic_zev_chargingprograms_depaturetime

    @DrawableRes
    fun mapToLegalInfoFastChargingMaxSocIcon() = R.drawable.ic_zev_chargingprograms_dccharging
}
