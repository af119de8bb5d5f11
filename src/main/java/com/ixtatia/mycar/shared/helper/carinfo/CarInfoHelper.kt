package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.speed.SpeedAlertRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.speed.SpeedFenceRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.speed.model.convert
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.UserRepository
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class CarInfoHelper(val mHelper: MHelper) {

    /**
     * When isUsedMockedVehicleStatus() is true, SpeedFenceRepo is never called and the result
     * comes from mHelper instead.
     */
    suspend fun loadSpeedFences(finOrVin: String?) = if (mHelper.isUsedMockedVehicleStatus()) {
        mHelper.mgspf()
    } else {
        SpeedFenceRepo.fetchSpeedFences(finOrVin = finOrVin.orEmpty())
    }

    suspend fun loadSpeedFenceViolations(finOrVin: String?) = if (mHelper.isUsedMockedVehicleStatus()) {
        mHelper.msfv()
    } else {
        SpeedFenceRepo.fetchSpeedFenceViolations(finOrVin.orEmpty())
    }

    /**
     * In mocked mode only the first fence is passed on, or null when the list is null or empty.
     */
    suspend fun createSpeedFences(finOrVin: String?, speedFences: List<SpeedFence>?) =
        if (mHelper.isUsedMockedVehicleStatus()) {
            mHelper.musf(speedFences?.firstOrNull())
        } else {
            SpeedFenceRepo.createSpeedFences(finOrVin.orEmpty(), speedFences.orEmpty())
        }

    suspend fun updateSpeedFences(finOrVin: String?, speedFences: List<SpeedFence>?) =
        if (mHelper.isUsedMockedVehicleStatus()) {
            mHelper.musf(speedFences?.firstOrNull())
        } else {
            SpeedFenceRepo.updateSpeedFences(finOrVin.orEmpty(), speedFences.orEmpty())
        }

    /**
     * Violation deletes have no mocked branch and always reach the repository.
     */
    suspend fun deleteSpeedFenceViolation(finOrVin: String?, ids: List<Int>?) =
        SpeedFenceRepo.deleteSpeedFenceViolations(finOrVin.orEmpty(), ids.orEmpty())

    suspend fun deleteAllSpeedFenceViolations(finOrVin: String?) =
        SpeedFenceRepo.deleteSpeedFenceViolations(finOrVin.orEmpty(), listOf())

    suspend fun loadSpeedAlertViolations(finOrVin: String?) =
        if (mHelper.isUsedMockedVehicleStatus()) {
            mHelper.msav()
        } else {
            // Violations are requested in the speed unit UnitProvider holds at call time.
            SpeedAlertRepo.fetchViolations(finOrVin = finOrVin.orEmpty(), UnitProvider.speedUnit.convert())
        }

    suspend fun deleteSpeedAlertViolation(finOrVin: String?, violationId: String?) =
        SpeedAlertRepo.deleteViolation(finOrVin = finOrVin.orEmpty(), violationId = violationId.orEmpty())

    suspend fun deleteAllSpeedAlertViolations(finOrVin: String?) =
        SpeedAlertRepo.deleteViolations(finOrVin = finOrVin.orEmpty())

    /**
     * Unlike the other methods, the branch here depends on umcr() rather than
     * isUsedMockedVehicleStatus().
     */
    suspend fun askForPermanentAccess(finOrVin: String?): MBResult<Unit> =
            if (mHelper.umcr()) {
                mHelper.mrpa()
            } else {
                UserRepository.requestAccessAsPermanentUser(finOrVin = finOrVin.orEmpty())
            }

    suspend fun updateUser(firstName: String, lastName: String,
                                   birthday: String): Boolean {
        // An Error becomes false, so callers cannot tell a failed request from a Success carrying
        // false.
        return when (val result = UserRepository.updateUserAwait(firstName, lastName, birthday)) {
            is MBResult.Success -> result.data
            is MBResult.Error -> false
        }
    }
}
