/*
 * Turns booking values into display texts, reading strings and colors from the given Context and
 * delegating time formatting and time-zone calculations to TimeUtils. Most methods are a single
 * resource lookup or a single format call. getTermsAndConditionText builds a SpannableString in
 * which the provider name is both clickable and blue. The class keeps no state apart from the
 * Context.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.booking

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingClickableSpan
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.time.ZonedDateTime
import java.util.Date

/**
 * View helper class providing the texts shown on the parking booking page.
 */
class BookingViewMapper(
    private val context: Context
) {

    /**
     * Only minutes and isMinutesNotAvailable vary between calls; the other boolean arguments are
     * the same for every duration shown on this page.
     */
    fun getParkingDuration(minutes: Int, isMinutesNotAvailable: Boolean): String {
        return TimeUtils.Format.narrowedTimeString(
            context.resources,
            minutes,
            false,
            true,
            isMinutesNotAvailable,
            false,
            false
        )
    }

    fun getArrivalErrorMessage(): String {
        return context.getString(R.string.mystar_map_search_categories_parking_booking_arrival_time_error)
    }

    fun getDepartureErrorMessage(): String {
        return context.getString(R.string.mystar_map_search_categories_parking_booking_departure_time_error)
    }

    /**
     * days is inserted as text into the placeholder of the localized message.
     */
    fun getReservationExceed30DaysErrorMessage(days: String): String {
        return String.format(
            context.getString(R.string.mystar_parking_booking_maximum_departure_time_exceed_error_message),
            days
        )
    }

    /**
     * The spans cover the first occurrence of provider in the formatted text. For example, with
     * the text "Terms of Park" and the provider "Park", tcStartIndex is 9 and both spans cover the
     * characters 9 to 13.
     */
    fun getTermsAndConditionText(
        provider: String,
        onClick: () -> Unit
    ): SpannableString {
        val continueString = context.getString(
            R.string.mystar_map_search_categories_parking_booking_terms_condiition
        )
        val completeTouString = String.format(continueString, provider)
        val tcStartIndex = completeTouString.indexOf(provider)

        val spannableString = SpannableString(completeTouString)
        val clickableSpan = ParkingClickableSpan {
            onClick()
        }

        // Both spans share one range, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge outside the link.
        spannableString.setSpan(
            clickableSpan,
            tcStartIndex,
            tcStartIndex + provider.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(context.getColor(R.color.blue)),
            tcStartIndex,
            tcStartIndex + provider.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * The duration string, for example one built by getParkingDuration, fills the placeholder of
     * the cancellation text.
     */
    fun getCancellationText(duration: String): String {
        return String.format(
            context.getString(R.string.mystar_map_search_categories_parking_booking_hour_minute_cancellable_text),
            duration
        )
    }

    fun getHourSuffix(): String {
        return context.getString(R.string.mycar_common_plural_hours)
    }

    fun getMinuteSuffix(): String {
        return context.getString(R.string.mycar_common_plural_minutes)
    }

    fun getNonCancellationText(): String {
        return context.getString(R.string.mystar_map_search_categories_parking_booking_not_cancellable)
    }

    fun getPlaceHolderValue(): String {
        return context.getString(R.string.placeholder_value)
    }

    /**
     * DateUtils.isToday compares the date against the current day in the device's default time
     * zone.
     */
    fun isToday(date: Date): Boolean {
        return DateUtils.isToday(date.time)
    }

    /**
     * parkingTime is in epoch milliseconds; the clock style follows UnitProvider.is24HourFormat.
     */
    fun getDateTime(parkingTime: Long): String {
        return TimeUtils.Format.dateAndTime(
            context,
            UnitProvider.is24HourFormat(),
            parkingTime,
            true
        )
    }

    /**
     * The current time is computed for zoneId rather than for the device's own zone.
     */
    fun getZoneCurrentDateTime(zoneId: String): Date {
        return TimeUtils.Calculate.getZoneCurrentDateTime(context, zoneId)
    }

    fun getZoneDateTime(zoneId: String, date: Date): ZonedDateTime {
        return TimeUtils.Calculate.getZoneDateTime(zoneId, date)
    }
}
