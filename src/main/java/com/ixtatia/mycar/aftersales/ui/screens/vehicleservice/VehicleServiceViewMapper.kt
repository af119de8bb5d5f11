/*
 * Builds the display text and colors for a vehicle service screen from this module's Android
 * string, plural and color resources, plus a few fixed literals. Callers pass in raw numbers,
 * units or vehicle attributes and get back ready-to-show strings. The due, overdue and unknown
 * methods return a Triple whose third element is always null here, so callers can handle every due
 * state the same way. Most text goes through the private single-argument getString, which applies
 * safeFormat. Methods that call context.getString directly skip that step. The only state is the
 * Context given to the constructor, and every method reads resources from it at call time.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.ris.enterprise.shared.extension.dropDecimal
import com.ixtatia.ris.enterprise.shared.extension.localizeInteger
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.utils.safeFormat
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.distanceUnit
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

/**
 * Holds nothing but the Context, so every resource lookup uses that context's current
 * configuration. The class needs a context that can resolve this module's R resources.
 */
class VehicleServiceViewMapper(private val context: Context) {

    /**
     * Goes through the safeFormat path like the other labels.
     */
    fun getPlaceholder() = getString(R.string.placeholder_value)

    /**
     * The space and brackets are fixed literals, not resources, so they stay the same in every
     * locale.
     */
    private fun getSpace() = " "
    private fun getBracketStart() = "("
    private fun getBracketEnd() = ")"

    /**
     * Builds head and tail for a service due in the given number of days. The head is a fixed
     * label. The tail joins three parts: the future date from TimeUtils.Format.dateInFuture(days),
     * a space, and the day count in brackets. The third Triple slot is left empty.
     */
    fun formatToDueDate(days: Int):
            Triple<String, String?, String?> {
        val head =
            getString(R.string.mycar_leafpage_vehicleservice_dueindays_label)
        // days is passed twice to getQuantityString: once to pick the plural form and once to fill
        // its placeholder. For days = 3 in an English locale, the "other" form is chosen and the
        // tail reads "<date> (<text for 3>)". For days = 1, the "one" form is used instead.
        val tail = TimeUtils.Format.dateInFuture(days) +
                getSpace() + getBracketStart() +
                context.resources.getQuantityString(
                    R.plurals.mycar_leafpage_vehicleservice_duein_day_plurals,
                    days,
                    days
                ) + getBracketEnd()
        // The third slot is null here, as in every Triple this class builds, so callers read only
        // head and tail.
        return Triple(head, tail, null)
    }

    /**
     * Same Triple shape as formatToDueDate, but the tail is a distance. The number is first turned
     * into locale-formatted text by localizeInteger, then combined with the unit by valueWithUnit.
     */
    fun formatToDueDistance(distance: Int, unit: DistanceUnit):
            Triple<String, String?, String?> {
        val head =
            getString(R.string.mycar_leafpage_vehicleservice_dueindistance_label)
        // Unlike getNextServiceFallbackMileageInformation, the distance here is localized before
        // it reaches the resource text.
        val tail =
            context.valueWithUnit(distance.localizeInteger(), unit)
        return Triple(head, tail, null)
    }

    /**
     * The overdue state fills both head and tail from two separate label resources, so the UI can
     * style the two parts differently.
     */
    fun getServiceOverDueText(): Triple<String, String?, String?> {
        val resOne = R.string.mycar_leafpage_vehicleservice_overdue_part1_label
        val resTwo = R.string.mycar_leafpage_vehicleservice_overdue_part2_label
        return Triple(getString(resOne), getString(resTwo), null)
    }

    /**
     * Returns a plain String rather than a Triple, because this text sits outside the due-state
     * display.
     */
    fun getServiceNotAvailableText(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_appointment_contact_explanation_label)
    }

    /**
     * Only the head is set; tail and third are null, so a caller that draws the tail must handle
     * null.
     */
    fun getServiceUnknownText(): Triple<String, String?, String?> {
        return Triple(getString(R.string.mycar_leafpage_vehicleservice_dueunknown_label), null, null)
    }

    //  Condition
    //  Label
    fun getAdBlueLabel(): String {
        // The AdBlue getters below, like most label and info getters in this class, each map one
        // fixed resource through the safeFormat helper.
        return getString(R.string.mycar_leafpage_vehicleservice_adblue_label)
    }

    //  Info Note
    fun getAdBlueInfoGeneral(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_adblue_info_general)
    }

    fun getAdBlueInfoUnknown(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_adblue_info_unknown)
    }

    fun getAdBlueInfoWarning(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_adblue_info_warning)
    }

    //  Value
    fun formatAdBlueValue(adBlue: VehicleAttribute.Unit<RatioUnit>): String {
        // displayValue goes through dropDecimal before the unit is added. The shown text therefore
        // differs from displayValue whenever that call changes it.
        // Without a unit only the value is shown.
        val unit = adBlue.displayUnit ?: return adBlue.displayValue.dropDecimal()
        // valueWithUnit receives the RatioUnit from the attribute together with the trimmed value
        // text, so the unit text comes from that helper and not from this class.
        return context.valueWithUnit(adBlue.displayValue.dropDecimal(), unit)
    }

    // Brake fluid Service
    //  Condition
    //  Label
    fun getBrakeFluidLabel(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_brakefluid_label)
    }

    //  Value
    fun getBrakeFluidValueOk(): String {
        // The ok and warning value texts are picked by the caller from the fluid state; this class
        // does not decide which one applies.
        return getString(R.string.mycar_leafpage_vehicleservice_brakefluid_status_ok_label)
    }

    fun getBrakeFluidValueWarning(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_brakefluid_status_warning_label)
    }

    //  Info Note
    fun getBrakeFluidInfoGeneral(): String {
        // The general, unknown and warning info texts form one set; each vehicle condition below
        // follows the same pattern.
        return getString(R.string.mycar_leafpage_vehicleservice_brakefluid_info_general)
    }

    fun getBrakeFluidInfoUnknown(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_brakefluid_info_unknown)
    }

    fun getBrakeFluidInfoWarning(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_brakefluid_info_warning)
    }

    // Brake Lining Wear
    //  Condition
    //  Label
    fun getBrakeLiningWearLabel(): String {
        // Same label/value/info layout as the brake fluid group, using the brake lining wear
        // resources.
        return getString(R.string.mycar_leafpage_vehicleservice_brakeliningwear_label)
    }

    //  Value
    fun getBrakeLiningWearValueOk(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_brakeliningwear_status_ok_label)
    }

    fun getBrakeLiningWearValueWarning(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_brakeliningwear_status_warning_label)
    }

    //  Info Note
    fun getBrakeLiningWearInfoGeneral(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_brakeliningwear_info_general)
    }

    fun getBrakeLiningWearInfoUnknown(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_brakeliningwear_info_unknown)
    }

    fun getBrakeLiningWearInfoWarning(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_brakeliningwear_info_warning)
    }

    //  Coolant Level
    //  Condition
    //  Label
    fun getCoolantLevelLabel(): String {
        // The coolant getters read the coolantwater resource names.
        return getString(R.string.mycar_leafpage_vehicleservice_coolantwater_label)
    }

    //  Value
    fun getCoolantLevelValueOk(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_coolantwater_status_ok_label)
    }

    fun getCoolantLevelValueWarning(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_coolantwater_status_warning_label)
    }

    //  Info Note
    fun getCoolantLevelInfoGeneral(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_coolantwater_info_general)
    }

    fun getCoolantLevelInfoUnknown(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_coolantwater_info_unknown)
    }

    fun getCoolantLevelInfoWarning(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_coolantwater_info_warning)
    }

    //  ParkBrake Status
    //  Label
    fun getParkBrakeStatusLabel(): String {
        // Park brake has three value texts (active, inactive, unknown) and no info notes.
        return getString(R.string.mycar_leafpage_vehicleservice_parkbrakestatus_label)
    }

    //  Value
    fun getParkBrakeStatusValueActive(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_parkbrakestatus_status_active_label)
    }

    fun getParkBrakeStatusValueInactive(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_parkbrakestatus_status_inactive_label)
    }

    fun getParkBrakeStatusValueUnknown(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_parkbrakestatus_status_unknown_label)
    }

    fun getEmptyString(): String {
        return ""
    }

    /**
     * isNew switches between two resource families: a mystar title and the mycar label. The two
     * texts can therefore differ in wording, not just in style.
     */
    fun getStarterBatteryLabel(isNew: Boolean): String {
        return if (isNew)
            getString(R.string.mystar_leafpage_vehicleservice_starterbattery_title)
        else
            getString(R.string.mycar_leafpage_vehicleservice_starterbattery_label)

    }

    fun getStarterBatteryValueCharged(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_charged_label)
    }

    /**
     * The health-state getters use the mystar starterbattery resources, while the charge-state
     * getters mostly use the older mycar ones.
     */
    fun getStarterBatteryHealthStateGood(): String {
        return getString(R.string.mystar_leafpage_starterbattery_health_good)
    }

    fun getStarterBatteryHealthStateCalculationNotYetPossible(): String {
        return getString(R.string.mystar_leafpage_starterbattery_health_no_info)
    }

    fun getStarterBatteryHealthStateDisplayNotPossible(): String {
        return getString(R.string.mystar_leafpage_starterbattery_health_not_available)
    }

    /**
     * A fixed dash rather than a resource, so it appears the same in every language.
     * getHvCalibrationUnknown returns the same literal.
     */
    fun getStarterBatteryHealthStateNoValue(): String {
        return "-"
    }

    /**
     * Calls context.getString directly, so unlike the labels this separator does not go through
     * safeFormat.
     */
    fun getSeparatorWithSpace(): String = context.getString(R.string.mystar_generic_comma_separator_with_space)

    fun getStarterBatteryValuePartiallyCharged(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_partiallycharged_label)
    }

    fun getStarterBatteryValueDischarged(): String {
        // Uses the same resource as getStarterBatteryValueVeryLow, so both states show identical
        // text.
        return getString(R.string.mystar_leafpage_starterbattery_state_discharged)
    }


    fun getStarterBatteryValueCritical(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_critical_label)
    }

    fun getStarterBatteryValueLow(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_low_label)
    }

    fun getStarterBatteryValueVeryLow(): String  {
        // Resolves mystar_leafpage_starterbattery_state_discharged, the same resource as
        // getStarterBatteryValueDischarged.
        return getString(R.string.mystar_leafpage_starterbattery_state_discharged)
    }

    fun getStarterBatteryInfoGeneral(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_starterbattery_info_general)
    }

    fun getStarterBatteryInfoUnknown(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_starterbattery_info_unknown)
    }

    /**
     * The yellow info reads the partially-discharged info resource.
     */
    fun getStarterBatteryYellowInfo() = getString(R.string.mycar_leafpage_vehicleservice_starterbattery_info_partially_discharged)

    /**
     * Expression-bodied getters behave the same as the block-bodied ones; they still go through
     * the safeFormat helper.
     */
    fun getStarterBatteryServiceDisabledInfo(): String =
            getString(R.string.mystar_leafpage_vehicleservice_starterbattery_info_low_popup_text)

    fun getStarterBatteryInfoDischarged(): String =
            getString(R.string.mystar_leafpage_vehicleservice_starterbattery_info_discharged_popup_text)

    fun getStarterBatteryInfoCritical(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_starterbattery_info_critical)
    }

    /**
     * The battery health popups come in title/content pairs, one pair per health state.
     */
    fun getBatteryHealthGoodPopupTitle(): String =
        getString(R.string.mystar_leafpage_starterbattery_health_good_popup_title)

    fun getBatteryHealthGoodPopupContent(): String =
        getString(R.string.mystar_leafpage_starterbattery_health_good_popup_text)

    fun getBatteryHealthNotAvailablePopupTitle(): String =
        getString(R.string.mystar_leafpage_starterbattery_health_not_available_popup_title)

    fun getBatteryHealthNotAvailablePopupContent(): String =
        getString(R.string.mystar_leafpage_starterbattery_health_display_not_possible_popup_text)

    /**
     * The title resource name reads not_info while the content reads no_info; they are different
     * resources.
     */
    fun getBatteryHealthNoInfoYetPopupTitle(): String =
        getString(R.string.mystar_leafpage_starterbattery_health_not_info_popup_title)

    fun getBatteryHealthNoInfoYetPopupContent(): String =
        getString(R.string.mystar_leafpage_starterbattery_health_no_info_popup_text)

    fun getBatteryHealthCriticalPopupTitle(): String =
        getString(R.string.mystar_leafpage_starterbattery_health_critical_popup_title)

    fun getBatteryHealthCriticalPopupContent(): String =
        getString(R.string.mystar_leafpage_starterbattery_health_critical_popup_text)

    /**
     * A single title is shared by every battery state popup; only the content getters below change
     * with the state.
     */
    fun getBatteryStatePopupTitle(): String =
        getString(R.string.mystar_leafpage_starterbattery_state_popup_title)

    fun getBatteryStateChargedPopupContent(): String =
        getString(R.string.mystar_leafpage_starterbattery_charged_state_popup_text)

    /**
     * The unknown state content reads the calculation-not-possible resource.
     */
    fun getBatteryStateUnknownPopupContent(): String =
        getString(R.string.mystar_leafpage_starterbattery_calculation_not_possible_state_popup_text)

    fun getBatteryStatePartiallyChargedPopupContent(): String =
        getString(R.string.mystar_leafpage_starterbattery_partially_charged_state_popup_text)

    /**
     * The discharged popup content reads the very_low state resource. The low state has its own
     * resource in the next method.
     */
    fun getBatteryStateDischargedPopupContent(): String =
        getString(R.string.mystar_leafpage_starterbattery_very_low_state_popup_text)

    fun getBatteryStateLowPopupContent(): String =
        getString(R.string.mystar_leafpage_starterbattery_low_state_popup_text)

    /**
     * A generic close label shared with the popups above.
     */
    fun getCloseButtonText(): String = getString(R.string.mystar_generic_close)

    // Tyre Pressure
    //  Condition
    //  Label
    fun getTirePressureLabel(): String {
        // Tire pressure is the only condition here with a third value text, go-to-workshop, beside
        // ok and warning.
        return getString(R.string.mycar_leafpage_vehicleservice_tirepressure_label)
    }

    //  Value
    fun getTirePressureValueOk(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_tirepressure_status_ok_label)
    }

    fun getTirePressureValueWarning(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_tirepressure_status_warning_label)
    }

    fun getTirePressureValueGotoWorkshop(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_tirepressure_status_gotoworkshop_label)
    }

    //  Info Note
    fun getTirePressureInfoGeneral(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_tirepressure_info_general)
    }

    fun getTirePressureInfoUnknown(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_tirepressure_info_unknown)
    }

    fun getTirePressureInfoWarning(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_tirepressure_info_warning)
    }

    //  Condition
    //  Label
    fun getWasherFluidLabel(): String {
        // The washer fluid getters follow the same label, value and info-note pattern as the other
        // fluids.
        return getString(R.string.mycar_leafpage_vehicleservice_washerfluid_label)
    }

    //  Value
    fun getWasherFluidValueOk(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_washerfluid_status_ok_label)
    }

    fun getWasherFluidValueWarning(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_washerfluid_status_warning_label)
    }

    //  Info Note
    fun getWasherFluidInfoGeneral(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_washerfluid_info_general)
    }

    fun getWasherFluidInfoUnknown(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_washerfluid_info_unknown)
    }

    fun getWasherFluidInfoWarning(): String {
        return getString(R.string.mycar_leafpage_vehicleservice_washerfluid_info_warning)
    }

    // Helper
    private fun getString(stringRes: Int): String = context.getString(stringRes).safeFormat()

    /**
     * This overload passes argument into the resource's format placeholder through
     * context.getString. It does not apply safeFormat as the single-argument version does.
     */
    private fun getString(stringRes: Int, argument: String): String = context.getString(stringRes, argument)

    /**
     * Each color is resolved through Context.getColor, so the result is a color int that can be
     * applied to views directly, not a resource id.
     */
    @ColorInt
    fun getGreyColor(): Int = context.getColor(R.color.grey_2_5)

    @ColorInt
    fun getRedColor(): Int = context.getColor(R.color.status_warning)

    /**
     * Yellow maps to status_medium and red to status_warning; callers pick the color by status
     * level.
     */
    @ColorInt
    fun getYellowColor(): Int = context.getColor(R.color.status_medium)

    @ColorInt
    fun getBlueColor(): Int = context.getColor(R.color.accent_primary)

    /**
     * Takes any string resource id from the caller and returns it without safeFormat.
     */
    fun getSummaryText(@StringRes resourceId: Int): String = context.getString(resourceId)

    /**
     * The info popup title and text are also read directly from context, without safeFormat.
     */
    fun getStarterBatteryInfoTitle(): String = context.getString(R.string.mycar_leafpage_general_infopopup_title)

    fun getStarterBatteryInfoText(): String = context.getString(R.string.mystar_leafpage_starterbattery_alert_info_text)

    /**
     * Fills the mileage subtitle with the raw Int distance and the unit text from distanceUnit.
     * The number is not passed through localizeInteger first. For distance = 15000, the formatting
     * of that number depends on the resource's format specifier, not on this method.
     */
    fun getNextServiceFallbackMileageInformation(
        distance: Int,
        unit: DistanceUnit
    ): String {
        return context.getString(
            R.string.mystar_leafpage_vehicle_services_aftersales_maintenance_service_mileage_subtitle,
            distance,
            context.distanceUnit(unit)
        )
    }

    /**
     * Both arguments are already text and go straight into the two placeholders in order: date
     * first, then days. A days text such as the one getNextServiceFallbackDaysFormat builds fits
     * the second slot.
     */
    fun getNextServiceFallbackDateInformation(date: String, days: String): String {
        return context.getString(
            R.string.mystar_leafpage_vehicle_services_aftersales_maintenance_service_date_subtitle,
            date,
            days
        )
    }

    /**
     * Uses the same plural as formatToDueDate, without the date and brackets. days again both
     * picks the plural form and fills its number, so days = 0 gets the locale's form for zero
     * where the locale defines one.
     */
    fun getNextServiceFallbackDaysFormat(days: Int): String {
        return context.resources.getQuantityString(
            R.plurals.mycar_leafpage_vehicleservice_duein_day_plurals,
            days,
            days
        )
    }

    /**
     * Used when neither a date nor a mileage is available for the fallback subtitle.
     */
    fun getNextServiceFallbackNoInformation(): String =
        context.getString(R.string.mystar_leafpage_vehicle_services_aftersales_maintenance_service_no_information_subtitle)

    /**
     * The dialog texts that follow give a service-partner option and a support option, each with a
     * description and an action button text.
     */
    fun getNextServiceFallbackDialogTitle(): String =
        context.getString(R.string.mystar_leafpage_vehicle_services_maintenance_service_popup_title)

    fun getNextServiceFallbackServicePartnerDescription(): String =
        context.getString(R.string.mystar_leafpage_vehicle_services_maintenance_service_popup_service_partner_description)

    fun getNextServiceFallbackSupportDescription(): String =
        context.getString(R.string.mystar_leafpage_vehicle_services_maintenance_service_popup_cac_description)

    fun getNextServiceFallbackServicePartnerActionText(): String =
        context.getString(R.string.mystar_leafpage_vehicle_services_maintenance_service_popup_service_partner_action_button)

    fun getNextServiceFallbackSupportActionText(): String =
        context.getString(R.string.mystar_leafpage_vehicle_services_maintenance_service_popup_cac_action_button)

    /**
     * The overdue subtitle for the fallback path is a single string, unlike the two-part Triple
     * from getServiceOverDueText.
     */
    fun getNextServiceFallbackOverdue(): String =
        context.getString(R.string.mystar_leafpage_vehicle_services_aftersales_maintenance_service_overdue_subtitle)

    /**
     * The high-voltage battery health label is read directly from context, without safeFormat.
     */
    fun getHvBatteryHealthLabel(): String = context.getString(R.string.mystar_leafpage_vehiclebattery_infotile_batteryhealth_title)

    /**
     * value is turned into text by toLocalizedString before it fills the percent resource. For
     * value = 87, the shown text is that resource with the localized "87" in its placeholder.
     */
    fun getHvBatteryHealthValue(value: Int): String = context.getString(R.string.mycar_common_value_unit_ratio_percent_android, value.toLocalizedString())

    /**
     * Two info notes: one for the expired state and one for no information.
     */
    fun getMobiloExpiredInfoNote(): String = context.getString(R.string.mystar_leafpage_vehicle_services_mobilo_expired_infonote)

    fun getMobiloNoInfoInfoNote(): String = context.getString(R.string.mystar_leafpage_vehicle_services_mobilo_no_info_infonote)

    fun getHvBatteryCalibrationLabel(): String = context.getString(R.string.mystar_leafpage_high_voltage_battery_calibration_infotile_title)

    /**
     * The calibration yellow and good texts reuse the service-page entry-point resources for the
     * battery state-of-charge status.
     */
    fun getHvCalibrationYellowInfo(): String = context.getString(R.string.mystar_leafpage_service_page_entry_point_hv_battery_soc_status_needs_calibration)

    fun getHvCalibrationGoodInfo(): String = context.getString(R.string.mystar_leafpage_service_page_entry_point_hv_battery_soc_status_good)

    /**
     * Returns the same fixed dash as getStarterBatteryHealthStateNoValue. It is not localized and
     * has no explicit return type.
     */
    fun getHvCalibrationUnknown() = "-"
}
