/*
 * Converts server date and time strings to Date values and Dates to display text, and supplies
 * localized labels for picture directions, all through the given context.
 */
package com.ixtatia.mycar.screen.leafpage.damagepicturesgallery

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

import java.util.Date

class DamagePicturesGalleryViewMapper(private val context: Context) {

    fun parseTimeFromServer(date: String, time: String): Date? {
        // Date and time are joined with one space before parsing. The result is null when the
        // combined text does not parse.
        return TimeUtils.Format.parseDateAndTimeOrNull(context, "$date $time")
    }

    fun formatDateAndTime(date: Date): String {
        // The 24-hour setting is read on every call, so a change applies to the next formatted
        // value.
        return TimeUtils.Format.dateAndTime(
            context, UnitProvider.is24HourFormat(), date.time, true
        )
    }

    fun directionRight() =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_direction_right)

    fun directionLeft() =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_direction_left)

    fun directionRear() =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_direction_rear)

    fun directionFront() =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_direction_front)

    fun directionArcam() =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_direction_arcam)

}
