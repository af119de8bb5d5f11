/*
 * Asks the user for a PIN on behalf of a PinRequest during stolen-vehicle case creation.
 * doNewRequestPin loads the cached user on an IO coroutine, then switches to the main thread and,
 * through an activity reached via the lifecycle callbacks, stores the request and shows either a
 * no-PIN dialog or a PIN entry dialog. The stored currentPinRequest is the shared state tying the
 * dialogs together: confirm sends the entered pin to it, each cancel button cancels and clears it,
 * and the invalid-PIN dialog restarts the flow with it. init registers the callbacks object that
 * the dialogs use to reach an activity.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import android.app.Application

import androidx.fragment.app.FragmentActivity

import com.ixtatia.mbappfamily.pin.MBUserPinActivity
import com.ixtatia.mbappfamily.utils.MBActivityLifecycleCallbacks
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequest
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBPinDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mercedesbenz.feature.common.user.pin.PinCategory

object StolenVehiclePopupPinProvider {
    /**
     * Makes init idempotent, so repeated calls register the callbacks with the Application only
     * once.
     */
    private var initialized = false
    /**
     * Only formatted into the description text; nothing shown here limits the entered pin to this
     * length.
     */
    private const val USER_PIN_DIGITS = 4
    const val TAG_DIALOG_STOLEN_VEHICLE = "dialogPinInvalidStolenVehicle"
    const val TAG_DIALOG_STOLEN_VEHICLE_NO_PIN = "dialogNoPinStolenVehicle"
    const val TAG_DIALOG_STOLEN_VEHICLE_PIN = "dialogPinStolenVehicle"

    /**
     * Null means no request is pending. It is assigned on the main thread just before a dialog
     * appears, and buttons read it when clicked, so a newer request replaces an older one without
     * cancelling it.
     */
    internal var currentPinRequest: PinRequest? = null
    internal val mbActivityLifecycleCallbacks = MBActivityLifecycleCallbacks()

    /**
     * Registers the activity lifecycle callbacks once.
     */
    fun init(app: Application) {
        if (initialized) return
        initialized = true
        app.registerActivityLifecycleCallbacks(mbActivityLifecycleCallbacks)
    }

    /**
     * Stores the pin request and asks for the pin.
     */
    fun doNewRequestPin(pinRequest: PinRequest) {
        doRequestPin(pinRequest)
    }


    private fun doRequestPin(pinRequest: PinRequest) {
        // The scope is not tied to any lifecycle; loading runs on IO and every UI step switches to
        // Main first.
        CoroutineScope(Dispatchers.IO).launch {
            val result = IngressRepository.loadCachedUserAsync()
            when (result) {
                is MBResult.Success -> {
                    withContext(Dispatchers.Main) {
                        mbActivityLifecycleCallbacks.withFragmentActivity {
                            // Assigned inside the activity block, so the request is stored only
                            // when that block runs and a dialog follows.
                            currentPinRequest = pinRequest
                            // Any status other than NOT_SET leads to the PIN entry dialog.
                            if (result.data.pinStatus == UserPinStatus.NOT_SET)
                                showNoPinDialog(this)
                            else
                                showPinDialog(this)
                        }
                    }
                }
                is MBResult.Error -> {
                    MyStarLogger.e("Failed to get cached user.")
                    // On failure no dialog appears and this request is cancelled; it is dropped
                    // only if it is the stored one. Callers' cancel touches their views, so it
                    // runs on the main thread.
                    withContext(Dispatchers.Main) {
                        pinRequest.cancel(PinRequestResult.Error.Canceled)
                        if (currentPinRequest === pinRequest) clearCurrentPinRequest()
                    }
                }
            }
        }
    }

    /**
     * Shown for a rejected PIN. Retry reloads the user and shows the dialogs again for the same
     * stored request; with nothing stored it does nothing. Cancel cancels and clears the request.
     */
    fun showInvalidPinDialog() {
        mbActivityLifecycleCallbacks.withFragmentActivity {
            val message: CharSequence = getString(R.string.pin_popup_wrong_pin_msg)
            val dialog = MBDialogFragment.Builder()
                .withTitle(getString(R.string.pin_popup_wrong_pin_title))
                .withMessage(message)
                .withPositiveButton(getString(R.string.pin_popup_button_again)) {
                    val pinRequest = currentPinRequest
                    if (pinRequest != null) {
                        doRequestPin(pinRequest)
                    }
                }
                .withNegativeButton(getString(R.string.pin_popup_cancel)) {
                    val pinRequest = currentPinRequest
                    pinRequest?.cancel(PinRequestResult.Error.Canceled)
                    clearCurrentPinRequest()
                }.withOrientation(DialogButtonOrientation.VERTICAL)
                .build()
            dialog.show(supportFragmentManager, TAG_DIALOG_STOLEN_VEHICLE)
        }
    }

    fun showNoPinDialog(activity: FragmentActivity) {
        val message: CharSequence = activity.getString(R.string.pin_popup_no_pin_message)
        val dialog = MBDialogFragment.Builder()
            .withTitle(activity.getString(R.string.pin_popup_title))
            .withMessage(message)
            .withPositiveButton(activity.getString(R.string.pin_popup_button_setup)) {
                // Opens initial PIN setup without cancelling or clearing the request, so it stays
                // pending after setup.
                activity.startActivity(
                    MBUserPinActivity.getStartIntent(
                        activity,
                        PinCategory.INITIAL
                    )
                )
            }.withNegativeButton(activity.getString(R.string.pin_popup_cancel)) {
                // Cancel must come before the clear, since clearing only drops the reference.
                currentPinRequest?.cancel(PinRequestResult.Error.Canceled)
                clearCurrentPinRequest()
            }.build()
        dialog.show(activity.supportFragmentManager, TAG_DIALOG_STOLEN_VEHICLE_NO_PIN)
    }

    fun showPinDialog(activity: FragmentActivity) {
        val dialog = MBPinDialogFragment.Builder()
            .withTitle(activity.getString(R.string.pin_popup_title))
            .withMessage(
                String.format(
                    activity.getString(R.string.pin_popup_description),
                    USER_PIN_DIGITS
                )
            )
            .withConfirmPinButton(
                activity.getString(R.string.pin_popup_send)
            ) { pin ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Read inside the coroutine, so if cancel cleared the request first, the pin
                    // is dropped.
                    val pinRequest = currentPinRequest
                    if (pinRequest != null) {
                        pinRequest.confirmPin(pin)
                    }
                }
            }
            .withCancelButton(activity.getString(R.string.pin_popup_cancel)) {
                val pinRequest = currentPinRequest
                pinRequest?.cancel(PinRequestResult.Error.Canceled)
                clearCurrentPinRequest()
            }
            .build()
        dialog.show(activity.supportFragmentManager, TAG_DIALOG_STOLEN_VEHICLE_PIN)
    }

    /**
     * Only forgets the reference; callers cancel the request themselves before calling this.
     */
    internal fun clearCurrentPinRequest() {
        currentPinRequest = null
    }
}
