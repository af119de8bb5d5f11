/*
 * Creates, fetches and deletes a vehicle's valet protect item through ValetProtectRepo, returning
 * its MBResult unchanged. Each method first checks mHelper.umcr(); when true it returns the
 * matching mHelper call (cvpi, mvpi or rvpi) and never reaches the repository.
 */
package com.ixtatia.mycar.data.remote

import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.extension.convertToValetprotectDistanceUnit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.ValetProtectRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectItem
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class ValetProtectRemoteDataSource(private val mHelper: MHelper) {

    suspend fun createValetProtectItem(valetProtectItem: ValetProtectItem, finOrVin: String): MBResult<ValetProtectItem> {
        if (mHelper.umcr()) {
            return mHelper.cvpi(valetProtectItem)
        }
        return ValetProtectRepo.createValetProtectItem(finOrVin, valetProtectItem)
    }

    suspend fun fetchValetProtectItem(vin: String): MBResult<ValetProtectItem> {
        if (mHelper.umcr()) {
            return mHelper.mvpi()
        }
        // The distance unit is read from UnitProvider at each call and converted to the valet
        // protect unit type, so the current unit setting applies.
        return ValetProtectRepo.fetchValetProtectItem(vin, UnitProvider.distanceUnit.convertToValetprotectDistanceUnit())
    }

    suspend fun deleteValetProtectItem(finOrVin: String) : MBResult<Unit>{
        if (mHelper.umcr()) {
            return mHelper.rvpi()
        }
        return ValetProtectRepo.deleteValetProtectItem(finOrVin)
    }
}
