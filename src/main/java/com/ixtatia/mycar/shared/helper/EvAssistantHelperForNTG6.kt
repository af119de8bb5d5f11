/*
 * Loads EV-assistant state for the departure-time screen over Retrofit and writes the results into
 * a DepartureTimeViewState LiveData and its header item. getEvAssistantStatus loads the
 * precondition flag into EvAssistantStatusParams, while checkHasSetDepartureTime decides whether
 * the lea indicator shows and asks the backend about a changed departure time. Both requests
 * obtain headers through getHeaders first, and every outcome ends in a handler that mutates and
 * posts the view state. The two mutable fields are state shared by all callers of this object.
 */
package com.ixtatia.mycar.shared.helper

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.common.RetrofitClientService
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeEvAssistantData
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeSetByLeaData
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewState
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.EvAssistantStatusParams
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.header.HeaderItem
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.mapToZevDepartureTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object EvAssistantHelperForNTG6{

	// has the user set up the ev assistant departure time
	var hasSetDepartureTime = false
	/**
	 * Departure time last sent to the lookup, -1 before any; an unchanged time triggers no new
	 * request.
	 */
	var lastDepartureTime = -1

	/**
	 * Copies the backend's preconditionEnabled into the caller's params and into the params inside
	 * the current view state; if the LiveData has no value yet, only the caller's params change
	 * and nothing is posted.
	 */
	fun handleEvAssistantGetSuccess(
		data: DepartureTimeEvAssistantData,
		viewState: MutableLiveData<DepartureTimeViewState>,
		evAssistantStatusParams: EvAssistantStatusParams
	){
		evAssistantStatusParams.isActived = data.data.preconditionEnabled
		evAssistantStatusParams.isDisabled = false
		evAssistantStatusParams.isLoading = false
		viewState.value?.let {
			it.evAssistantStatusParams.isActived = data.data.preconditionEnabled
			it.evAssistantStatusParams.isLoading = false
			it.evAssistantStatusParams.isDisabled = false
			viewState.postValue(it)
		}
	}

	/**
	 * Reached on HTTP errors, empty bodies, network failures and header failures alike.
	 */
	fun handleEvAssistantError(
		viewState: MutableLiveData<DepartureTimeViewState>,
		evAssistantStatusParams: EvAssistantStatusParams
	){
		evAssistantStatusParams.isActived = false
		evAssistantStatusParams.isDisabled = true
		evAssistantStatusParams.isLoading = false
		viewState.value?.let {
			it.evAssistantStatusParams.isLoading = false
			it.evAssistantStatusParams.isDisabled = true
			viewState.postValue(it)
		}
	}

	fun handleGetHasSetDepartureTimeSuccess(
		data: DepartureTimeSetByLeaData,
		viewState: MutableLiveData<DepartureTimeViewState>,
		headerItem: HeaderItem
	) {
		val hasSetDepartureTime = data.data.hasSetDepartureTime
		updateHasSetDepartureTimeLabel(hasSetDepartureTime, viewState, headerItem)
	}

	fun handleGetHasSetDepartureTimeError(
		viewState: MutableLiveData<DepartureTimeViewState>,
		headerItem: HeaderItem
	) {
		// Any failure counts as not set, so checkHasSetDepartureTime returns false until a later
		// lookup succeeds.
		updateHasSetDepartureTimeLabel(false, viewState, headerItem)
	}

	private fun updateHasSetDepartureTimeLabel(
		hasSetDepartureTime: Boolean,
		viewState: MutableLiveData<DepartureTimeViewState>,
		headerItem: HeaderItem
	) {
		// Kept on the object because checkHasSetDepartureTime reads it right after its own request
		// has merely been queued.
		this.hasSetDepartureTime = hasSetDepartureTime
		viewState.value?.let {
			// The view state's flag is read-only, so a copy carries it; like the handlers above it
			// (and the header's update) is posted, since this runs from a Retrofit callback.
			val updated = it.copy(hasSetDepartureTime = hasSetDepartureTime)
			viewState.postValue(updated)
			// The header is updated on the main looper with the same copy that was posted.
			Handler(Looper.getMainLooper()).post { headerItem.update(updated) }
		}
	}

	/**
	 * Queues the request and returns without waiting; results arrive only through the handlers.
	 */
	suspend fun getEvAssistantStatus(
		viewState: MutableLiveData<DepartureTimeViewState>,
		evAssistantStatusParams: EvAssistantStatusParams
	) {
		getHeaders({ headers ->
			RetrofitClientService.departureTimeEvAssistantService().getDepartureTimeLeaConfig(headers)
				.enqueue(object : Callback<DepartureTimeEvAssistantData> {
					override fun onResponse(
						call: Call<DepartureTimeEvAssistantData>,
						response: Response<DepartureTimeEvAssistantData>
					) {
						val body = response.body()
						// A successful status with a null body is handled as an error too.
						if (response.isSuccessful && body != null) {
							handleEvAssistantGetSuccess(body, viewState, evAssistantStatusParams)
						} else {
							handleEvAssistantError(viewState, evAssistantStatusParams)
						}
					}

					override fun onFailure(call: Call<DepartureTimeEvAssistantData>, t: Throwable) {
						handleEvAssistantError(viewState, evAssistantStatusParams)
					}
				})
		}, {
			handleEvAssistantError(viewState, evAssistantStatusParams)
		})
	}

	private suspend fun getDepartureTimeSetByLea(
		departureTime: Int,
		viewState: MutableLiveData<DepartureTimeViewState>,
		headerItem: HeaderItem
	) {
		getHeaders({ headers ->
			RetrofitClientService
				.departureTimeEvAssistantService()
				.getHasSetDepartureTime(headers, departureTime)
				.enqueue(object : Callback<DepartureTimeSetByLeaData> {
					override fun onResponse(
						call: Call<DepartureTimeSetByLeaData>,
						response: Response<DepartureTimeSetByLeaData>
					) {
						val body = response.body()
						if (response.isSuccessful && body != null) {
							handleGetHasSetDepartureTimeSuccess(body, viewState, headerItem)
						} else {
							handleGetHasSetDepartureTimeError(viewState, headerItem)
						}
					}

					override fun onFailure(call: Call<DepartureTimeSetByLeaData>, t: Throwable) {
						handleGetHasSetDepartureTimeError(viewState, headerItem)
					}
				})
		}, {
			handleGetHasSetDepartureTimeError(viewState, headerItem)
		})
	}

	/**
	 * True only when the feature flag and service 705 are active, the status carries a departure
	 * time, and the stored flag is true. That flag comes from the last completed lookup, so right
	 * after the time changes this may still reflect the previous time's answer.
	 */
	suspend fun checkHasSetDepartureTime(
		vehicleStatus: VehicleStatus,
		featureVisibilityChecker: FeatureVisibilityChecker,
		serviceIdChecker: ServiceIdChecker,
		viewState: MutableLiveData<DepartureTimeViewState>,
		headerItem: HeaderItem
	): Boolean {
		// lea indicator should be displayed in following scenarios:
		// 1. feature flag enabled and service is activated
		if (!checkIfLeaIndicatorShouldShow(featureVisibilityChecker, serviceIdChecker)) {
			return false
		}

		val hasSetDepartureTimeInVehicleStatus = checkIfDepartureTimeAvailable(
			vehicleStatus, featureVisibilityChecker, serviceIdChecker, viewState, headerItem)

		// indicator shows only if the vehicle reports a departure time and it was set by lea
		return hasSetDepartureTimeInVehicleStatus && hasSetDepartureTime
	}

	private fun checkIfLeaIndicatorShouldShow(
		featureVisibilityChecker: FeatureVisibilityChecker,
		serviceIdChecker: ServiceIdChecker
	): Boolean {
		return featureVisibilityChecker.isFeatureVisible("ris-mystar-departure-time-lea-indicator") &&
				serviceIdChecker.isServiceActivated(705)
	}

	fun checkIfLeaEntryShouldShow(
		featureVisibilityChecker: FeatureVisibilityChecker,
		serviceIdChecker: ServiceIdChecker
	): Boolean {
		return featureVisibilityChecker.isFeatureVisible("ris-mystar-departure-time-lea-bar") &&
				serviceIdChecker.isServiceActivated(705)
	}

	private suspend fun checkIfDepartureTimeAvailable(
		vehicleStatus: VehicleStatus,
		featureVisibilityChecker: FeatureVisibilityChecker,
		serviceIdChecker: ServiceIdChecker,
		viewState: MutableLiveData<DepartureTimeViewState>,
		headerItem: HeaderItem
	): Boolean {
		// With no departure time in the status there is no indicator and no request.
		val leaDepartureTime = vehicleStatus.mapToZevDepartureTime().second ?: return false
		// Example: with lastDepartureTime at -1, a reported 420 sends a lookup and stores 420, and
		// a later 420 sends nothing. Because the time is stored before the response arrives, a
		// failed lookup is not retried for the same time.
		if (lastDepartureTime != leaDepartureTime &&
			checkIfLeaIndicatorShouldShow(featureVisibilityChecker, serviceIdChecker)
		) {
			lastDepartureTime = leaDepartureTime
			getDepartureTimeSetByLea(leaDepartureTime, viewState, headerItem)
		}

		// True whenever a time is present, whatever the lookup returns.
		return true
	}

	// fetches the request headers and hands them on; any failure goes to onError
	private suspend fun getHeaders(onHeadersReady: (Map<String, String>) -> Unit, onError: (Exception) -> Unit) {
		// Exceptions from fetchParams, or from building and queuing the call inside
		// onHeadersReady, all go to onError.
		try {
			onHeadersReady(DepartureTimeEvAssistantHelper.fetchParams())
		} catch (e: Exception) {
			onError(e)
		}
	}
}
