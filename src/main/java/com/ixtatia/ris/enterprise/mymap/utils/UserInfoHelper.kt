package com.ixtatia.ris.enterprise.mymap.utils

import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager

/** Refreshes whether the signed-in user is the selected vehicle's master user. */
interface UserInfoHelper {
    suspend fun updateMasterUserStatus()
}

/** Fetches the user's vehicles again: each one's owner flag says whether the user is its master user. */
class VehicleListUserInfoHelper(private val vehicleInfoManager: VehicleInfoManager) : UserInfoHelper {
    override suspend fun updateMasterUserStatus() {
        vehicleInfoManager.fetchVehicles()
    }
}
