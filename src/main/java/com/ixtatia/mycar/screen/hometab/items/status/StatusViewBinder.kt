/*
 * Binds the home vehicle status card. It puts a line adapter, built lazily, into the card's
 * recycler and observes the item's mileage text and status lines with the given lifecycle owner. A
 * tapped line becomes a navigation command on the shared command queue, and the sunroof service
 * check is made at the moment of the tap.
 */
package com.ixtatia.mycar.screen.hometab.items.status

import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.databinding.ItemHomeVehicleStatusBinding
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineAdapter
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

/**
 * Binds the vehicle status card: the mileage text and the status lines, each of which opens its leaf page (the
 * sunroof line the sunroof page only with the sunroof service, as the warnings page does).
 */
class StatusViewBinder(
    private val commandQueue: SingleLiveEvent<Command>,
    private val serviceIdChecker: ServiceIdChecker
) : DynamicViewBinder<StatusItem>() {

    /**
     * One adapter per binder, created on the first bind and reused on every later bind, so every
     * tap goes through this binder's queue and checker.
     */
    private val statusLineAdapter: StatusLineAdapter by lazy {
        // The sunroof activation is asked on each tap rather than stored, so a change in the
        // activated services counts from the next tap on.
        StatusLineAdapter { line ->
            commandQueue.send(line.getLeafPageNavigationCommand(serviceIdChecker.isServiceActivated(SUNROOF_SERVICE_ID)))
        }
    }

    override fun bindView(view: View, item: StatusItem, owner: LifecycleOwner) {
        val viewBinding = getOrCreateViewBinding(view) { ItemHomeVehicleStatusBinding.bind(it) }
        viewBinding.statusLineItemsRecycler.apply {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            adapter = statusLineAdapter
        }
        // LiveData hands an observer its current value when it is registered, so the text appears
        // as soon as the owner is at least started.
        item.mileageText.observe(owner) { viewBinding.vehicleStatusText.text = it }
        item.homeStatusList.observe(owner) { lines ->
            statusLineAdapter.submitList(lines)
            // A null or empty list hides both the recycler and the divider; the list is submitted
            // first, so the adapter holds the empty content too.
            viewBinding.statusLineItemsRecycler.isGone = lines.isNullOrEmpty()
            viewBinding.divider.isGone = lines.isNullOrEmpty()
        }
    }

    private companion object {
        const val SUNROOF_SERVICE_ID = 574
    }
}
