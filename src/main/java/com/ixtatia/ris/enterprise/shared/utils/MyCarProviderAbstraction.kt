package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandObserver
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo

interface MyCarProviderAbstraction {

    val currentVehicleStatus: VehicleStatus?

    val selectedCar: VehicleInfo?

    val selectedFinOrVin: String?

    fun registerForCarCommandObserver(carCommandObserver: CarCommandObserver)

    fun unregisterForCarCommandObserver(carCommandObserver: CarCommandObserver)

    fun processVehicleApiCommand(vehicleApiCarCommandRequests: VehicleApiCarCommandRequests)

    fun isVehicleOfClass(identifier: String): Boolean
}
