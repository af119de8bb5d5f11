/*
 * Drives a PIN screen whose fields, texts and actions depend on the given PinCategory: it sets a
 * first PIN, changes one, resets one or handles a locked PIN. The view pushes keystrokes through
 * the input callbacks into oldPin, newPin and confirmPin; a MediatorLiveData watches those and
 * progressVisible to enable saving. Saving validates input locally, then calls the action
 * interactor inside launchStateful bound to progressVisible. Outcomes leave only as one-shot
 * events (success, loading, locked, error), and the view answers success through pinSet or
 * pinChanged, which forward to the coordinator.
 */
package com.ixtatia.mbappfamily.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.UserInputErrorMessageProvider
import com.ixtatia.mbappfamily.pin.interactor.UserPinActionInteractor
import com.ixtatia.mbappfamily.pin.interactor.UserPinActionInteractor.ChangePinError
import com.ixtatia.mbappfamily.pin.interactor.UserPinBiometricsInteractor
import com.ixtatia.mbappfamily.pin.interactor.UserPinFeatureInteractor
import com.ixtatia.mbappfamily.pin.interactor.UserPinInputValidator
import com.ixtatia.mbappfamily.pin.tracking.PinTrackingEvent
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.tracking.SDKInternalTrackingService
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlinx.coroutines.launch

import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.utils.extensions.launchStateful

class UserPinViewModel(
    val pinCategory: PinCategory,
    userPinFeatureInteractor: UserPinFeatureInteractor,
    private val userPinActionInteractor: UserPinActionInteractor,
    private val userPinBiometricsInteractor: UserPinBiometricsInteractor,
    private val userPinInputValidator: UserPinInputValidator,
    private val stringProvider: StringProvider,
    private val errorMessageProvider: UserInputErrorMessageProvider,
    private val userPinCoordinator: UserPinCoordinator,
    private val sdkTrackingService: SDKInternalTrackingService
) : ViewModel() {

    /**
     * Property initializers run after the constructor properties are assigned, so stringProvider
     * is ready and the texts are fixed once per category for the ViewModel's lifetime.
     */
    val title = MutableLiveData<String>(getTitleByPinCategory())
    val headline = MutableLiveData<String>(getHeadlineByPinCategory())
    val description = MutableLiveData<String>(getDescriptionByPinCategory().withBidiCompatibility())

    val oldPin = MutableLiveData<String>()
    val newPin = MutableLiveData<String>()
    val confirmPin = MutableLiveData<String>()
    val progressVisible = MutableLiveData(false)
    /**
     * Visibility flags are plain values rather than LiveData because pinCategory cannot change
     * after construction.
     */
    val newPinVisible = pinCategory != PinCategory.LOCKED
    val oldPinVisible = pinCategory == PinCategory.CHANGE
    val assignmentPinVisible = pinCategory == PinCategory.ASSIGNMENT || pinCategory == PinCategory.INITIAL
    val skipPinVisible = pinCategory == PinCategory.ASSIGNMENT
    val assignmentCancelEvent = MutableLiveUnitEvent()
    /**
     * Recomputed whenever any source emits. It stays null until the first emission, which comes
     * from progressVisible's initial false once observed. Example with pinDigits 4 in CHANGE:
     * oldPin "1234", newPin "12" gives false, since both lengths must equal 4.
     */
    val saveButtonEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(oldPin) { this.value = calculateSaveButtonEnablement() }
        addSource(newPin) { this.value = calculateSaveButtonEnablement() }
        addSource(confirmPin) { this.value = calculateSaveButtonEnablement() }
        addSource(progressVisible) { this.value = calculateSaveButtonEnablement() }
    }
    val pinDigits = userPinInputValidator.pinDigits
    val loadingEvent = MutableLiveUnitEvent()
    val pinSetEvent = MutableLiveEvent<String>()
    val pinChangedEvent = MutableLiveEvent<String>()
    val pinResetEvent = MutableLiveUnitEvent()
    val pinLockedEvent = MutableLiveUnitEvent()
    val errorEvent = MutableLiveEvent<Pair<String?, String>>()

    val laterClickedEvent = MutableLiveUnitEvent()
    val requestBiometricConfirmation = MutableLiveUnitEvent()
    /**
     * Requires both the feature flag and the CHANGE category, so reset is never offered while
     * setting up or when locked.
     */
    val resetPinVisible = userPinFeatureInteractor.resetPinAvailable && pinCategory == PinCategory.CHANGE

    private fun getTitleByPinCategory(): String =
        when (pinCategory) {
            PinCategory.CHANGE,
            PinCategory.INITIAL -> stringProvider.getString(R.string.custom_pin_title)
            PinCategory.ASSIGNMENT,
            PinCategory.LOCKED -> stringProvider.getString(R.string.profile_custom_pin_title)
        }

    /**
     * LOCKED gets the reset headline and a blocked-PIN description, matching the state reached
     * after notifyUserBlocked.
     */
    private fun getHeadlineByPinCategory(): String =
        when (pinCategory) {
            PinCategory.CHANGE,
            PinCategory.INITIAL -> stringProvider.getString(R.string.custom_pin_headline)
            PinCategory.ASSIGNMENT -> stringProvider.getString(R.string.custom_pin_setup_headline)
            PinCategory.LOCKED -> stringProvider.getString(R.string.custom_pin_reset_headline)
        }

    private fun getDescriptionByPinCategory(): String =
        when (pinCategory) {
            PinCategory.CHANGE,
            PinCategory.INITIAL -> stringProvider.getString(R.string.custom_pin_description)
            PinCategory.ASSIGNMENT -> stringProvider.getString(R.string.custom_pin_setup_description)
            PinCategory.LOCKED -> stringProvider.getString(R.string.pin_popup_temp_blocked_pin_msg)
        }

    /**
     * The tracking event is sent synchronously in every path, whether validation fails, the pins
     * differ or a network call is started, so it counts attempts rather than successes.
     */
    fun onSaveClicked() {
        when (pinCategory) {
            PinCategory.LOCKED,
            PinCategory.CHANGE -> {
                // Nested so the new PIN is checked only if the old one passes. A bad old PIN
                // therefore reports only the old-PIN message, and changePin runs only with both
                // validated values.
                validatePinAndExecuteOrError(oldPin.value, isOldPin = true) { validatedOldPin ->
                    validatePinAndExecuteOrError(newPin.value, isOldPin = false) { validatedNewPin ->
                        changePin(validatedOldPin, validatedNewPin)
                    }
                }
                sdkTrackingService.trackEvent(PinTrackingEvent(PinTrackingEvent.Option.CHANGE_PIN))
            }
            PinCategory.INITIAL,
            PinCategory.ASSIGNMENT -> {
                // The equality check runs before validation, so mismatched pins report the
                // matching error even if both are also invalid. Two null values compare equal and
                // fall through to validation, which then reports the new-PIN error.
                if (confirmPin.value != newPin.value) {
                    notifyPinsNotEqualError()
                } else {
                    validatePinAndExecuteOrError(newPin.value, isOldPin = false) { validatedPin ->
                        setPin(validatedPin)
                    }
                }
                sdkTrackingService.trackEvent(PinTrackingEvent(PinTrackingEvent.Option.SAVE_PIN))
            }
        }
    }

    fun onResetPinClicked() {
        // Reset does not start here. The view must confirm biometrically and then call
        // onProceedWithPinReset.
        requestBiometricConfirmation.sendEvent()
    }

    fun onProceedWithPinReset() {
        viewModelScope.launchStateful(progressVisible) {
            loadingEvent.sendEvent()
            userPinActionInteractor.resetPin()
                .onSuccess {
                    notifyPinReset()
                }
                .onFailure {
                    notifyPinResetError()
                }
            // Sits after the onSuccess/onFailure chain inside the coroutine, so it is tracked once
            // the reset call has returned, whichever way it ended.
            sdkTrackingService.trackEvent(PinTrackingEvent(PinTrackingEvent.Option.RESET_PIN))
        }
    }

    fun pinSet() {
        userPinCoordinator.onMePinSet()
    }

    fun pinChanged() {
        userPinCoordinator.onMePinChanged()
    }

    fun onLaterClicked() {
        // In ASSIGNMENT the view first receives assignmentCancelEvent and reports back through
        // onPinAssignmentCancelled. Other categories notify the coordinator straight away and then
        // emit laterClickedEvent.
        if (pinCategory == PinCategory.ASSIGNMENT) {
            assignmentCancelEvent.sendEvent()
        } else {
            userPinCoordinator.onMePinCancelled()
            laterClickedEvent.sendEvent()
        }
    }

    fun onNavigateBack() {
        // Back navigation only counts as "later" during assignment. In other categories it is left
        // to the view.
        if (pinCategory == PinCategory.ASSIGNMENT) {
            onLaterClicked()
        }
    }

    fun onPinAssignmentCancelled() {
        userPinCoordinator.onMePinCancelled()
    }

    /**
     * postValue hands the value to the main thread asynchronously, so observers and
     * saveButtonEnabled update on a later main-thread pass.
     */
    fun onOldPinInputChanged(pin: String) {
        this.oldPin.postValue(pin)
    }

    fun onNewPinInputChanged(pin: String) {
        this.newPin.postValue(pin)
    }

    fun onConfirmPinInputChanged(pin: String) {
        this.confirmPin.postValue(pin)
    }

    internal fun enableBiometrics(pin: String? = null) {
        // An explicit pin wins. Otherwise it falls back to the entered newPin, with a blank string
        // treated like null so a blank PIN is never passed to the biometrics interactor.
        val pinToBeStored = pin ?: newPin.value?.takeIf { it.isNotBlank() }
        pinToBeStored?.let {
            viewModelScope.launch {
                userPinBiometricsInteractor.enableBiometrics(it)
            }
        } ?: MBLoggerKit.d("Cached pin for biometrics activation was null.")
    }

    internal fun storePinForBiometrics(pin: String) {
        viewModelScope.launch {
            userPinBiometricsInteractor.storePinForBiometrics(pin)
        }
    }

    /**
     * The validator returns the PIN to use, or null when invalid. The action receives that
     * returned value, not the raw input. isOldPin picks which field the error message blames.
     */
    private fun validatePinAndExecuteOrError(
        pin: String?,
        isOldPin: Boolean,
        action: (String) -> Unit
    ) {
        userPinInputValidator.validatePin(pin)
            ?.let { action(it) }
            ?: notifyInputError(isOldPin, !isOldPin)
    }

    /**
     * pinCategory goes to the interactor so one call serves both INITIAL and ASSIGNMENT. On
     * success the PIN travels in pinSetEvent so the view can use it, for example for
     * enableBiometrics.
     */
    private fun setPin(pin: String) {
        viewModelScope.launchStateful(progressVisible) {
            loadingEvent.sendEvent()
            userPinActionInteractor.setPin(pin, pinCategory)
                .onSuccess {
                    notifyPinSet(pin)
                }.onFailure {
                    notifyUserInputError(it)
                }
        }
    }

    private fun changePin(oldPin: String, newPin: String) {
        viewModelScope.launchStateful(progressVisible) {
            loadingEvent.sendEvent()
            userPinActionInteractor.changePin(oldPin = oldPin, newPin = newPin)
                .onSuccess {
                    notifyPinChanged(newPin)
                }
                .onFailure { error ->
                    handleChangePinError(error)
                }
        }
    }

    /**
     * WrongPin is matched by equality while UserBlocked and UnknownError are matched by type to
     * reach their wrapped error. Any other error produces no event at all.
     */
    private fun handleChangePinError(error: ResponseError<RequestError>) {
        val requestError = error.requestError
        when {
            requestError == ChangePinError.WrongPin -> {
                notifyWrongPinError()
            }
            requestError is ChangePinError.UserBlocked -> {
                notifyUserBlocked(requestError.error)
            }
            requestError is ChangePinError.UnknownError -> {
                notifyUserInputError(requestError.error)
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Save stays disabled while a request is in progress. CHANGE checks the old PIN's length,
     * while the other categories check the confirmation length. Both compare against pinDigits, so
     * any other length or a null field keeps it false.
     */
    private fun calculateSaveButtonEnablement(): Boolean =
        when (pinCategory) {
            PinCategory.CHANGE -> {
                progressVisible.value == false &&
                    newPin.value?.length == pinDigits &&
                    oldPin.value?.length == pinDigits
            }
            PinCategory.INITIAL,
            PinCategory.ASSIGNMENT,
            PinCategory.LOCKED -> {
                progressVisible.value == false &&
                    newPin.value?.length == pinDigits &&
                    confirmPin.value?.length == pinDigits
            }
        }

    private fun notifyPinChanged(newPin: String) {
        pinChangedEvent.sendEvent(newPin)
    }

    private fun notifyPinSet(newPin: String) {
        pinSetEvent.sendEvent(newPin)
    }

    private fun notifyPinReset() {
        pinResetEvent.sendEvent()
    }

    private fun notifyPinResetError() {
        notifyError(null, stringProvider.getString(R.string.general_error_msg))
    }

    private fun notifyPinsNotEqualError() {
        notifyError(null, stringProvider.getString(R.string.custom_pin_matching_error))
    }

    private fun notifyWrongPinError() {
        notifyError(
            stringProvider.getString(R.string.pin_popup_wrong_pin_title),
            stringProvider.getString(R.string.pin_popup_wrong_pin_msg)
        )
    }

    /**
     * pinLockedEvent is sent before the error, so observers see the locked state first and then
     * the title plus the provider's message for the wrapped error.
     */
    private fun notifyUserBlocked(error: ResponseError<RequestError>) {
        pinLockedEvent.sendEvent()
        notifyError(
            stringProvider.getString(R.string.pin_popup_temp_blocked_pin_title),
            errorMessageProvider.userInputErrorMessage(error)
        )
    }

    private fun notifyUserInputError(error: ResponseError<RequestError>) {
        notifyError(null, errorMessageProvider.userInputErrorMessage(error))
    }

    private fun notifyInputError(oldPinInvalid: Boolean, newPinInvalid: Boolean) {
        notifyError(null, generateInputErrorMessage(oldPinInvalid, newPinInvalid))
    }

    /**
     * Every error path ends here. The message, but not the title, is adjusted with
     * withBidiCompatibility before emission. A null title means the view shows the message alone.
     */
    private fun notifyError(title: String?, message: String) {
        errorEvent.sendEvent(title to message.withBidiCompatibility())
    }

    /**
     * oldPinInvalid is checked first, so (true, false) gives the old-PIN text while (false, true)
     * and (false, false) both give the new-PIN text.
     */
    private fun generateInputErrorMessage(oldPinInvalid: Boolean, newPinInvalid: Boolean): String =
        when {
            oldPinInvalid -> stringProvider.getString(R.string.custom_pin_old_not_filled)
            newPinInvalid -> stringProvider.getString(R.string.custom_pin_not_filled)
            else -> stringProvider.getString(R.string.custom_pin_not_filled)
        }
}
