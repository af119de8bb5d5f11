package com.ixtatia.mycar.carstatus.domain.vehicleinfo

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor

/**
 * Hands out the car kit's interactors at the time of asking, so that callers get the current
 * ones after the SDK made them anew.
 */
class MyStarCarKitManager {

    fun getVehicleInfoInteractor(): VehicleInfoInteractor = MBCarKit.vehicleInfoInteractor()
}
