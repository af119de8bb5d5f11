/*
 * Fetches the EV assistant status and whether a departure time has been set, then pushes each
 * result into view state or a header item. Every request first gets headers from
 * DepartureTimeEvAssistantHelper.fetchParams through getHeaders, then is enqueued with Retrofit.
 * Every outcome (code "0", another code, an empty body, a network failure or a header failure)
 * ends in exactly one success or error handler. The EV assistant handlers change
 * EvAssistantStatusParams and post the view state. The departure-time handlers store the flag in
 * hasSetDepartureTime and forward it to a HeaderItem.
 */
package com.ixtatia.mycar.shared.helper

import android.text.TextUtils
import com.ixtatia.mycar.common.RetrofitClientService
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeEvAssistantData
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeSetByLeaData
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeViewState
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.EvAssistantStatusParams
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.header.HeaderItem
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fields keep state for the life of the instance; a new instance starts with no cached departure
 * time and a false flag.
 */
class EvAssistantHelperForNTG7 {
    /**
     * Last reported has-set flag: false until a successful response says true, and set back to
     * false by any error.
     */
    var hasSetDepartureTime = false
    /**
     * Minute value of the last departure time a request was sent for; -1 means none has been sent
     * yet.
     */
    var lastDepartureTime = -1

    /**
     * Returns as soon as the call is enqueued, before the response arrives; the handlers update
     * the state later.
     */
    suspend fun subscribeOnEvAssistantStatus(
        vehicleNumber: String,
        departureTimeViewState: NonNullableLiveData<DepartureTimeViewState>,
        evAssistantStatusParams: EvAssistantStatusParams
    ) {
        // Any exception thrown while building headers, or while creating and enqueuing the call,
        // reaches onError and marks the assistant disabled.
        getHeaders(onHeadersReady = { headers ->
            RetrofitClientService.departureTimeSinceNTG7EvAssistantService()
                .getDepartureTimeLeaConfig(headers, vehicleNumber).enqueue(object :
                    Callback<DepartureTimeEvAssistantData> {
                    override fun onResponse(
                        call: Call<DepartureTimeEvAssistantData>,
                        response: Response<DepartureTimeEvAssistantData>
                    ) {
                        response.body()?.let {
                            // Only code "0" counts as success; any other code takes the error
                            // path.
                            if (TextUtils.equals(it.code, "0")) { // success
                                handleEvAssistantGetSuccess(it,
                                        departureTimeViewState, evAssistantStatusParams)                            } else {
                                handleEvAssistantError(
                                    departureTimeViewState,
                                    evAssistantStatusParams
                                )
                            }
                        } ?: run {
                            // A response with no body, including error HTTP statuses where
                            // Retrofit's body() is null, is handled as an error.
                            handleEvAssistantError(departureTimeViewState, evAssistantStatusParams)
                        }
                    }

                    override fun onFailure(call: Call<DepartureTimeEvAssistantData>, t: Throwable) {
                        handleEvAssistantError(departureTimeViewState, evAssistantStatusParams)
                    }
                })
        }, onError = {
            handleEvAssistantError(departureTimeViewState, evAssistantStatusParams)

        })
    }

    fun handleEvAssistantGetSuccess(
        data: DepartureTimeEvAssistantData,
        viewState: NonNullableLiveData<DepartureTimeViewState>,
        evAssistantStatusParams: EvAssistantStatusParams
    ) {
        // Active follows precondEnabled from the response, and the disabled and loading flags are
        // cleared.
        evAssistantStatusParams.apply {
            isActived = data.data.precondEnabled
            isDisabled = false
            isLoading = false
        }
        // The current state object is changed in place, and that same instance is posted with
        // postValue.
        viewState.value.apply {
            this.evAssistantStatusParams.isActived = data.data.precondEnabled
            this.evAssistantStatusParams.isLoading = false
            this.evAssistantStatusParams.isDisabled = false

        }.also {
            viewState.postValue(it)
        }
    }

    /**
     * Shared error path for every failure: it stops loading and marks the assistant disabled.
     */
    fun handleEvAssistantError(
        viewState: NonNullableLiveData<DepartureTimeViewState>,
        evAssistantStatusParams: EvAssistantStatusParams
    ) {
        evAssistantStatusParams.apply {
            isActived = false
            isDisabled = true
            isLoading = false
        }
        viewState.value.apply {
            this.evAssistantStatusParams.isLoading = false
            this.evAssistantStatusParams.isDisabled = true

        }.also {
            viewState.postValue(it)
        }
    }

    /**
     * Asks whether departureTime (minutes from midnight) has been set; the result goes to
     * hasSetDepartureTime and headerItem, and every failure reports false.
     */
    private suspend fun getDepartureTimeSetByLea(departureTime: Int, headerItem: HeaderItem) {
        getHeaders({ headers ->
            RetrofitClientService.departureTimeSinceNTG7EvAssistantService()
                .getHasSetDepartureTime(headers, departureTime)
                .enqueue(object : Callback<DepartureTimeSetByLeaData> {
                    override fun onFailure(call: Call<DepartureTimeSetByLeaData>, t: Throwable) {
                        handleGetHasSetDepartureTimeError(headerItem)
                    }

                    override fun onResponse(
                        call: Call<DepartureTimeSetByLeaData>,
                        response: Response<DepartureTimeSetByLeaData>
                    ) {
                        response.body()?.let {
                            if (TextUtils.equals(it.code, "0")) { // success
                                handleGetHasSetDepartureTimeSuccess(it, headerItem)
                            } else {
                                handleGetHasSetDepartureTimeError(headerItem)
                            }
                        } ?: run {
                            handleGetHasSetDepartureTimeError(headerItem)
                        }
                    }
                })
        }, {
            handleGetHasSetDepartureTimeError(headerItem)
        })
    }


    fun handleGetHasSetDepartureTimeError(headerItem: HeaderItem) {
        updateHasSetDepartureTimeLabel(false, headerItem)
    }

    fun handleGetHasSetDepartureTimeSuccess(
        data: DepartureTimeSetByLeaData,
        headerItem: HeaderItem
    ) {
        updateHasSetDepartureTimeLabel(data.data.hasSetDepartureTime, headerItem)
    }

    /**
     * The flag is cached before the header is updated, so checkHasSetDepartureTime reads the same
     * value the header shows.
     */
    private fun updateHasSetDepartureTimeLabel(
        hasSetDepartureTime: Boolean,
        headerItem: HeaderItem
    ) {
        this.hasSetDepartureTime = hasSetDepartureTime
        headerItem.updateHasSetDepartureTime(hasSetDepartureTime)
    }

    /**
     * Needs both the feature flag and service 705; the entry check below differs only in the flag
     * name.
     */
    private fun checkIfLeaIndicatorShouldShow(
        featureVisibilityChecker: FeatureVisibilityChecker,
        serviceIdChecker: ServiceIdChecker
    ) = featureVisibilityChecker.isFeatureVisible("ris-mystar-departure-time-lea-indicator") &&
            serviceIdChecker.isServiceActivated(705)

    fun checkIfLeaEntryShouldShow(
        featureVisibilityChecker: FeatureVisibilityChecker,
        serviceIdChecker: ServiceIdChecker
    ) = featureVisibilityChecker.isFeatureVisible("ris-mystar-departure-time-lea-bar") &&
            serviceIdChecker.isServiceActivated(705)

    /**
     * Checks only the feature flag, without a service check.
     */
    fun checkIfLeaGlobalShouldShow(featureVisibilityChecker: FeatureVisibilityChecker) =
        featureVisibilityChecker.isFeatureVisible("ris-mystar-departure-time-lea-global")

    /**
     * Returns true whenever a next departure time exists, whatever the request result, and false
     * when it is null.
     */
    private suspend fun checkIfDepartureTimeAvailable(
        departureTimeViewState: DepartureTimeViewState,
        featureVisibilityChecker: FeatureVisibilityChecker,
        serviceIdChecker: ServiceIdChecker,
        headerItem: HeaderItem
    ): Boolean {
        return departureTimeViewState.nextDepartureTime?.let { departureTime ->
            val currentDepartureTime = departureTime.minutesFromTodaysMidnight
            // Example: lastDepartureTime is -1 and the next departure is 450, so a request is sent
            // and 450 is stored. A later call with 450 sends nothing, while 480 sends a new
            // request.
            if (lastDepartureTime != currentDepartureTime && checkIfLeaIndicatorShouldShow(
                    featureVisibilityChecker,
                    serviceIdChecker
                )
            ) {
                // Stored before the request completes, so a failed request is not retried until
                // the departure time changes.
                lastDepartureTime = currentDepartureTime
                getDepartureTimeSetByLea(currentDepartureTime, headerItem)
            }
            true
        } ?: false
    }

    /**
     * The flag read here comes from an earlier completed response. A request started during this
     * same call updates it only later.
     */
    suspend fun checkHasSetDepartureTime(
        departureTimeViewState: DepartureTimeViewState,
        featureVisibilityChecker: FeatureVisibilityChecker,
        serviceIdChecker: ServiceIdChecker,
        headerItem: HeaderItem
    ): Boolean {
        // Because && short-circuits, no request is sent and the indicator check is skipped when
        // there is no departure time.
        return checkIfDepartureTimeAvailable(
            departureTimeViewState,
            featureVisibilityChecker,
            serviceIdChecker,
            headerItem
        ) && checkIfLeaIndicatorShouldShow(
            featureVisibilityChecker,
            serviceIdChecker
        ) &&
                hasSetDepartureTime
    }

    private suspend fun getHeaders(
        onHeadersReady: (Map<String, String>) -> Unit,
        onError: (e: Exception) -> Unit
    ) {
        try {
            // fetchParams may throw; the catch below routes that to onError instead of
            // onHeadersReady.
            val request = DepartureTimeEvAssistantHelper.fetchParams()
            onHeadersReady(request)

        } catch (e: Exception) {
            onError(e)
        }
    }
}
