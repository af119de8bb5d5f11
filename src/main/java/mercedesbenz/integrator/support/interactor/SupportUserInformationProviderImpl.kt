/*
 * Adapts the mobile SDK's vehicle, login and vehicle-selection data to the support kit's
 * UserInformationProvider. Vehicle and user loading run as coroutines in ioScope. Vehicle results
 * and errors are handed to the callback on mainDispatcher. User data is passed on from the
 * collecting coroutine itself. Login state and the selected vehicle id are read synchronously on
 * the caller's thread.
 */
package mercedesbenz.integrator.support.interactor

import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles
import com.ixtatia.mbsupportkit.model.SupportUser
import com.ixtatia.mbsupportkit.model.SupportVehicle
import com.ixtatia.mbsupportkit.provider.SupportDataProviderCallback
import com.ixtatia.mbsupportkit.provider.UserInformationProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull

/**
 * The default ioScope uses a SupervisorJob, so one failed coroutine launched here does not cancel
 * the others.
 */
class SupportUserInformationProviderImpl(
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
    private val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : UserInformationProvider {

    override fun fetchVehicles(callback: SupportDataProviderCallback<List<SupportVehicle>>) {
        ioScope.launch {
            // The callback is notified once per emitted result, so it can fire repeatedly for as
            // long as the flow keeps emitting.
            vehicleInfoInteractor.getVehicles().collectLatest { result: DataResult<Vehicles, DataError> ->
                result.onSuccess { vehicles ->
                    launch(mainDispatcher) {
                        // The qualified this is needed because inside launch a plain this refers
                        // to the coroutine scope.
                        callback.notifyVehicles(this@SupportUserInformationProviderImpl, vehicles)
                    }
                }.onFailure {
                    // No error details reach the callback; every failure is reported the same way.
                    launch(mainDispatcher) {
                        callback.notifyError()
                    }
                }
            }
        }
    }

    override fun isLoggedIn(): Boolean {
        return MBIngressKit.isLoggedIn()
    }

    override fun loadUser(callback: SupportDataProviderCallback<SupportUser>) {
        // runBlocking does not wait for the collection, because the job belongs to ioScope rather
        // than the blocking scope, so loadUser returns once it is launched.
        runBlocking {
            ioScope.launch {
                // Only successful results carrying data are passed on
                MBIngressKit.userFlow()
                    .mapNotNull { it.data }
                    .collect { user -> callback.notifyUser(user) }
            }
        }
    }

    override fun selectedFinOrVin(): String? {
        // Reads the current value at call time without subscribing to later changes.
        return vehicleSelectionInteractor.getSelectedVehicleId().value
    }

    /**
     * A vehicle whose model is null gets model "", and a null license plate becomes "" too;
     * finOrVin and fleetId are copied unchanged.
     */
    internal fun convertVehicles(vehicles: Vehicles): List<SupportVehicle> = vehicles.allVehicles().map {
        SupportVehicle(
            finOrVin = it.finOrVin,
            model = it.model ?: "",
            licensePlate = it.licensePlate ?: "",
            fleetId = it.fleetId,
        )
    }
}
