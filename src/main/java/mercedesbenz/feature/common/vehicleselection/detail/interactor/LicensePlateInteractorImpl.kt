/*
 * Keeps the last known license plate of one vehicle and forwards a new plate to the vehicle info
 * interactor only when it differs. Progress goes to the callback: either unchanged, or loading
 * followed by success or error. The stored plate changes only on success, so a failed value can be
 * submitted again.
 */
package mercedesbenz.feature.common.vehicleselection.detail.interactor

import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.logic.UserLocaleProvider

class LicensePlateInteractorImpl(
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    vehicle: VehicleInfo,
    private val userLocaleProvider: UserLocaleProvider,
) : LicensePlateInteractor {

    private val finOrVin: String = vehicle.finOrVin

    /**
     * A null plate is stored as empty, so submitting "" for a vehicle without a plate reports
     * unchanged.
     */
    private var licensePlate: String = vehicle.licensePlate.orEmpty()

    override suspend fun updateLicensePlate(licensePlate: String, callback: LicensePlateInteractor.Callback) {
        // The comparison is exact, so a difference only in case or spaces still triggers an
        // update.
        if (licensePlate == this.licensePlate) {
            callback.onUnchanged()
            return
        }

        callback.onLoading()
        // The user's locale country code is sent along with the FIN/VIN and the new plate.
        vehicleInfoInteractor.updateLicensePlate(userLocaleProvider.userLocale().countryCode, finOrVin, licensePlate)
            .onSuccess {
                this.licensePlate = licensePlate
                callback.onSuccess()
            }.onFailure {
                callback.onError(this)
            }
    }
}
