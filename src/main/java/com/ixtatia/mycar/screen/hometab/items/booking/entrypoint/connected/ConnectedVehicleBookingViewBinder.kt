/*
 * Binds the connected-vehicle booking entry item to a vertical list of booking lines by feeding
 * the item's viewState flow into one adapter. A tap on any row sends the online appointment
 * booking navigation command and then tracks the entry point under the connected-vehicle title.
 * The adapter and the latest collector job belong to the binder instance, so every bind reuses the
 * same adapter and cancels the previous collection before starting a new one.
 */
package com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.connected

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.databinding.ItemHomeBookingEntryPointBinding
import com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.common.BookingLineAdapter
import com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.common.BookingViewMapper
import com.ixtatia.mycar.screen.hometab.items.booking.entrypoint.tracking.BookingEntryPointTracker
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConnectedVehicleBookingViewBinder(
    private val commandQueue: SingleLiveEvent<Command>,
    private val bookingViewMapper: BookingViewMapper,
    private val tracker: BookingEntryPointTracker
) : DynamicViewBinder<ConnectedVehicleBookingItem>() {

    /**
     * Created on the first bind and kept for the binder's lifetime, so later binds attach this
     * same adapter with whatever list it last received.
     */
    private val statusLineAdapter by lazy {
        BookingLineAdapter {
            // Navigation is sent before tracking, and the tracked label comes from the mapper at
            // click time rather than from the tapped row.
            commandQueue.send(Command.Navigation.LeafPage.OnlineAppointmentBooking())
            tracker.trackEntryPoint(bookingViewMapper.getConnectedVehicleBookingItemTitle())
        }
    }

    /**
     * Holds only the most recent collector and stays null until the first bind.
     */
    private var viewStateJob: Job? = null

    override fun bindView(view: View, item: ConnectedVehicleBookingItem, owner: LifecycleOwner) {
        val bookingEntryPointBinding = getOrCreateViewBinding(view) { ItemHomeBookingEntryPointBinding.bind(it) }
        // A fresh layout manager is assigned on every bind, replacing any earlier one on this
        // recycler.
        bookingEntryPointBinding.statusLineItemsRecycler.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        bookingEntryPointBinding.statusLineItemsRecycler.adapter = statusLineAdapter
        // Each bind replaces the previous bind's collector; it runs until the next bind or until the owner's lifecycle scope is cancelled.
        // Every emitted list replaces the adapter contents.
        viewStateJob?.cancel()
        viewStateJob = owner.lifecycleScope.launch {
            item.viewState.collect { items ->
                statusLineAdapter.submitList(items)
            }
        }
    }
}
