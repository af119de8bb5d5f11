/*
 * Binds the remote-controls card: it builds a grid RecyclerView whose adapter carries the click
 * listener, then observes the item's `viewState` to submit the controls and resize the grid. The
 * Customize text tracks an event and sends a navigation command into the queue the item forwards.
 */
package com.ixtatia.mycar.screen.hometab.items.remotecontrols

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.databinding.ItemHomeRemoteControlsBinding
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking.RemoteControlsEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.RemoteControlsItemAdapter
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import kotlin.math.max

class RemoteControlsViewBinder(
    private val commandQueue: SingleLiveEvent<Command>,
    private val clickListener: IRecyclerItemClickListener
) : DynamicViewBinder<RemoteControlsItem>() {

    override fun bindView(view: View, item: RemoteControlsItem, owner: LifecycleOwner) {
        val binding = getOrCreateViewBinding(view) {
            ItemHomeRemoteControlsBinding.bind(it)
        }
        // Runs on every bind and replaces the layout manager and adapter with new ones; the
        // observer below then fills them.
        binding.setupRecyclerView(view)
        item.viewState.observe(owner, {
                (binding.remoteControlsRecycler.adapter as? RemoteControlsItemAdapter)
                    ?.submitList(it.controls.toList())
                (binding.remoteControlsRecycler.layoutManager as? GridLayoutManager)
                    ?.apply {
                        // The span count equals the number of controls, with a minimum of 1: three
                        // controls give 3 spans, and zero give 1, so with default span sizes every
                        // control fits in one row.
                        val spanCount = max(it.controls.size, SPAN_COUNT_MIN)
                        this.spanCount = spanCount
                    }

            // The Customize text only becomes visible once a state has been observed.
            binding.showCustomizableTextView()
        })
        binding.tvCustomize.setOnClickListenerWithLifecycleOwner(owner) {
            RemoteControlsEvent.RemoteControlsCustomizeEvent.trackEvent()
            commandQueue.send(Command.Navigation.LeafPage.RemoteControls(false))
        }
    }

    private fun ItemHomeRemoteControlsBinding.showCustomizableTextView() {
        tvCustomize.visibility = View.VISIBLE
    }

    private fun ItemHomeRemoteControlsBinding.setupRecyclerView(view: View) {
        with(remoteControlsRecycler) {
            // Without an item animator, no change animations run when a new list is submitted.
            itemAnimator = null
            layoutManager = GridLayoutManager(
                view.context,
                SPAN_COUNT_DEFAULT,
                RecyclerView.VERTICAL,
                false
            )
            adapter = RemoteControlsItemAdapter(clickListener)
        }
    }

    companion object {
        /**
         * Used only until the first observed state sets the span count.
         */
        private const val SPAN_COUNT_DEFAULT = 4
        private const val SPAN_COUNT_MIN = 1
    }
}
