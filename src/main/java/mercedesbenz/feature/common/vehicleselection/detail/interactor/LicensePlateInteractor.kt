package mercedesbenz.feature.common.vehicleselection.detail.interactor

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult

/**
 * Saves a vehicle's license plate and reports how it went.
 */
interface LicensePlateInteractor {

    suspend fun updateLicensePlate(licensePlate: String, callback: Callback)

    interface Callback {
        fun onUnchanged()
        fun onLoading()
        fun onSuccess()
        fun onError(error: DataResult.Error<out Any?, DataError>?)
    }
}
