/*
 * Supplies the warnings dialog with the repository's warnings list and forwards row navigation
 * commands to the command queue.
 */
package com.ixtatia.mycar.screen.leafpage.warnings

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.data.StatusRepository
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider

class WarningsViewModel(
    myCarProvider: MyCarProvider,
    statusRepository: StatusRepository,
    val warningIconColorHandler: WarningIconColorHandler
) : BaseDialogViewModel(myCarProvider) {

    /**
     * This override returns null for every status.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null

    /**
     * The repository's LiveData instance is exposed directly, not a copy, so the dialog observes
     * the repository's own object.
     */
    val warnings: MutableLiveData<List<StatusLineItem>> = statusRepository.allWarningsList

    fun openLeafPageForWarning(lp: Command.Navigation.LeafPage) {
        commandQueue.send(lp)
    }
}
