package mercedesbenz.feature.garage.interactor

import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import java.util.Locale

/**
 * A class to implement actual interaction to add (set) the license plate for a vehicle.
 * [LicensePlateInteractor] interface defines the contract.
 * @param vehicleInfoInteractor interactor instance to talk to repository/API to add (set)
 * vehicle's license plate.
 * */
class LicensePlateInteractorImpl(
    private val vehicleInfoInteractor: VehicleInfoInteractor
) : LicensePlateInteractor {
    /**
     * Add a license plate to a vehicle.
     *
     * @param finOrVin - Vehicle ID (Vin or Fin) for which License plate needs to be added.
     * @param licensePlate - License plate which needs to be added
     * @param callback - Interface to report the result of the license plate addition to an vehicle
     * */
    override suspend fun updateLicensePlate(
        finOrVin: String?,
        licensePlate: String?,
        callback: LicensePlateInteractor.Callback
    ) {
        // Loading is reported before the user lookup, so the caller sees it while the user is
        // still being fetched.
        callback.onLoading()

        val userDataInteractor = MBIngressKit.userDataInteractor()
        val userResource = userDataInteractor.getUser()
        val user = userResource.value.getData()
        // Without a user country code, the device locale's region is used. For example, a device
        // set to de-DE gives "DE".
        var country = user?.countryCode
        if (country == null) {
            country = Locale.getDefault().country
        }
        // The outcome is reported only through the callback; this method returns nothing to the
        // caller.
        vehicleInfoInteractor.updateLicensePlate(country!!, finOrVin.orEmpty(), licensePlate.orEmpty()).onSuccess {
            callback.onSuccess()
        }.onFailure {
            callback.onError(this)
        }
    }
}
