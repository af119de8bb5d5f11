package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * Row of an off-street parking that can be booked: the booking button (enabled once the user is onboarded for
 * reservations) and the link to the reservation settings. bookingPrerequisiteInProgress shows progress while the
 * booking's prerequisites are checked.
 */
class BookingItem(
    val enabled: Boolean,
    private val bookingClicked: (BookingItem) -> Unit,
    private val settingsClicked: () -> Unit
) : MultipleRecyclerItem() {

    override val layoutRes = R.layout.item_parking_booking
    override val modelId = BR.item

    val bookingPrerequisiteInProgress = NonNullableLiveData(false)

    fun onBookingClicked() {
        bookingClicked(this)
    }

    fun onSettingsClicked() {
        settingsClicked()
    }
}
