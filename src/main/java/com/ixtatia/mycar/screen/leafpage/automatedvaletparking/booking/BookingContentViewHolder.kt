/*
 * Binds one automated valet parking booking row: it fills arrival and departure times, spot name,
 * address and status chips from an AVPTransactions, then manages the selection highlight and a
 * send-to-car button. The selected row is shared with the adapter through its selectedPos field.
 * The holder's own isItemInSelectedState records whether this row currently shows the highlight.
 * An observer on the repository's send-to-car event toggles the button, and each bind replaces it.
 * Tapping a valid booking toggles its highlight, reports the new state through onClick and asks
 * the adapter to redraw the previously selected row.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarWaypoint
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.ris.enterprise.mymap.domain.avp.AVPBookingType
import com.ixtatia.ris.enterprise.mymap.domain.avp.AVPTransactions
import com.ixtatia.ris.enterprise.mymap.domain.avp.AvpBookingStatus
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

import kotlinx.android.synthetic.main.item_avp_booking.view.*

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BookingContentViewHolder(
    view: View,
    private val parkingPaymentHelper: ParkingPaymentHelper,
    private val avpBookingHelper: AVPBookingHelper,
    val onClick: (AVPTransactions, Boolean) -> Unit,
    val adapter: AVPBookingAdapter
) : BaseBookingViewHolder(view), KoinComponent {

    /**
     * Resolved lazily through Koin on first use.
     */
    private val sendToCarRepository: SendToCarRepository by inject()

    /**
     * True while this row shows the border and radio. highlightItemSelection sets it,
     * clearViewScrollReference clears it, and it is the Boolean passed to onClick.
     */
    private var isItemInSelectedState = false

    /**
     * Kept so the next bind can remove this observer before adding a new one. Without it, a
     * recycled holder would pile up observers that all write to the same button.
     */
    private var sendToCarObserver: Observer<Boolean>? = null

    companion object {
        private const val EMPTY_STRING = ""
        fun create(
            parent: ViewGroup,
            parkingPaymentHelper: ParkingPaymentHelper,
            avpBookingHelper: AVPBookingHelper,
            onClick: (AVPTransactions, Boolean) -> Unit,
            avpBookingAdapter: AVPBookingAdapter
        ): BookingContentViewHolder {
            // attachToRoot is false so the list can attach the inflated row itself.
            return BookingContentViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_avp_booking, parent, false
                ), parkingPaymentHelper, avpBookingHelper, onClick, avpBookingAdapter
            )
        }
    }

    override fun bind(item: AVPBookingItem) {
        (item as? AVPBookingItem.BookingContentItem)?.let {
            val item = it.avpTransactions
            itemView.tv_arrival_time.text = parkingPaymentHelper.getArrivalTime(item.startTime)
            itemView.tv_departure_time.text = parkingPaymentHelper.getDepartureTime(item.endTime)

            // Reset to GONE first because a recycled view keeps the visibility from its previous
            // item. It is shown again only when a name exists.
            itemView.tv_parking_spot_name.visibility = View.GONE
            item.parkingSpaceName?.let {
                itemView.tv_parking_spot_name.visibility = View.VISIBLE
                itemView.tv_parking_spot_name.text = it
            }
            itemView.tv_parking_spot_address.text = item.address?.getFormatted(false)

            itemView.tv_avp_transaction_past.visibility =
                if (item.avpBookingType == AVPBookingType.PAST)
                    View.VISIBLE else View.GONE

            // Initial state only: the observer below can still hide the button when send-to-car is
            // disabled.
            itemView.btn_send_parking_spot_to_car.visibility = if (item.avpBookingType != AVPBookingType.PAST)
                View.VISIBLE else View.GONE

            // Handles aborted and checked out chips
            itemView.group_avp_booking_aborted.visibility =
                if (item.bookingStatus == AvpBookingStatus.FAILED) View.VISIBLE else View.GONE
            itemView.tv_avp_transaction_checkout.visibility =
                if (item.bookingStatus == AvpBookingStatus.CHECKED_OUT)
                    View.VISIBLE else View.GONE

            // Detaches the observer left by this holder's previous bind.
            sendToCarObserver?.let { sendToCarRepository.send2CarEnableEvent.removeObserver(it) }
            val observer = Observer<Boolean> { isSendToCarEnabled ->
                itemView.btn_send_parking_spot_to_car.visibility =
                    if (isSendToCarEnabled && item.avpBookingType != AVPBookingType.PAST)
                        View.VISIBLE else View.GONE
            }
            sendToCarObserver = observer
            sendToCarRepository.send2CarEnableEvent.observe(adapter.lifecycleOwner, observer)

            // A pre-selected reservation claims the adapter selection, so the check below
            // highlights this row.
            if (item.isReservationPreSelected) {
                adapter.selectedPos = adapterPosition
            }

            // Example: with selectedPos 3, the row at position 3 is highlighted and the row at 5
            // is cleared. A value of -1 clears every row.
            if (adapter.selectedPos == -1) {
                clearViewScrollReference()
            } else {
                if (adapter.selectedPos == adapterPosition) {
                    highlightItemSelection()
                } else {
                    clearViewScrollReference()
                }
            }
            setSendToCarButtonClick(item)
            setItemViewClickListener(item)
        }
    }

    private fun setItemViewClickListener(item: AVPTransactions) {
        var isSelected = false
        // Only upcoming AVAILABLE bookings are clickable. Every other booking loses its listener
        // and selection decorations.
        if (isValidBooking(item)) {
            itemView.isClickable = true
            // The flag is consumed here, so a later rebind does not report the preselection again.
            // The state passed is true when bind has just highlighted this position.
            if (item.isReservationPreSelected) {
                item.isReservationPreSelected = false
                onClick(item, isItemInSelectedState)
            }
            itemView.setOnClickListener {
                // A tap on a highlighted row deselects it; a tap on any other row highlights it.
                if (isItemInSelectedState) {
                    item.isReservationPreSelected = false
                    clearViewScrollReference()
                    isSelected = false
                } else {
                    highlightItemSelection()
                    isSelected = true
                }
                onClick(item, isItemInSelectedState)
                // Example: with row 2 selected, tapping row 4 asks the adapter to redraw row 2 and
                // sets selectedPos to 4. Tapping row 4 again skips this block, and the line below
                // resets selectedPos to -1.
                if (adapter.selectedPos != adapterPosition) {
                    adapter.notifyItemChanged(adapter.selectedPos)
                    adapter.selectedPos = adapterPosition
                }
                if (!isSelected) adapter.selectedPos = -1
            }
        } else {
            setPastTransactionViews()
        }
    }

    /**
     * Valid means the booking is not PAST and its status is AVAILABLE.
     */
    private fun isValidBooking(item: AVPTransactions): Boolean {
        return (item.avpBookingType != AVPBookingType.PAST &&
                item.bookingStatus == AvpBookingStatus.AVAILABLE)
    }

    private fun setPastTransactionViews() {
        itemView.setOnClickListener(null)
        itemView.isClickable = false
        itemView.fl_avp_booking_item_border.visibility = View.GONE
        itemView.rd_avp_transaction.visibility = View.GONE
    }

    /**
     * Display the highlighted layout and change the status of item selected state
     */
    private fun highlightItemSelection() {
        isItemInSelectedState = true
        itemView.fl_avp_booking_item_border.visibility = View.VISIBLE
        itemView.rd_avp_transaction.visibility = View.VISIBLE
    }

    private fun clearViewScrollReference() {
        isItemInSelectedState = false
        itemView.rd_avp_transaction.visibility = View.GONE
        itemView.fl_avp_booking_item_border.visibility = View.GONE
    }

    /**
     * Nothing is sent when the booking has no parking space name.
     */
    internal fun onSendToCar(avpTransactions: AVPTransactions, navigationPoint: GeoCoordinate) {
        avpTransactions.parkingSpaceName?.let {
            sendToCar(
                sendToCarRepository.createSendToCarWaypoint(
                    it, navigationPoint, avpTransactions.address
                )
            )
        }
    }

    private fun sendToCar(waypoint: SendToCarWaypoint) {
        sendToCarRepository.openSendToCarShareSheet(waypoint)
    }

    /**
     * The listener is attached only for non-PAST bookings, matching the button's visibility rule
     * in bind.
     */
    private fun setSendToCarButtonClick(currentItem: AVPTransactions) {
        if (currentItem.avpBookingType != AVPBookingType.PAST) {
            val navigationPoint = currentItem.coordinate
            itemView.btn_send_parking_spot_to_car.setOnClickListener {
                onSendToCar(currentItem, navigationPoint)
            }
        }
    }
}
