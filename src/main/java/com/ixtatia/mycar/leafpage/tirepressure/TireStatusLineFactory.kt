/*
 * Turns a TirePressureStatus into the page's status line. The line has a title chosen per overall
 * status, a last-updated subtitle, the status's warning flag and an optional info-popup action.
 * All text comes from viewMapper. Both when blocks over OverallTireStatus are used as expressions,
 * so adding an enum value will not compile until each block has a branch for it.
 */
package com.ixtatia.mycar.leafpage.tirepressure

import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.data.OverallTireStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.data.TirePressureStatus
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

class TireStatusLineFactory(
        private val viewMapper: TirePressureViewMapper
) {

    /**
     * Each helper reads tirePressureStatus on its own; the calls do not depend on each other's
     * results.
     */
    fun create(tirePressureStatus: TirePressureStatus): StatusLineConfig {
        return StatusLineConfig(
            textPrimary = getStatusLineTitle(tirePressureStatus),
            textSecondary = getStatusLineSubtitle(tirePressureStatus),
            isWarning = tirePressureStatus.isWarning,
            action = getStatusLineAction(tirePressureStatus)
        )
    }

    /**
     * This maps each overall status to exactly one title, including the non-error cases
     * LAST_MEASURED_VALUES and UNKNOWN.
     */
    private fun getStatusLineTitle(tirePressureStatus: TirePressureStatus): String {
        return when (tirePressureStatus.overallTireStatus) {
            OverallTireStatus.NO_PRESSURE_LOSS ->
                viewMapper.mapToStatusLineTitleNoWarning()
            OverallTireStatus.SENSORS_ONE_TO_THREE_MISSING ->
                viewMapper.mapToStatusLineTitleSensorsOneToThreeMissing()
            OverallTireStatus.SENSORS_ALL_MISSING ->
                viewMapper.mapToStatusLineTitleSensorsAllMissing()
            OverallTireStatus.SENSORS_SYSTEM_ERROR ->
                viewMapper.mapToStatusLineTitleSystemError()
            OverallTireStatus.SENSORS_AUTOLOCATE_ERROR ->
                viewMapper.mapToStatusLineTitleAutolocateError()
            OverallTireStatus.TIRESRDK_SOFT_WARNING ->
                viewMapper.mapToStatusLineTitleSoftWarning()
            OverallTireStatus.TIRESRDK_LOW_PRESSURE ->
                viewMapper.mapToStatusLineTitleLowPressure()
            OverallTireStatus.TIRESRDK_DEFLATION ->
                viewMapper.mapToStatusLineTitleDeflation()
            OverallTireStatus.LAST_MEASURED_VALUES ->
                viewMapper.mapToLastMeasuredValues()
            OverallTireStatus.UNKNOWN ->
                viewMapper.mapToStatusLineTitleUnknown()
        }
    }

    /**
     * A timestamp of exactly 0 is treated as no measurement and gives the mapper's empty string.
     */
    private fun getStatusLineSubtitle(tirePressureStatus: TirePressureStatus): String {
        return if (tirePressureStatus.updateTimeStamp == 0L) {
            viewMapper.mapToEmptyString()
        } else {
            // A null timestamp is not equal to 0L, so it reaches this branch and passes a null
            // lastMeasurementTime to the mapper.
            val updateTimeStamp = tirePressureStatus.updateTimeStamp
            // Integer division by 1000 drops the last three digits. For example, 90500 becomes 90.
            viewMapper.mapToStatusLineLastUpdatedSubtitle(
                lastMeasurementTime = updateTimeStamp?.div(1000)
            )
        }
    }

    /**
     * This gives an Info action only for statuses that have popup strings, and null otherwise, so
     * there is no tappable info on the status line.
     */
    private fun getStatusLineAction(tirePressureStatus: TirePressureStatus)
            : StatusLineConfig.Action? {
        val infoPopupStrings = getInfoPopupStrings(tirePressureStatus.overallTireStatus)
        return if (infoPopupStrings != null) {
            // The pair's first value is used as the popup title and the second as its body text.
            StatusLineConfig.Action.Info(infoPopupStrings.first, infoPopupStrings.second)
        } else {
            null
        }
    }

    /**
     * Seven error or warning statuses each map to a title and text pair. NO_PRESSURE_LOSS,
     * LAST_MEASURED_VALUES and UNKNOWN return null, which removes the action.
     */
    private fun getInfoPopupStrings(
        overallTireStatus: OverallTireStatus
    ): Pair<String, String>? {
        return when (overallTireStatus) {
            OverallTireStatus.NO_PRESSURE_LOSS -> {
                null
            }
            OverallTireStatus.SENSORS_ONE_TO_THREE_MISSING -> {
                Pair(first = viewMapper.mapToInfopopupSensorsonetothreemissingTitle(), second = viewMapper.mapToInfopopupSensorsonetothreemissingText())
            }
            OverallTireStatus.SENSORS_ALL_MISSING -> {
                Pair(first = viewMapper.mapToInfopopupSensorsallmissingTitle(), second = viewMapper.mapToInfopopupSensorsallmissingText())
            }
            OverallTireStatus.SENSORS_SYSTEM_ERROR -> {
                Pair(first = viewMapper.mapToInfopopupSensorssystemerrorTitle(), second = viewMapper.mapToInfopopupSensorssystemerrorText())
            }
            OverallTireStatus.SENSORS_AUTOLOCATE_ERROR -> {
                Pair(first = viewMapper.mapToInfopopupSensorsautolocateerrorTitle(), second = viewMapper.mapToInfopopupSensorsautolocateerrorText())
            }
            OverallTireStatus.TIRESRDK_SOFT_WARNING -> {
                Pair(first = viewMapper.mapToInfopopupTiresrdksoftwarningTitle(), second = viewMapper.mapToInfopopupTiresrdksoftwarningText())
            }
            OverallTireStatus.TIRESRDK_LOW_PRESSURE -> {
                Pair(first = viewMapper.mapToInfopopupTiresrdklowpressureTitle(), second = viewMapper.mapToInfopopupTiresrdklowpressureText())
            }
            OverallTireStatus.TIRESRDK_DEFLATION -> {
                Pair(first = viewMapper.mapToInfopopupTiresrdkdeflationTitle(), second = viewMapper.mapToInfopopupTiresrdkdeflationText())
            }
            OverallTireStatus.LAST_MEASURED_VALUES -> {
                null
            }
            OverallTireStatus.UNKNOWN -> {
                null
            }
        }
    }
}
