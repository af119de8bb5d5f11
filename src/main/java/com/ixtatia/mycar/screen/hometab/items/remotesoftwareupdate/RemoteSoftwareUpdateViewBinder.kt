/*
 * Binds the home remote-software-update card. Each bind reuses or creates the view binding, then
 * observes the item's card state for the owner's lifecycle. On every non-null state it fills the
 * name and description and installs a click listener that sends a navigation command into the
 * shared command queue.
 */
package com.ixtatia.mycar.screen.hometab.items.remotesoftwareupdate

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.ixtatia.mycar.databinding.ItemHomeRemoteSoftwareUpdateBinding
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

class RemoteSoftwareUpdateViewBinder(private val commandQueue: SingleLiveEvent<Command>) :
    DynamicViewBinder<RemoteSoftwareUpdateItem>() {

    override fun bindView(view: View, item: RemoteSoftwareUpdateItem, owner: LifecycleOwner) {
        val viewBinding =
            getOrCreateViewBinding(view, ItemHomeRemoteSoftwareUpdateBinding::bind)

        // Null states are skipped, so the card keeps whatever it last showed until a non-null
        // state arrives.
        item.softwareUpdateCardViewState.observeFilterNotNull(owner) {
            updateState(viewBinding, it, owner)
        }
    }

    private fun updateState(
        viewBinding: ItemHomeRemoteSoftwareUpdateBinding,
        state: RemoteSoftwareUpdateCardViewState,
        owner: LifecycleOwner
    ) {
        viewBinding.apply {
            txtSoftwareUpdateName.text = state.softwareName
            txtSoftwareUpdateDescription.text = state.softwareDescription
            btnSoftwareUpdateMore.setOnClickListenerWithLifecycleOwner(owner) {
                commandQueue.send(Command.Navigation.LeafPage.RemoteSoftwareUpdate(false))
            }
        }
    }
}
