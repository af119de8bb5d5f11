/*
 * Wraps the SDK speed-fence repository for one vehicle given by finOrVin, converting wrapper
 * models to SDK models on the way in and back on the way out. Each public suspend method runs its
 * work through BaseRepo's doInBackground. Fetch and delete delegate to private request functions,
 * while create and update convert fences inline with mapSpeedFence. Every awaited AsyncResult
 * becomes MBResult.Success or the result of getError.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.speed

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFenceViolation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFenceViolationType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SyncStatus
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFence as MBSpeedFence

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
			// The whole list is converted before the single SDK call, so the SDK receives every
			// fence in the given order, even when the list is empty.
			val modelFences = speedFences.map { it.mapSpeedFence() }
			val result = repo.createSpeedFencesAwait(finOrVin, modelFences)
			// Unlike the delete requests, success forwards the SDK's own value, which the declared
			// return type fixes as Unit.
			when (result) {
				is AsyncResult.Success -> MBResult.Success(result.value)
				is AsyncResult.Error -> getError(result.error)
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
			// Same conversion as create; only the SDK method called differs.
			val modelFences = speedFences.map { it.mapSpeedFence() }
			val result = repo.updateSpeedFencesAwait(finOrVin, modelFences)
			when (result) {
				is AsyncResult.Success -> MBResult.Success(result.value)
				is AsyncResult.Error -> getError(result.error)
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
		// ids defaults to an empty list, which is passed to the SDK unchanged, so what an empty
		// list means is left to the SDK.
		return doInBackground {
			deleteSpeedFenceViolationsRequest(finOrVin, ids)
		}
	}

	/**
	 * Each SDK fence goes through toWrapperModel, which yields a null violationType when no
	 * wrapper entry shares the SDK type's name. It yields a null syncStatus when SyncStatus.map
	 * has no key for the SDK name, so unmatched values become null instead of throwing.
	 */
	private suspend fun fetchSpeedFencesRequest(finOrVin: String): MBResult<List<SpeedFence>> =
		when (val result = speedFenceRepo().fetchSpeedFencesAwait(finOrVin)) {
			is AsyncResult.Success -> MBResult.Success(result.value.map { it.toWrapperModel() })
			is AsyncResult.Error -> getError(result.error)
		}

	/**
	 * Each wrapper violation is built field by field. Missing coordinates or a missing speed fence
	 * stay null, and a present fence reuses toWrapperModel with its by-name enum matching.
	 */
	private suspend fun fetchSpeedFenceViolationsRequest(finOrVin: String): MBResult<List<SpeedFenceViolation>> =
		when (val result = speedFenceRepo().fetchSpeedFenceViolationsAwait(finOrVin)) {
			is AsyncResult.Success -> MBResult.Success(result.value.map { violation ->
				SpeedFenceViolation(
					violationId = violation.violationId,
					time = violation.time,
					coordinates = violation.coordinates?.let { GeoCoordinates(it.latitude, it.longitude) },
					speedFence = violation.speedFence?.toWrapperModel(),
				)
			})
			is AsyncResult.Error -> getError(result.error)
		}

	/**
	 * Success carries no payload here, so callers only learn whether the delete went through.
	 */
	private suspend fun deleteSpeedFenceViolationsRequest(finOrVin: String, ids: List<Int>): MBResult<Unit> =
		when (val result = speedFenceRepo().deleteSpeedFenceViolationsAwait(finOrVin, ids)) {
			is AsyncResult.Success -> MBResult.Success(Unit)
			is AsyncResult.Error -> getError(result.error)
		}

	/** The SDK's speed fence in the wrapper model, enum values matched by name. */
	private fun MBSpeedFence.toWrapperModel() = SpeedFence(
		geoFenceId = geoFenceId,
		name = name,
		isActive = isActive,
		endTime = endTime,
		threshold = threshold,
		violationDelay = violationDelay,
		violationType = violationType?.let { type -> SpeedFenceViolationType.entries.firstOrNull { it.name == type.name } },
		timestamp = timestamp,
		speedFenceId = speedFenceId,
		syncStatus = syncStatus?.let { SyncStatus.map[it.name] },
		operation = operation,
	)
}
