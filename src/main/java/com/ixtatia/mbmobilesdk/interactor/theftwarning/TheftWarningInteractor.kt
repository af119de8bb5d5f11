/*
 * Declares one suspend call that resets a vehicle's theft warning and reports failures as
 * PinDataError.
 */
package com.ixtatia.mbmobilesdk.interactor.theftwarning

import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.PinDataError

interface TheftWarningInteractor {
    suspend fun resetTheftWarning(finOrVin: String): DataResult<Unit, PinDataError>
}
