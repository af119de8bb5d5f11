/*
 * Binds the no-connectivity service status card in a dynamic RecyclerView list; the card hosts a
 * nested vertical list whose rows come from the item's viewState flow. On each bind the binder
 * attaches its single lazily created adapter and the divider decoration. It then restarts the flow
 * collection in the owner's lifecycle scope, so that each emission is submitted to the adapter.
 * Row clicks report tracking through NonConnectivityTracker and push the row's navigation command
 * into the shared command queue.
 */
package com.ixtatia.mycar.screen.hometab.items.servicestatus

import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemHomeNoConnectivityVehicleServiceStatusBinding
import com.ixtatia.mycar.screen.hometab.items.servicestatus.lines.ServiceStatusLineAdapter
import com.ixtatia.mycar.screen.hometab.items.servicestatus.lines.ServiceStatusLineItem
import com.ixtatia.mycar.screen.hometab.items.servicestatus.tracking.NonConnectivityTracker
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.ris.enterprise.shared.utils.safeLet
import com.google.android.material.divider.MaterialDividerItemDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ServiceStatusViewBinder(
    private val commandQueue: SingleLiveEvent<Command>,
    private val tracker: NonConnectivityTracker
) : DynamicViewBinder<NoConnectivityServiceStatusItem>() {
    /**
     * The adapter is created once per binder and reattached on every bind, so rows keep the same
     * click callback across rebinds.
     */
    private val statusLineAdapter: ServiceStatusLineAdapter by lazy {
        ServiceStatusLineAdapter(serviceLineClickedCallback())
    }

    private var viewStateJob: Job? = null

    override fun bindView(
        view: View,
        item: NoConnectivityServiceStatusItem,
        owner: LifecycleOwner
    ) {
        // getOrCreateViewBinding is given a factory that binds the generated card binding to this
        // view.
        val viewBinding = getOrCreateViewBinding(view) {
            ItemHomeNoConnectivityVehicleServiceStatusBinding.bind(it)
        }
        viewBinding.statusLineItemsRecycler.apply {
            layoutManager = LinearLayoutManager(
                view.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = statusLineAdapter
        }
        addLineDecorator(viewBinding)
        // Collection runs in the owner's lifecycle scope, so it ends when that owner is destroyed.
        // Each bindView call cancels the previous collector and launches a new one.
        viewStateJob?.cancel()
        viewStateJob = owner.lifecycleScope.launch {
            item.viewState.collect { services ->
                updateServiceStatusList(services, viewBinding)
            }
        }
    }

    // region private methods
    internal fun updateServiceStatusList(
        services: List<ServiceStatusLineItem>,
        viewBinding: ItemHomeNoConnectivityVehicleServiceStatusBinding
    ) {
        statusLineAdapter.submitList(services)
        // An empty list hides the nested recycler entirely, and a later non-empty emission shows
        // it again.
        viewBinding.statusLineItemsRecycler.isGone = services.isEmpty()
    }

    /**
     * The navigation command is sent on every click, outside the safeLet block, so it does not
     * depend on linkName or status being present for tracking.
     */
    private fun serviceLineClickedCallback(): (ServiceStatusLineItem) -> Unit = {
        val lineType = it.lineType
        safeLet(lineType.linkName, it.status) { name, status ->
            tracker.trackServiceClicked(name, status)
        }
        commandQueue.send(lineType.leafPageNavigationCommand)
    }

    private fun addLineDecorator(viewBinding: ItemHomeNoConnectivityVehicleServiceStatusBinding) {
        // Bind can run many times for the same view, so the divider is added only while no
        // decoration exists; otherwise each rebind would stack another divider.
        if (viewBinding.statusLineItemsRecycler.itemDecorationCount == 0) {
            MaterialDividerItemDecoration(
                viewBinding.statusLineItemsRecycler.context,
                LinearLayoutManager.VERTICAL
            ).apply {
                // There is no divider after the final row, and the divider has start and end
                // insets of mb_unit_x4.
                isLastItemDecorated = false
                setDividerColorResource(viewBinding.root.context, R.color.divider)
                setDividerInsetStartResource(viewBinding.root.context, R.dimen.mb_unit_x4)
                setDividerInsetEndResource(viewBinding.root.context, R.dimen.mb_unit_x4)
            }.let { itemDecoration ->
                viewBinding.statusLineItemsRecycler.addItemDecoration(itemDecoration)
            }
        }
    }
    // endregion
}
