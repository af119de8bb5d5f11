package com.ixtatia.ris.enterprise.shared.sdkwrapper.speed

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFenceViolation

internal object SpeedFenceRepo: BaseRepo {

	/*
	 * Fetch speed fences
	 */

	suspend fun fetchSpeedFences(finOrVin: String)
	: MBResult<List<SpeedFence>> {
		return doInBackground {
			fetchSpeedFencesRequest(finOrVin)
		}
	}

	/*
	 * Create speed fences
	 */

	suspend fun createSpeedFences(finOrVin: String, speedFences: List<SpeedFence>)
	: MBResult<Unit> {
		return doInBackground {
			val repo = speedFenceRepo()
			// Each wrapper SpeedFence is mapped to its SDK model first; the whole list then goes
			// in one call, even when empty.
			val modelFences = speedFences.map { it.mapSpeedFence() }
			val result = repo.createSpeedFencesAwait(finOrVin, modelFences)
			// Success wraps the SDK value in MBResult.Success; errors pass through getError, so
			// callers only ever see MBResult.
			when (result) {
				is AsyncResult.Success -> MBResult.Success(result.value)
				is AsyncResult.Error -> result.error.getError()
			}
		}
	}

	/*
	 * Update speed fences
	 */

	suspend fun updateSpeedFences(finOrVin: String, speedFences: List<SpeedFence>)
	: MBResult<Unit> {
		return doInBackground {
			val repo = speedFenceRepo()
			// Same flow as create, but through updateSpeedFencesAwait.
			val modelFences = speedFences.map { it.mapSpeedFence() }
			val result = repo.updateSpeedFencesAwait(finOrVin, modelFences)
			when (result) {
				is AsyncResult.Success -> MBResult.Success(result.value)
				is AsyncResult.Error -> result.error.getError()
			}
		}
	}

	/*
	 * Fetch speed fence violations
	 */

	suspend fun fetchSpeedFenceViolations(finOrVin: String)
	: MBResult<List<SpeedFenceViolation>> {
		return doInBackground {
			fetchSpeedFenceViolationsRequest(finOrVin)
		}
	}

	/*
	 * Delete speed fence violations
	 */

	suspend fun deleteSpeedFenceViolations(finOrVin: String, ids: List<Int> = emptyList())
	: MBResult<Unit> {
		return doInBackground {
			// When the caller omits ids, an empty list is passed on to the request.
			deleteSpeedFenceViolationsRequest(finOrVin, ids)
		}
	}
}
