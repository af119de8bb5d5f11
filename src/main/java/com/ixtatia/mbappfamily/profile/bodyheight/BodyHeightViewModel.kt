/*
 * Drives a body height editor. It loads the stored height, turns slider moves and step buttons
 * into a height and slider position through the progress calculator, and saves or clears the
 * height through the interactor. Every screen update runs as a coroutine chained on pendingUpdate,
 * so updates apply in call order. A save first waits for the latest update, so it sends the height
 * the screen shows. Results come back as LiveData values and as one-shot saved or error events.
 */
package com.ixtatia.mbappfamily.profile.bodyheight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.business.UserInputErrorMessageProvider
import com.ixtatia.mbappfamily.profile.bodyheight.interactor.BodyHeightInteractor
import com.ixtatia.mbappfamily.utils.ProgressCalculator
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.utils.extensions.toLocaleLiteral

class BodyHeightViewModel(
    private val calculator: ProgressCalculator,
    private val bodyHeightInteractor: BodyHeightInteractor,
    private val errorMessageProvider: UserInputErrorMessageProvider
) : ViewModel() {
    /**
     * Height is null when no height is chosen, as after a reset; the unit is read from the
     * interactor on each update.
     */
    data class BodyHeight(val height: Int?, val unit: UnitPreferences.LengthUnit)

    /**
     * Slider bounds as locale-formatted text, fixed once when the view model is built.
     */
    val minText = calculator.minValue.toLocaleLiteral()
    val maxText = calculator.maxValue.toLocaleLiteral()

    val currentProgress = MutableLiveData<Float>()
    val loading = MutableLiveData<Boolean>()
    val currentHeight = MutableLiveData<BodyHeight>()
    val saveEnabled = MutableLiveData(false)
    val resetEnabled = MutableLiveData(false)
    val savedEvent = MutableLiveEvent<User>()
    val errorEvent = MutableLiveEvent<String>()

    /**
     * The last launched screen update; each new update and each save waits for it to finish first.
     */
    private var pendingUpdate: Job? = null

    init {
        // Seeds the calculator with the stored height, which may be null, then shows both the
        // height and its slider position.
        viewModelScope.launch {
            bodyHeightInteractor.getCurrentHeight().let {
                val progressedValue = calculator.updateCurrentValue(it)
                updateProgressAndValue(progressedValue, it)
            }
        }
    }

    /**
     * The slider reports progress; the calculator turns it into a height, and the given progress
     * is shown unchanged.
     */
    fun onHeightStepChanged(value: Float) {
        val currentValue = calculator.updateProgress(value)
        updateProgressAndValue(value, currentValue)
    }

    fun onAddStepClicked() {
        updateProgressAndValue(calculator.addStep())
    }

    fun onRemoveStepClicked() {
        updateProgressAndValue(calculator.removeStep())
    }

    fun onSaveClicked() {
        executeSave()
    }

    fun onResetClicked() {
        viewModelScope.launch {
            // A null height enables save exactly when a stored height exists, and then the save
            // below clears it.
            calculator.updateCurrentValue(null).let {
                updateProgressAndValue(it, null)
            }

            // Only persist the reset when a height has been stored before.
            bodyHeightInteractor.getCurrentHeight()?.let {
                executeSave()
            }
        }
    }

    private fun executeSave() {
        // Buttons go off at once, before the coroutine starts, so they stay off while the save
        // waits.
        disableButtons()
        val pending = pendingUpdate
        viewModelScope.launchStateful(loading) {
            // Waiting for the captured update makes currentHeight hold the last chosen height;
            // that update may have re-enabled the buttons, so they are disabled again.
            pending?.join()
            disableButtons()
            when (val newHeight = bodyHeightInteractor.updateBodyHeight(currentHeight.value?.height)) {
                is AsyncResult.Success -> {
                    // Reset stays available only when a non-null height was saved, so saving a
                    // cleared height leaves it off.
                    resetEnabled.value = currentHeight.value?.height != null
                    savedEvent.sendEvent(newHeight.value)
                }
                is AsyncResult.Error -> {
                    // Save is turned back on so the same height can be sent again.
                    saveEnabled.value = true
                    notifyUserInputError(newHeight.error)
                }
            }
        }
    }

    private fun updateProgressAndValue(progress: Float?, value: Int?) {
        val previous = pendingUpdate
        pendingUpdate = viewModelScope.launch {
            // Waiting for the previous update keeps quick slider or step changes in order, so the
            // last change is the one shown.
            previous?.join()
            bodyHeightInteractor.getCurrentHeight().let {
                resetEnabled.value = it != null
            }

            bodyHeightInteractor.getCurrentHeight().let {
                // Save is offered only when the shown height differs from the stored one: stored
                // 180 and chosen 180 gives false, while chosen 181 gives true.
                saveEnabled.value = (value != it)
            }
            currentHeight.value = BodyHeight(value, bodyHeightInteractor.getLengthUnit())
            // A null progress leaves the slider where it was.
            if (progress != null) {
                currentProgress.value = progress
            }
        }
    }

    private fun updateProgressAndValue(value: ProgressCalculator.ProgressedValue) {
        updateProgressAndValue(value.progressPercent, value.value)
    }

    private fun disableButtons() {
        saveEnabled.value = false
        resetEnabled.value = false
    }

    private fun notifyUserInputError(error: ResponseError<out RequestError>) {
        errorEvent.sendEvent(errorMessageProvider.userInputErrorMessage(error))
    }
}
