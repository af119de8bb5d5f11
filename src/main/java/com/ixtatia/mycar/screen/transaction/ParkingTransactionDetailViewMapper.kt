/*
 * Turns raw parking-transaction values into display text and a map marker, using the injected
 * Context for resources and strings. The two formatters supply time and date text, and the
 * constructor fixes all three collaborators. Each method reads only those fields and its
 * arguments, so the methods can be called in any order.
 */
package com.ixtatia.mycar.screen.transaction

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.LayoutMapMarker
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter
import com.ixtatia.ris.enterprise.shared.utils.time.MyStarDurationFormatter
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class ParkingTransactionDetailViewMapper @JvmOverloads constructor(
    private val context: Context,
    private val formatTimeUtils: FormatTimeUtils,
    private val durationFormatter: DurationFormatter = MyStarDurationFormatter()
) {

    fun getDurationText(duration: Int): String {
        // The duration is handed over unchanged, so its unit is whatever durationFormatter
        // expects; the resources let it pick localized text.
        return durationFormatter.narrowedTimeString(
            context.resources, duration, true
        )
    }

    fun getParkingSpotMarker(coordinate: GeoCoordinate): LayoutMapMarker {
        // Pins the marker_parking_transaction layout at the coordinate's latitude and longitude;
        // the context goes along with the layout id.
        return LayoutMapMarker(
            coordinate.latitude, coordinate.longitude,
            R.layout.marker_parking_transaction, context
        )
    }

    fun getFormattedCurrencyString(currencySymbol: String, parkingPrice: Double): String {
        // A new NumberFormat on each call keeps this mutable, non-thread-safe object out of shared
        // state. The default locale decides separators and where the symbol goes.
        val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        // Currency.getInstance takes an ISO 4217 code such as "EUR" and throws
        // IllegalArgumentException for anything else. With Locale.US, "EUR" and 12.5 give
        // "€12.50".
        numberFormat.currency = Currency.getInstance(currencySymbol)
        return numberFormat.format(parkingPrice)
    }

    /**
     * The time string fills the placeholder in the title resource.
     */
    fun getCancellationTitle(time: String): String {
        return context.getString(
            R.string.mystar_menu_transaction_parking_detail_cancel_title,
            time
        )
    }

    fun getCancelledTransactionNotice(): String {
        return context.getString(R.string.mystar_parking_transaction_details_page_transaction_cancelled_info_text)
    }

    fun getActiveTransactionNotice(): String {
        return context.getString(R.string.mystar_parking_transaction_details_page_transaction_active_info_text)
    }

    fun getPaymentInfoUnavailableNotice(): String {
        return context.getString(R.string.mystar_parking_transaction_details_page_payment_not_available_info_text)
    }

    fun getCancellationGeneralError(): String {
        return context
            .getString(R.string.mystar_menu_transaction_parking_detail_cancel_reservation_general_error_message)
    }

    fun getCancellationNotPossibleError(): String {
        return context
            .getString(R.string.mystar_menu_transaction_parking_detail_cancel_reservation_not_possible_error_message)
    }

    fun getCancellationTimeElapsedError(): String {
        return context
            .getString(R.string.mystar_menu_transaction_parking_detail_cancel_reservation_not_possible_any_more_error_message)
    }

    fun getDateTime(parkingTime: Long): String {
        // The 12- or 24-hour choice is read on every call, so a change to that setting shows on
        // the next call.
        return formatTimeUtils.dateAndTime(
            context, UnitProvider.is24HourFormat(),
            parkingTime, true
        )
    }

    fun getDate(parkingTime: Long): String {
        return formatTimeUtils.date(parkingTime, true)
    }
}
