package mercedesbenz.feature.garage.interactor

import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult

/** Sets the license plate of a vehicle and reports the steps of the update through a [Callback]. */
interface LicensePlateInteractor {

    suspend fun updateLicensePlate(finOrVin: String?, licensePlate: String?, callback: Callback)

    /** The steps of one update: it started, it was stored, or it failed with the backend's error. */
    interface Callback {
        fun onLoading()

        fun onSuccess()

        fun onError(error: DataResult.Error<out Any?, DataError>?)
    }
}
