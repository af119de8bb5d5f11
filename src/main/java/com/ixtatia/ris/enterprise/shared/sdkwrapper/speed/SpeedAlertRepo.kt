/*
 * Wraps the SDK speed-alert repository for one vehicle given by finOrVin. Each public suspend
 * method hands a private request function to BaseRepo's doInBackground. Each request awaits the
 * SDK call, turning AsyncResult.Success into MBResult.Success and AsyncResult.Error into whatever
 * getError returns.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.speed

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.speed.model.mapToSdk
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.speed.model.SpeedAlertSpeedUnit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.speed.model.SpeedAlertViolation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.speed.model.mapToSpeedAlertViolation
internal object SpeedAlertRepo: BaseRepo {

	/*
	 * Delete violations
	 */

	suspend fun deleteViolations(finOrVin: String): MBResult<Unit> {
		return doInBackground {
			deleteViolationsRequest(finOrVin)
		}
	}

	/*
	 * Delete violation
	 */

	suspend fun deleteViolation(finOrVin: String, violationId: String): MBResult<Unit> {
		return doInBackground {
			deleteViolationRequest(finOrVin, violationId)
		}
	}

	/*
	 * Fetch violations
	 */

	suspend fun fetchViolations(finOrVin: String, unit: SpeedAlertSpeedUnit)
	: MBResult<List<SpeedAlertViolation>> {
		return doInBackground {
			fetchViolationsRequest(finOrVin, unit)
		}
	}

	/**
	 * Deletes ignore any success payload from the SDK and always report Unit.
	 */
	private suspend fun deleteViolationsRequest(finOrVin: String): MBResult<Unit> =
		when (val result = speedAlertRepo().deleteViolationsAwait(finOrVin)) {
			is AsyncResult.Success -> MBResult.Success(Unit)
			is AsyncResult.Error -> getError(result.error)
		}

	/**
	 * Targets only the violation named by violationId, while deleteViolationsRequest passes just
	 * the vehicle id.
	 */
	private suspend fun deleteViolationRequest(finOrVin: String, violationId: String): MBResult<Unit> =
		when (val result = speedAlertRepo().deleteViolationAwait(finOrVin, violationId)) {
			is AsyncResult.Success -> MBResult.Success(Unit)
			is AsyncResult.Error -> getError(result.error)
		}

	/**
	 * The wrapper unit is converted with mapToSdk before the call. Each returned SDK violation is
	 * mapped with mapToSpeedAlertViolation, keeping list order, so an empty response gives an
	 * empty list.
	 */
	private suspend fun fetchViolationsRequest(finOrVin: String, unit: SpeedAlertSpeedUnit): MBResult<List<SpeedAlertViolation>> =
		when (val result = speedAlertRepo().fetchViolationsAwait(finOrVin, unit.mapToSdk())) {
			is AsyncResult.Success -> MBResult.Success(result.value.map { it.mapToSpeedAlertViolation() })
			is AsyncResult.Error -> getError(result.error)
		}
}
