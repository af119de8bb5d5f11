/*
 * Updates a vehicle's licence plate through VehicleInfoManager, using the country code from the
 * user's locale settings, and reduces the MBResult to a Boolean.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class LicencePlateHelper(private val vehicleInfoManager: VehicleInfoManager) {

    suspend fun updateLicensePlate(finOrVin: String, licensePlate: String): Boolean {
        MyStarLogger.d("Update license plate to $licensePlate")
        val countryCode = AppFamilyRepo.userLocaleSettings().countryCode

        val result = vehicleInfoManager.updateLicensePlate(countryCode, finOrVin, licensePlate)
        // The error details are dropped, so callers only see false; the when must cover every
        // MBResult case because it is used as a value.
        return when (result) {
            is MBResult.Error -> false
            is MBResult.Success -> true
        }
    }
}
