/*
 * Fills a stolen-vehicle-help home item from a StolenVehicleStatus, setting the image, title, text
 * and button label from its resource ids. It also wires the button to push a navigation command
 * into the shared command queue given at construction.
 */
package com.ixtatia.mycar.screen.hometab.items.stolenvehiclehelp

import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemHomeStolenVehicleHelpBinding
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.mycar.shared.extension.setTextResource

class StolenVehicleHelpBindHelper(private val commandQueue: SingleLiveEvent<Command>) {

    fun setViewState(status: StolenVehicleStatus, viewBinding: ItemHomeStolenVehicleHelpBinding, owner: LifecycleOwner) {
        viewBinding.image.setImageResource(status.image)
        viewBinding.txtTitle.setTextResource(status.title)
        viewBinding.txtContent.setTextResource(status.text)
        viewBinding.btnStartAssistance.setTextResource(status.buttonText)
        // Registers the listener through the lifecycle owner, and each tap sends a
        // StolenVehicleHelp navigation command with false.
        viewBinding.btnStartAssistance.setOnClickListenerWithLifecycleOwner(owner) {
            commandQueue.send(Command.Navigation.LeafPage.StolenVehicleHelp(false))
        }
    }
}
