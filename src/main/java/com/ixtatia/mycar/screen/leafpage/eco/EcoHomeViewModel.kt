/*
 * View model for the eco home dialog that reports no blocking state and logs the eco score of each
 * status it is given, after the base class has handled that status.
 */
package com.ixtatia.mycar.screen.leafpage.eco

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class EcoHomeViewModel(
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    override fun checkBlockingState(status: VehicleStatus): BlockingState? {
        return null
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // The base handling runs first, so logging only follows it.
        super.onVehicleStatusUpdate(status)

        MyStarLogger.d(status.ecoScore.toString())
    }

}
