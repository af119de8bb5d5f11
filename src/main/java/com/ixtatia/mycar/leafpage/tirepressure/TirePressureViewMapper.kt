/*
 * Resolves the user-facing text for the tire-pressure screen from Android string resources through
 * the injected Context, plus one time subtitle through LastUpdateTimeFormatter. Callers such as
 * TireLabelFactory and TireImportantInfoFactory ask for a specific message by method and get back
 * the localised string, so the choice of resource is made here rather than in the view logic. The
 * methods keep no state of their own, and each call reads its resource again.
 */
package com.ixtatia.mycar.leafpage.tirepressure

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

class TirePressureViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    /**
     * Formats a pressure reading: the number comes from localisedDisplayValue on the unit object
     * and the suffix from its displayUnit, joined by valueWithUnit.
     */
    fun mapValueUnit(unit: VehicleAttribute.Unit<out Enum<*>>) = context.valueWithUnit(
        value = unit.localisedDisplayValue(),
        unit = unit.displayUnit
    )

    /**
     * The nullable timestamp goes to the formatter unchanged, so what a null time displays is
     * decided by LastUpdateTimeFormatter.
     */
    fun mapToStatusLineLastUpdatedSubtitle(lastMeasurementTime: Long?) =
        lastUpdateTimeFormatter.formatToDateAndTime(lastMeasurementTime)

    /**
     * Reads the same resource as mapToTireStateInvalid, so an invalid tire label and this empty
     * text always match.
     */
    fun mapToEmptyString() = context.getString(R.string.empty_string)

    /**
     * Status-line titles, one per tire-pressure condition from no warning through unknown; the
     * caller picks which condition applies.
     */
    fun mapToStatusLineTitleNoWarning() =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_nowarning_title)

    fun mapToStatusLineTitleSoftWarning() =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_softpressure_title)

    fun mapToStatusLineTitleLowPressure() =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_lowpressure_title)

    fun mapToStatusLineTitleDeflation() =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_deflation_title)

    fun mapToStatusLineTitleSensorsOneToThreeMissing() =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_onetothreesensorsmissing_title)

    fun mapToStatusLineTitleSensorsAllMissing() =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_allsensorsmissing_title)

    fun mapToStatusLineTitleSystemError() =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_systemerror_title)

    fun mapToStatusLineTitleAutolocateError() =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_autolocateerror_title)

    fun mapToStatusLineTitleUnknown() =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_unknown_title)

    /**
     * Text for a tire label when TireLabelFactory is told the tire is disabled.
     */
    fun mapToTireStateUnknown() =
        context.getString(R.string.mycar_leafpage_tirepressure_tirestatus_unknown_label)

    fun mapToLastMeasuredValues() =
        context.getString(R.string.mycar_leafpage_tirepressure_statusline_warning_unknown_title)

    /**
     * Placeholder shown by TireLabelFactory when the pressure attribute reports no value, as
     * opposed to an invalid one.
     */
    fun mapToTireStateNoValue() = context.getString(R.string.placeholder_value)

    fun mapToTireStateInvalid() = context.getString(R.string.empty_string)

    /**
     * Info-popup texts come as title and text pairs, one pair per sensor or pressure condition, so
     * a popup needs both methods of the same pair.
     */
    fun mapToInfopopupSensorsonetothreemissingTitle() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorsonetothreemissing_title)

    fun mapToInfopopupSensorsonetothreemissingText() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorsonetothreemissing_text)

    fun mapToInfopopupSensorsallmissingTitle() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorsallmissing_title)

    fun mapToInfopopupSensorsallmissingText() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorsallmissing_text)

    fun mapToInfopopupSensorssystemerrorTitle() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorssystemerror_title)

    fun mapToInfopopupSensorssystemerrorText() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorssystemerror_text)

    fun mapToInfopopupSensorsautolocateerrorTitle() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorsautolocateerror_title)

    fun mapToInfopopupSensorsautolocateerrorText() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_sensorsautolocateerror_text)

    fun mapToInfopopupTiresrdksoftwarningTitle() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_tiresrdksoftwarning_title)

    fun mapToInfopopupTiresrdksoftwarningText() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_tiresrdksoftwarning_text)

    fun mapToInfopopupTiresrdklowpressureTitle() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_tiresrdklowpressure_title)

    fun mapToInfopopupTiresrdklowpressureText() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_tiresrdklowpressure_text)

    fun mapToInfopopupTiresrdkdeflationTitle() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_tiresrdkdeflation_title)

    fun mapToInfopopupTiresrdkdeflationText() =
        context.getString(R.string.mycar_leafpage_tirepressure_infopopup_tiresrdkdeflation_text)

    /**
     * TireImportantInfoFactory uses this for electric cars and mapToRecommendedInfoText for every
     * other or unknown fuel type.
     */
    fun mapToRecommendedZevInfoText() =
        context.getString(R.string.mystar_leafpage_tirepressure_zev_recommend_info)

    fun mapToRecommendedInfoText() =
        context.getString(R.string.mycar_leafpage_tirepressure_recommend_info)
}
