/*
 * Connects the car kit, the vehicle service and the socket to the vehicle screens.
 * observeVehicleChanges stores a single callback, registers for foreground events and connects the
 * socket, and the observer overrides at the end attach four observers that pass tank, energy, door
 * and vehicle-update events to that callback. Garages are built either from vehicles fetched with
 * a token or from local ones, and the first vehicle flagged as selected is marked. A background
 * event records the selected vehicle so that the next foreground event can report a silent change,
 * and dispose undoes the observe step.
 */
package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbappfamily.app.foreground.ForegroundListener
import com.ixtatia.mbappfamily.app.foreground.ForegroundObservable
import com.ixtatia.mbappfamily.implementation.BaseSocketInteractor
import com.ixtatia.mbappfamily.utils.extensions.garageVehiclesFromVehicleInfo
import com.ixtatia.mbappfamily.utils.extensions.loadGarageVehicleByVin
import com.ixtatia.mbappfamily.utils.extensions.loadLocalGarageVehicles
import com.ixtatia.mbappfamily.utils.extensions.suspendCoroutineForTask
import com.ixtatia.mbappfamily.utils.extensions.tokenOrNull
import com.ixtatia.mbappfamily.utils.extensions.NoTokenResponseError
import com.ixtatia.mbappfamily.vehicleselection.Garage
import com.ixtatia.mbappfamily.vehicleselection.GarageVehicle
import com.ixtatia.mbappfamily.vehicleselection.isSelectableVehicle
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.VehicleService
import com.ixtatia.mbcarkit.business.model.vehicle.Doors
import com.ixtatia.mbcarkit.business.model.vehicle.Tank
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleUpdate
import com.ixtatia.mbcarkit.socket.observable.VehicleObserver
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.rest.error.RequestError
import com.ixtatia.mbnetworkkit.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.socket.message.Observables
import com.ixtatia.mbnetworkkit.token.TokenProvider

class VehicleInteractorImpl(
    carKit: MBCarKit,
    tokenProvider: TokenProvider,
    private val foregroundObservable: ForegroundObservable,
    private val vehicleService: VehicleService
) : BaseSocketInteractor(carKit, tokenProvider), VehicleInteractor, ForegroundListener {

    /**
     * These are fields so that the same instances given to observe are later given to dispose in
     * onDisposeObservers.
     */
    private val tankObserver = VehicleObserver.Tank { onTankChanged(it) }
    private val energyObserver = VehicleObserver.VehicleData { onEnergyLevelChanged(it) }
    private val lockedObserver = VehicleObserver.Doors { onLockedStateChanged(it) }
    private val vehicleUpdateObserver = VehicleObserver.VehicleUpdate { onVehicleUpdate() }

    /**
     * Only one callback is kept, so calling observeVehicleChanges again replaces it. It is null
     * after dispose, and the safe calls below then drop any events that arrive.
     */
    private var vehicleDataCallback: VehicleInteractor.VehicleDataCallback? = null
    /**
     * Null until the first background event, and compared with the current selection on
     * foreground.
     */
    private var currentVehicleVin: String? = null

    override fun observeVehicleChanges(callback: VehicleInteractor.VehicleDataCallback) {
        vehicleDataCallback = callback
        foregroundObservable.registerForegroundListener(this)
        connectToSocket()
    }

    /**
     * Returns NoTokenResponseError when no token is available and passes a fetch error through
     * unchanged. Otherwise it converts the vehicle infos and builds the Garage.
     */
    override suspend fun loadGarageVehicles(): AsyncResult<Garage, ResponseError<out RequestError>> {
        val token = tokenProvider.tokenOrNull() ?: return AsyncResult.Error(NoTokenResponseError())
        val vehiclesResult = suspendCoroutineForTask(vehicleService.fetchVehicles(token)) { it }
        val vehicles = when (vehiclesResult) {
            is AsyncResult.Success -> vehiclesResult.value
            is AsyncResult.Error -> return AsyncResult.Error(vehiclesResult.error)
        }

        return AsyncResult.Success(getGarage(carKit.garageVehiclesFromVehicleInfo(vehicles)))
    }

    override suspend fun getGarage(): Garage {
        // Builds the garage the same way as the remote path, but from locally stored vehicles and
        // without a token.
        return carKit.loadLocalGarageVehicles().let { getGarage(it) }
    }

    override fun loadVehicleByVin(finOrVin: String): VehicleInfo? {
        return carKit.loadVehicleByVin(finOrVin)
    }

    override suspend fun loadGarageVehicleByVin(finOrVin: String?): GarageVehicle? {
        return carKit.loadGarageVehicleByVin(finOrVin)
    }

    override fun selectedFinOrVin(): String? {
        return carKit.selectedFinOrVin()
    }

    override fun selectVehicle(finOrVin: String) {
        carKit.selectVehicle(finOrVin)
    }

    override fun selectVehicleFromGarage(garage: Garage): Garage.SelectedVehicle? {
        // Vehicles that are not selectable are skipped. For [A not selectable, B, C], index 1 is
        // found and B is selected in the car kit.
        val firstSelectableIndex = garage.vehicles.indexOfFirst { it.isSelectableVehicle() }

        if (firstSelectableIndex >= 0) {
            val firstSelectableVehicle = garage.vehicles[firstSelectableIndex]
            selectVehicle(firstSelectableVehicle.finOrVin)
            // The returned vehicle is a copy flagged as selected, and this method does not change
            // the list in the garage passed in. When no vehicle is selectable, nothing is selected
            // and null is returned.
            return Garage.SelectedVehicle(firstSelectableIndex, firstSelectableVehicle.copy(selected = true))
        }

        return null
    }

    /**
     * Reverses observeVehicleChanges, so foreground events stop notifying and no callback is left.
     */
    override fun dispose() {
        foregroundObservable.unregisterForegroundListener(this)
        vehicleDataCallback = null
        disposeFromSocket()
    }

    /**
     * If foreground comes before any background event, currentVehicleVin is null, so any selected
     * vehicle counts as a change. When both values are null, nothing is reported.
     */
    override fun onAppWentToForeground() {
        if (currentVehicleVin != selectedFinOrVin()) {
            vehicleDataCallback?.onSelectedVehicleChangedSilently()
        }
    }

    override fun onAppWentToBackground() {
        currentVehicleVin = selectedFinOrVin()
    }

    private fun getGarage(vehicles: List<GarageVehicle>): Garage {
        // indexOfFirst gives -1 when no vehicle has selected set, which produces a Garage with no
        // selected vehicle. If several vehicles are flagged, the first one wins.
        val selectedVehicleIndex = vehicles.indexOfFirst { it.selected }

        return Garage(
            vehicles,
            if (selectedVehicleIndex != -1) Garage.SelectedVehicle(selectedVehicleIndex, vehicles[selectedVehicleIndex]) else null
        )
    }

    private fun onTankChanged(tank: Tank) {
        vehicleDataCallback?.onTankChanged(tank)
    }

    private fun onEnergyLevelChanged(data: VehicleData) {
        vehicleDataCallback?.onEnergyLevelChanged(data)
    }

    private fun onLockedStateChanged(doors: Doors) {
        vehicleDataCallback?.onLockedStateChanged(doors)
    }

    private fun onVehicleUpdate() {
        vehicleDataCallback?.onVehiclesUpdated()
    }

    /**
     * Each observed type is paired with its observer field. This list must match
     * onDisposeObservers so that no observer stays registered.
     */
    override fun onRegisterObservers(observables: Observables) {
        observables.observe(Tank::class.java, tankObserver)
        observables.observe(VehicleData::class.java, energyObserver)
        observables.observe(Doors::class.java, lockedObserver)
        observables.observe(VehicleUpdate::class.java, vehicleUpdateObserver)
    }

    override fun onDisposeObservers(observables: Observables) {
        observables.dispose(Tank::class.java, tankObserver)
        observables.dispose(VehicleData::class.java, energyObserver)
        observables.dispose(Doors::class.java, lockedObserver)
        observables.dispose(VehicleUpdate::class.java, vehicleUpdateObserver)
    }

}
