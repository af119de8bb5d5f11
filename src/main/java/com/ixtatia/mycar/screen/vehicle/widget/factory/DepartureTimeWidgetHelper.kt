/*
 * Turns departure-time data from the vehicle status into the text and icon flag of a widget.
 * isWidgetInvalid gives its verdict from a service ID and the revision's validity.
 * evaluateWidgetContent picks one of two formatting paths by DepartureTimeType and adds the
 * time-inactive icon flag. Both paths fall back to mapper texts for unknown or deactivated times,
 * but they differ on a blank formatted result: the general path shows unknown, while the
 * SINCE_NTG_7 path shows deactivated.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HeadUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.screen.leafpage.zev.DepartureTimeRevision
import com.ixtatia.mycar.screen.leafpage.zev.DepartureTimeType
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.shared.extension.isInvalidOrNotAvailable
import com.ixtatia.mycar.shared.extension.mapToZevDepartureTime
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class DepartureTimeWidgetHelper {

    /**
     * Either condition alone makes the widget invalid: service 731 being activated, or the
     * revision not being valid.
     */
    fun isWidgetInvalid(
        serviceIdChecker: ServiceIdChecker,
        departureTimeRevision: DepartureTimeRevision
    ) = serviceIdChecker.isServiceActivated(731)
            || !departureTimeRevision.isDepartureTimeValid

    fun evaluateWidgetContent(
        vehicleStatus: VehicleStatus,
        viewMapper: WidgetViewMapper,
        departureTimeRevision: DepartureTimeRevision
    ): WidgetContent {
        // Only SINCE_NTG_7 reads the zev and head-unit fields directly, and every other type takes
        // the mapToZevDepartureTime path through the else branch.
        val value = when (departureTimeRevision.departureTimeType) {
            DepartureTimeType.SINCE_NTG_7 -> getZevDepartureTimeSinceNTG7WidgetValue(
                vehicleStatus.zev,
                vehicleStatus.hu,
                viewMapper
            )
            else -> getZevDepartureTimeWidgetValue(vehicleStatus, viewMapper)
        }

        // The icon is shown when no weekly set is available but a weekly profile exists without a valid value
        val weeklyProfile = vehicleStatus.hu.weeklyProfile
        // For example, with weeklySetHU missing and a weeklyProfile that passes the availability
        // check but holds a null value, the icon shows; a non-null value hides it.
        val showTimeInactiveIcon =
            vehicleStatus.hu.weeklySetHU.isInvalidOrNotAvailable() &&
                    !weeklyProfile.isInvalidOrNotAvailable() &&
                    !(weeklyProfile.isValid && weeklyProfile.value != null)

        return WidgetContent(
            value,
            showTimeInactiveIcon
        )
    }

    fun getZevDepartureTimeWidgetValue(
        vehicleStatus: VehicleStatus,
        viewMapper: WidgetViewMapper
    ): String {
        // The branches are tested in order, so a null day and a null time give deactivated before
        // the -1 check is reached.
        val (zevDepartureTimeDay, zevDepartureTime) = vehicleStatus.mapToZevDepartureTime()
        return when {
            zevDepartureTimeDay == null && zevDepartureTime == null -> {
                viewMapper.mapToDeactivatedDepartureTime()
            }
            // A time of -1 gives the unknown text. A null day with a real time, or the reverse,
            // falls through to the formatter.
            zevDepartureTime == -1 -> {
                viewMapper.mapToUnknownDepartureTime()
            }
            else -> {
                // The 12/24-hour setting and the trailing true go straight to the mapper, and a
                // blank result is shown as unknown instead of empty text.
                viewMapper.mapToFormattedDepartureTime(
                    UnitProvider.is24HourFormat(),
                    zevDepartureTime,
                    zevDepartureTimeDay,
                    true
                ).ifBlank {
                    viewMapper.mapToUnknownDepartureTime()
                }
            }
        }
    }

    fun getZevDepartureTimeSinceNTG7WidgetValue(
        zev: Zev,
        hu: HeadUnit,
        viewMapper: WidgetViewMapper
    ): String {
        // Valid next-departure values win, and the plain departure fields are used only when the
        // next ones are invalid. Time and weekday are chosen separately, so they may come from
        // different fields.
        val departureTime = zev.nextDepartureTime.getValueIfValid() ?: zev.departureTime.getValueIfValid()
        val departureTimeWeekday = zev.nextDepartureTimeWeekday.getValueIfValid() ?: zev.departureTimeWeekday.getValueIfValid()

        return when {
            // An invalid weekly profile gives the unknown text even when a valid time exists.
            !hu.weeklyProfile.isValid -> viewMapper.mapToUnknownDepartureTime()
            else -> ifNotNull(departureTimeWeekday, departureTime) { depDay, time ->
                val formatted = viewMapper.mapToWeeklyDepartureTimeWithWeekdayAndTime(
                    depDay,
                    time,
                    UnitProvider.is24HourFormat()
                )
                // Both a blank formatted text and a null from ifNotNull, as when the weekday or
                // the time is missing, end in the deactivated text.
                formatted.ifBlank {
                    viewMapper.mapToDeactivatedDepartureTimeSinceNTG7()
                }
            } ?: viewMapper.mapToDeactivatedDepartureTimeSinceNTG7()
        }
    }
}
