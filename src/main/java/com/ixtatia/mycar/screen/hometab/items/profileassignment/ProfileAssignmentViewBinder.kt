/*
 * Binds the profile assignment card's view and makes its connect button send a navigation command
 * to the profile assignment wizard.
 */
package com.ixtatia.mycar.screen.hometab.items.profileassignment

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemHomeProfileAssignmentAlertBinding
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner

class ProfileAssignmentViewBinder(
    private val commandQueue: SingleLiveEvent<Command>
) : DynamicViewBinder<ProfileAssignmentItem>() {

    override fun bindView(view: View, item: ProfileAssignmentItem, owner: LifecycleOwner) {
        // Reuses a binding already held for this view and builds one from the view only when none
        // exists.
        val binding = getOrCreateViewBinding<ItemHomeProfileAssignmentAlertBinding>(view) {
            ItemHomeProfileAssignmentAlertBinding.bind(it)
        }

        binding.btnConnectProfile.setOnClickListenerWithLifecycleOwner(owner) {
            // The item, which is a PawActionListener, travels with the command.
            commandQueue.send(
                Command.Navigation.LeafPage.ProfileAssignmentWizard(item)
            )
        }
    }
}
