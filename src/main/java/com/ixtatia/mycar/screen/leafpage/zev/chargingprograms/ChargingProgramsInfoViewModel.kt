/*
 * Holds the ChargingProgramsInfo the dialog renders and works out the vehicle's charging-program
 * capabilities from the helper, the capability provider and the command capability manager;
 * myCarProvider goes only to the base class.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargingProgramsInfo
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

class ChargingProgramsInfoViewModel(
    myCarProvider: MyCarProvider,
    mHelper: MHelper,
    vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    commandCapabilityManager: CommandCapabilityManager,
    val chargingProgramsInfo: ChargingProgramsInfo
) : BaseDialogViewModel(myCarProvider) {

    override val ignoreBlockingStateStatusLine: Boolean = true

    /**
     * Evaluated once when the view model is created, so later capability changes show only if it
     * is reassigned.
     */
    var chargingProgramsCapabilities: ChargingProgramsCapabilities =
        ChargingProgramsCapabilities.create(
            mHelper,
            vehicleCapabilitiesProvider,
            commandCapabilityManager
        )
}
