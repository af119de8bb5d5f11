package com.ixtatia.mm.bluetooth

import com.ixtatia.companion.api.authentication.AuthenticationListener
import com.ixtatia.companion.api.ignition.IgnitionListener
import com.ixtatia.companion.api.navigation.NavigationStateUpdateListener
import com.ixtatia.companion.api.navigation.model.CarLocationResponse
import com.ixtatia.companion.api.navigation.model.Coordinates
import com.ixtatia.companion.api.vehicledata.VehicleDataListener

/**
 * What the classic Bluetooth link to the head unit offers beyond sending destinations: its pairing, ignition,
 * vehicle data and navigation events, and the car's position and navigation destination on request.
 */
interface VehicleBluetoothService {
    fun setAuthenticationListener(authenticationListener: AuthenticationListener?)

    fun setIgnitionListener(ignitionListener: IgnitionListener?)

    fun setVehicleDataListener(vehicleDataListener: VehicleDataListener?)

    fun setNavigationStateListener(navigationStateUpdateListener: NavigationStateUpdateListener?)

    fun requestVehicleCurrentLocation(result: (CarLocationResponse) -> Unit)

    fun requestCurrentNavigationDestination(result: (Coordinates, String) -> Unit)
}
