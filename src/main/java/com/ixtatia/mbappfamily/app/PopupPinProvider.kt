/*
 * Shows popup dialogs that collect a PIN for the pending PinRequest, or that send the user to PIN
 * setup or PIN reset. doRequestPin loads the user on the injected scope, then switches to Main and
 * shows either a setup prompt or the PIN entry dialog on the FragmentActivity supplied by
 * activityLifecycleCallbacks. The handlePin overrides react to accepted, invalid and locked
 * results by clearing the request or by offering a retry or a reset. The inherited pinRequest
 * field is the shared state: cancel buttons null it through clearCurrentPinRequest, while retry
 * reads it again. A reset may first require biometric authentication, then calls the interactor
 * off the main thread and reports the outcome in a dialog.
 */
package com.ixtatia.mbappfamily.app

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.pin.UserPinActivity
import com.ixtatia.mbappfamily.pin.interactor.UpdatingUserPinActionInteractor
import com.ixtatia.mbappfamily.utils.MBActivityLifecycleCallbacks
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBPinDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mercedesbenz.feature.common.biometric.SimpleBiometricCallback
import mercedesbenz.feature.common.biometric.auth.BiometricDialogConfig
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.utils.biometricsPreconditionsFulfilled

/**
 * The default scope runs on Dispatchers.IO with a SupervisorJob, so one failed launch does not
 * cancel the other coroutines started here.
 */
class PopupPinProvider(
    private val userPinActionInteractor: UpdatingUserPinActionInteractor,
    private val activityLifecycleCallbacks: MBActivityLifecycleCallbacks,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : BasePinProvider(null, activityLifecycleCallbacks) {

    companion object {
        const val TAG_POPUP_PIN_PROVIDER_SHOW_INVALID_PIN_DIALOG = "TAG_POPUP_PIN_PROVIDER_SHOW_INVALID_PIN_DIALOG"
        const val TAG_POPUP_PIN_PROVIDER_SHOW_LOCKED_PIN_DIALOG = "TAG_POPUP_PIN_PROVIDER_SHOW_LOCKED_PIN_DIALOG"
        const val TAG_POPUP_PIN_PROVIDER_SHOW_NO_PIN_DIALOG = "TAG_POPUP_PIN_PROVIDER_SHOW_NO_PIN_DIALOG"
        const val TAG_POPUP_PIN_PROVIDER_SHOW_PIN_DIALOG = "TAG_POPUP_PIN_PROVIDER_SHOW_PIN_DIALOG"
        const val TAG_POPUP_PIN_PROVIDER_NOTIFY_PIN_RESET_DIALOG = "TAG_POPUP_PIN_PROVIDER_NOTIFY_PIN_RESET_DIALOG"
        const val TAG_POPUP_PIN_PROVIDER_NOTIFY_PIN_RESET_ERROR_DIALOG = "TAG_POPUP_PIN_PROVIDER_NOTIFY_PIN_RESET_ERROR_DIALOG"
    }

    /**
     * Returns true unconditionally, so this provider takes every PIN request whatever the user or
     * activity state.
     */
    override fun isEligibleForPinRequests(): Boolean {
        return true
    }

    override fun doRequestPin(pinRequest: PinRequest) {
        scope.launch {
            val user = MBAppFamily.userProvider().getUser()

            // Without a user no dialog is shown; the request is dropped by nulling it, not by
            // cancelling it.
            if (user == null) {
                MBLoggerKit.e("Failed to get user.")
                clearCurrentPinRequest()
                return@launch
            }

            // Dialogs touch views and the fragment manager, so this part has to run on the main
            // thread rather than on the IO scope.
            withContext(Dispatchers.Main) {
                activityLifecycleCallbacks.withFragmentActivity { activity ->
                    if (user.pinStatus == UserPinStatus.NOT_SET) {
                        showNoPinDialog(activity)
                    } else {
                        showPinDialog(activity)
                    }
                }
            }
        }
    }

    override fun handlePinAccepted(pin: String): Boolean {
        clearCurrentPinRequest()
        return true
    }

    /**
     * Returns true once the retry dialog is shown, and false through the elvis when
     * withFragmentActivity yields null.
     */
    override fun handlePinInvalid(pin: String, message: String): Boolean {
        return activityLifecycleCallbacks.withFragmentActivity { activity: FragmentActivity ->
            showInvalidPinDialog(activity, message)
            true
        } ?: false
    }

    override fun handlePinLocked(pin: String, message: String): Boolean {
        return activityLifecycleCallbacks.withFragmentActivity { activity: FragmentActivity ->
            showLockedPinDialog(activity, message)
            true
        } ?: false
    }

    private fun showInvalidPinDialog(activity: FragmentActivity, message: String) {
        MBDialogFragment.Builder()
            .withTitle(activity.getString(R.string.pin_popup_wrong_pin_title))
            .withMessage(message)
            .withPositiveButton(activity.getString(R.string.pin_popup_button_again)) {
                // Retry re-issues the same pending request; if it was cleared in the meantime, the
                // button does nothing.
                pinRequest?.let { requestPin(it) }
            }
            .withNegativeButton(activity.getString(R.string.pin_popup_cancel)) {
                clearCurrentPinRequest()
            }.build().show(activity.supportFragmentManager, TAG_POPUP_PIN_PROVIDER_SHOW_INVALID_PIN_DIALOG)
    }

    private fun showLockedPinDialog(activity: FragmentActivity, message: String) {
        MBDialogFragment.Builder()
            .withTitle(activity.getString(R.string.pin_popup_title))
            .withMessage(message)
            .withPositiveButton(activity.getString(R.string.pin_popup_button_reset)) {
                // Reset is offered only from the locked dialog. The pending request is not cleared
                // on this path.
                resetPin(activity)
            }
            .withNegativeButton(activity.getString(R.string.pin_popup_cancel)) {
                clearCurrentPinRequest()
            }.build().show(activity.supportFragmentManager, TAG_POPUP_PIN_PROVIDER_SHOW_LOCKED_PIN_DIALOG)
    }

    private fun showNoPinDialog(activity: FragmentActivity) {
        MBDialogFragment.Builder()
            .withTitle(activity.getString(R.string.pin_popup_title))
            .withMessage(activity.getString(R.string.pin_popup_no_pin_message))
            .withPositiveButton(activity.getString(R.string.pin_popup_button_setup)) {
                // Starting setup does not clear pinRequest, so the request stays pending after the
                // user leaves for UserPinActivity.
                val intent = UserPinActivity.getStartIntent(activity, PinCategory.INITIAL)
                activity.startActivity(intent)
            }
            .withNegativeButton(activity.getString(R.string.pin_popup_cancel)) {
                clearCurrentPinRequest()
            }.build().show(activity.supportFragmentManager, TAG_POPUP_PIN_PROVIDER_SHOW_NO_PIN_DIALOG)
    }

    private fun showPinDialog(activity: FragmentActivity) {
        // Reads pinRequest once so the message is built from a single snapshot. If there is no
        // request, or its purpose is null, the text falls back to the pin_popup_description
        // resource formatted with 4.
        val requestPin = pinRequest
        val message = requestPin?.getPurpose()
            ?: String.format(activity.getString(R.string.pin_popup_description), 4)
        MBPinDialogFragment.Builder()
            .withTitle(activity.getString(R.string.pin_popup_title))
            .withMessage(message)
            .withConfirmPinButton(
                activity.getString(R.string.pin_popup_send), onConfirmPin = { pin ->
                    activity.lifecycleScope.launch {
                        submitPin(this@PopupPinProvider, pin)
                    }
                }
            )
            .withCancelButton(
                activity.getString(R.string.pin_popup_cancel),
                onCancel = {
                    pinRequest?.cancel(PinRequestResult.Error.Canceled)
                    clearCurrentPinRequest()
                })
            .build().show(activity.supportFragmentManager, TAG_POPUP_PIN_PROVIDER_SHOW_PIN_DIALOG)
    }

    /**
     * Nulls the inherited pinRequest. The ?. reads elsewhere then turn retry and cancel into
     * no-ops. The cancel button calls cancel before this, because clearing first would leave
     * nothing to cancel.
     */
    private fun clearCurrentPinRequest() {
        pinRequest = null
    }

    private fun resetPin(activity: FragmentActivity) {
        // When the biometric preconditions hold, the reset goes ahead only from
        // onAuthenticationSucceeded. Otherwise it proceeds directly with no extra check.
        if (biometricsPreconditionsFulfilled(activity)) {
            MBAppFamily.biometrics().startBiometricAuthentication(
                activity,
                BiometricDialogConfig(
                    title = activity.getString(R.string.biometrics_id_prompt_title),
                    negativeButtonLabel = activity.getString(R.string.general_cancel)
                ),
                callback = object : SimpleBiometricCallback() {
                    override fun onAuthenticationSucceeded() {
                        super.onAuthenticationSucceeded()
                        onProceedWithPinReset(activity)
                    }
                }
            )
        } else {
            onProceedWithPinReset(activity)
        }
    }

    private fun onProceedWithPinReset(activity: FragmentActivity) {
        // resetPin is called on the injected scope, which is IO by default. The result is then
        // handled on Main because both outcomes show a dialog.
        scope.launch {
            val result = userPinActionInteractor.resetPin()
            withContext(Dispatchers.Main) {
                result.onSuccess {
                    notifyPinReset(activity)
                }.onFailure {
                    notifyPinResetError(activity)
                }
            }
        }
    }

    /**
     * Confirms a successful reset with a single OK button and takes no further action.
     */
    private fun notifyPinReset(activity: FragmentActivity) {
        MBDialogFragment.Builder()
            .withTitle(activity.getString(R.string.general_hint))
            .withMessage(activity.getString(R.string.custom_pin_reset_success))
            .withPositiveButton(activity.getString(R.string.general_ok))
            .build().show(activity.supportFragmentManager, TAG_POPUP_PIN_PROVIDER_NOTIFY_PIN_RESET_DIALOG)
    }

    /**
     * Passes a null title, so only the generic error message and an OK button are shown.
     */
    private fun notifyPinResetError(activity: FragmentActivity) {
        MBDialogFragment.Builder()
            .withTitle(null)
            .withMessage(activity.getString(R.string.general_error_msg))
            .withPositiveButton(activity.getString(R.string.general_ok))
            .build().show(activity.supportFragmentManager, TAG_POPUP_PIN_PROVIDER_NOTIFY_PIN_RESET_ERROR_DIALOG)
    }
}
