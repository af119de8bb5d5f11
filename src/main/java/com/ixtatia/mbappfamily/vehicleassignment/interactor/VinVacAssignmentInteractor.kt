package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.ConnectivityInfo
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection

/** Assigns a vehicle by its VIN and confirms it with the vehicle's VAC code; callbacks run on the main thread. */
interface VinVacAssignmentInteractor {

    /** True while a request runs. */
    val loading: Boolean

    fun assignVehicleByVin(finOrVin: String, callback: VinAssignmentCallback)

    fun confirmAssignmentByVac(finOrVin: String, vac: String, callback: VacAssignmentCallback)

    /** One outcome, then onFinish. */
    interface VinAssignmentCallback {
        fun onVinAssignmentFinished(connectivityInfo: ConnectivityInfo)
        fun onVinNotFound()
        fun onAlreadyAssigned()
        fun onVinAssignmentFailed(error: ResponseError<out RequestError>)
        fun onFinish()
    }

    /** One outcome, then onFinish. */
    interface VacAssignmentCallback {
        fun onVacAssignmentFinished()
        fun onVacPreconditionsError(vehicleDetection: VehicleDetection)
        fun onVacAssignmentFailed(error: ResponseError<out RequestError>)
        fun onFinish()
    }
}
