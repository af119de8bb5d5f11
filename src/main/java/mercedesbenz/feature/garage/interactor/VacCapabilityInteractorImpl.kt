package mercedesbenz.feature.garage.interactor

import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.service.shared.getData
import kotlinx.coroutines.flow.first

/** Reads the VAC capability from the vehicle's info; an unknown vehicle or capability cannot receive one. */
class VacCapabilityInteractorImpl(
    private val vehicleInfoInteractor: VehicleInfoInteractor
) : VacCapabilityInteractor {
    override suspend fun canReceiveVac(finOrVin: String): Boolean =
        vehicleInfoInteractor.getVehicle(finOrVin).first().getData()?.canReceiveVAC == true
}
