/*
 * Declares the click events that parking detail items forward to their host, which covers payment,
 * access-and-pay, booking and reservation settings, the more-info view and terms links.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.view.View

import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.BookingItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem

interface ParkingCallback {
    fun onAccessPaySettingsClicked()
    fun onParkingPaymentClicked(paymentItem: ParkingPaymentItem)
    fun onMoreInfoClicked(view: View)
    fun onTermsClicked(link: String)
    fun onBookingClicked(parkingPoint: ParkingPoint, bookingItem: BookingItem)
    fun onPaymentSettingsClicked()
    fun onReservationSettingsClicked()
}
