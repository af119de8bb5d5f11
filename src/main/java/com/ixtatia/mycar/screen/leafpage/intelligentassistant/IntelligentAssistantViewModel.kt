/*
 * Reads and toggles a vehicle's departure-time preconditioning setting on the server and, when it
 * is enabled, loads a predicted next departure time. Each network call first gets headers in a
 * viewModelScope coroutine, then enqueues a Retrofit request whose callbacks lead to the handle*
 * methods. Those methods edit the current view state in place and post it again. initViewState
 * must run first, because every state update sits inside viewState.value?.run and is skipped when
 * there is no value. isStatusActived holds the last confirmed setting; it restores the switch
 * after a failed update and decides whether the predicted time is requested.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentassistant

import android.text.TextUtils
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PreconditioningType
import com.ixtatia.mycar.common.RetrofitClientService
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeEvAssistantBody
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeEvAssistantData
import com.ixtatia.mycar.shared.helper.DepartureTimeEvAssistantHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IntelligentAssistantViewModel(
        val viewMapper: IntelligentAssistantViewMapper, myCarProvider: MyCarProvider) : BaseNbsDialogViewModel(myCarProvider) {

    /**
     * Holds one mutable IntelligentAssistantViewState; handlers change its fields and post the
     * same instance again so observers see the change.
     */
    val viewState = MutableLiveData<IntelligentAssistantViewState>()
    /**
     * Last enabled value confirmed by the server; a GET response sets it and each successful PUT
     * inverts it.
     */
    var isStatusActived: Boolean = false
    /**
     * Sends the new switch value to the server. If vehicleNumber is null, a toggle sends nothing
     * and shows no loading state.
     */
    var activeStatusChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        vehicleNumber?.run {
            updateEvAssistantStatus(this, isChecked)
        }
    }

    /**
     * Reached only through getPredictedTimeOrNot(true), which is why it marks the assistant as
     * enabled before loading.
     */
    private fun getPredictedTime() {
        viewState.value?.run {
            setEvAssistantStatusEnabled(true)
            setPredictTimeLoading(true)
            viewState.postValue(this)
        }

        vehicleNumber?.run {
            getHeaders({ headers ->
                RetrofitClientService.intelligentAssistantPredictedDepartureTimeService().getDepartureTimeLeaConfig(headers).enqueue(
                    object : Callback<IntelligentAssistantPredictedNextTimeData> {
                        override fun onFailure(call: Call<IntelligentAssistantPredictedNextTimeData>, t: Throwable) {
                            handlePredictedTimeError(viewMapper.visitEvAssistantError())
                        }

                        override fun onResponse(call: Call<IntelligentAssistantPredictedNextTimeData>, response: Response<IntelligentAssistantPredictedNextTimeData>) {
                            val result = response.body()
                            if (result != null) {
                                // A body counts as success only when its code is exactly "0". A
                                // null code or any other value ends in the same error handler as a
                                // null body or a transport failure.
                                if (TextUtils.equals(result.code, "0"))
                                    handlePredictedDepartureTimeSuccess(result)
                                else
                                    handlePredictedTimeError(viewMapper.visitEvAssistantError())
                            } else {
                                handlePredictedTimeError(viewMapper.visitEvAssistantError())
                            }
                        }

                    })
            }, {handlePredictedTimeError(viewMapper.visitEvAssistantError()) })
        }
    }

    /**
     * Loads the stored setting, and on success chains into the predicted-time request, so one call
     * can lead to two requests.
     */
    fun getEvAssistantStatus() {
        viewState.value?.run {
            setEvAssistantStatusLoading(true)
            setPredictTimeLoading(true)
            viewState.postValue(this)
        }

        vehicleNumber?.run {
            getHeaders({ headers ->
                RetrofitClientService.departureTimeEvAssistantService().getDepartureTimeLeaConfig(headers).enqueue(
                    object : Callback<DepartureTimeEvAssistantData> {
                        override fun onFailure(call: Call<DepartureTimeEvAssistantData>, t: Throwable) {
                            handleEvAssistantGetError(viewMapper.visitEvAssistantError())
                        }

                        override fun onResponse(call: Call<DepartureTimeEvAssistantData>, response: Response<DepartureTimeEvAssistantData>) {
                            val result = response.body()
                            if (result != null) {
                                if (TextUtils.equals(result.code, "0"))
                                    handleEvAssistantGetSuccess(result)
                                else
                                    handleEvAssistantGetError(viewMapper.visitEvAssistantError())
                            } else {
                                handleEvAssistantGetError(viewMapper.visitEvAssistantError())
                            }
                        }

                    })
            }, {handleEvAssistantGetError(viewMapper.visitEvAssistantError()) })
        }
    }

    private fun updateEvAssistantStatus(vin: String, isChecked: Boolean) {
        viewState.value?.run {
            setEvAssistantStatusLoading(true)
            viewState.postValue(this)
        }

        VehicleCommand.ZevPreconditioningStop(vin, PreconditioningType.UNKNOWN).vin

        // Chosen before the request, so every failure path of this call reports the message for
        // the attempted direction, enable or disable.
        val errorContent = if (isChecked) viewMapper.enableEvAssistantError() else viewMapper.disableEvAssistantError()

        val requestBody = DepartureTimeEvAssistantBody()
        requestBody.preconditionEnabled = isChecked

        // Unlike the two read methods, this call does not check vehicleNumber itself; the listener
        // already does before calling in.
        getHeaders({ headers ->
            RetrofitClientService.departureTimeEvAssistantService().putDepartureTimeLeaConfig(headers, requestBody).enqueue(
                object : Callback<DepartureTimeEvAssistantData> {
                    override fun onFailure(call: Call<DepartureTimeEvAssistantData>, t: Throwable) {
                        handleEvAssistantUpdateError(errorContent)
                    }

                    override fun onResponse(call: Call<DepartureTimeEvAssistantData>, response: Response<DepartureTimeEvAssistantData>) {
                        val result = response.body()
                        if (result != null) {
                            if (TextUtils.equals(result.code, "0"))
                                handleEvAssistantUpdateSuccess()
                            else
                                handleEvAssistantUpdateError(errorContent)
                        } else {
                            handleEvAssistantUpdateError(errorContent)
                        }
                    }

                })
        }, {handleEvAssistantUpdateError(errorContent) })
    }

    fun handlePredictedDepartureTimeSuccess(body: IntelligentAssistantPredictedNextTimeData) {
        val profile = body.data
        viewState.value?.run {
            // The prediction goes into its own LiveData inside the state, and the whole state is
            // posted as well, so observers of either one see it.
            predictedNextTime.postValue(IntelligentAssistantPredictedNextTime(profile.vin, profile.lastUpdated, profile.profile))
            setPredictTimeLoading(false)
            viewState.postValue(this)
        }
    }

    fun handleEvAssistantGetSuccess(data: DepartureTimeEvAssistantData) {
        MyStarLogger.d("EvAssistant Request Success: vin is -> ${data.data.vin}")
        // Stored before the state update so that a later failed PUT can restore the switch to this
        // value.
        isStatusActived = data.data.preconditionEnabled
        viewState.value?.run {
            setEvAssistantStatusLoading(false)
            setUpdateEvAssistantActiveStatus(true)
            setEvAssistantStatusEnabled(data.data.preconditionEnabled)
            viewState.postValue(this)
        }
        // For example, preconditionEnabled false clears the prediction spinner and leaves the
        // switch off without sending another request.
        getPredictedTimeOrNot(data.data.preconditionEnabled)
    }

    fun handleEvAssistantUpdateSuccess() {
        MyStarLogger.d("EvAssistant Update Request Success")
        // This flag lives in the shared helper; initViewState resets it to false.
        DepartureTimeEvAssistantHelper.setEvAssistantActiveStatusHasChanged(true)
        // The new value comes from inverting the stored one, not from the request body. Starting
        // from true, a successful PUT gives false, and the prediction request is skipped.
        isStatusActived = !isStatusActived
        viewState.value?.run {
            setEvAssistantStatusLoading(false)
            setUpdateEvAssistantActiveStatus(true)
            setEvAssistantStatusEnabled(isStatusActived)
            viewState.postValue(this)
        }
        getPredictedTimeOrNot(isStatusActived)
    }

    private fun getPredictedTimeOrNot(predictedTime: Boolean) {
        if (predictedTime)
            getPredictedTime()
        else
            viewState.value?.run {
                setPredictTimeLoading(false)
                setEvAssistantStatusEnabled(false)
                viewState.postValue(this)
            }

    }

    /**
     * Header loading can suspend, so it runs in viewModelScope and is cancelled with the
     * ViewModel; the callbacks run inside that coroutine.
     */
    private fun getHeaders(onHeadersReady: (headers: Map<String, String>) -> Unit,
                           onError: (error: Exception) -> Unit) {
        viewModelScope.launch {
            loadHeaders(
                    onHeadersReady,
                    onError
            )
        }
    }

    // Fetches the request headers and hands them on; a failure while fetching goes to onError.
    private suspend fun loadHeaders(
        onHeadersReady: (headers: Map<String, String>) -> Unit,
        onError: (error: Exception) -> Unit
    ) {
        try {
            // The try also covers onHeadersReady, so an exception thrown while building or
            // enqueueing the request also goes to onError.
            onHeadersReady(DepartureTimeEvAssistantHelper.fetchParams())
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Clears only the prediction spinner; the switch and the error text stay as they are.
     */
    fun handlePredictedTimeError(errorContent: String) {
        MyStarLogger.e("EvAssistant Request Error: $errorContent")
        viewState.value?.run {
            setPredictTimeLoading(false)
            viewState.postValue(this)
        }
    }

    /**
     * A failed read disables the whole function and shows the switch off, since the real setting
     * is not known.
     */
    fun handleEvAssistantGetError(errorContent: String) {
        MyStarLogger.e("EvAssistant Request Error: $errorContent")
        viewState.value?.run {
            setEvAssistantFunctionDisabled(true)
            setEvAssistantStatusEnabled(false)
            setEvAssistantStatusLoading(false)
            setEvAssistantErrorContent(errorContent)
            viewState.postValue(this)
        }
    }

    /**
     * Rolls the switch back to isStatusActived, the last confirmed value, because the attempted
     * change was not applied.
     */
    fun handleEvAssistantUpdateError(errorContent: String) {
        MyStarLogger.e("EvAssistant Request Error: $errorContent")
        viewState.value?.run {
            setEvAssistantStatusLoading(false)
            setUpdateEvAssistantActiveStatus(true)
            setEvAssistantFunctionDisabled(true)
            setEvAssistantStatusEnabled(isStatusActived)
            setEvAssistantErrorContent(errorContent)
            viewState.postValue(this)
        }
    }

    /**
     * Must run before any request, because it creates the state object that every other method
     * modifies.
     */
    fun initViewState() {
        DepartureTimeEvAssistantHelper.setEvAssistantActiveStatusHasChanged(false)
        viewState.value = IntelligentAssistantViewState()
        hideStatusLine()
    }

    /**
     * Hands the last confirmed setting to the shared helper.
     */
    fun updateEvAssistantActiveStatus() {
        DepartureTimeEvAssistantHelper.setCurrentEVAssistantActiveStatus(isStatusActived)
    }

    /**
     * Always true for this screen.
     */
    override val ignoreBlockingStateStatusLine: Boolean get() {
        return true
    }
}
