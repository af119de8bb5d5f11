/*
 * Contract for loading a vehicle password string, wrapped in MBResult, by FIN or VIN.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey.domain

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

interface LoadVehiclePasswordInteractor {
    suspend fun loadVehiclePassword(finOrVin: String): MBResult<String>
}
