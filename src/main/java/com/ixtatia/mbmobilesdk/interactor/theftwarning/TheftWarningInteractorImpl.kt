/*
 * Resets the theft warning for one vehicle by passing its FIN or VIN to the theft warning
 * repository, and returns the outcome as a result whose error type is PinDataError.
 */
package com.ixtatia.mbmobilesdk.interactor.theftwarning

import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.theftwarning.TheftWarningRepository
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.PinDataError
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.toPinDataResult
import javax.inject.Inject

internal class TheftWarningInteractorImpl @Inject constructor(
    private val theftWarningRepository: TheftWarningRepository
) : TheftWarningInteractor {

    override suspend fun resetTheftWarning(finOrVin: String): DataResult<Unit, PinDataError> {
        return theftWarningRepository.resetTheftWarningAwait(finOrVin).toPinDataResult()
    }

}
