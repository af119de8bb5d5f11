/*
 * Decides whether the limited-preconditioning info dialog applies, and publishes it as a one-shot
 * Popup event that the UI observes through showInfoDialogEvent. shouldShowPopup reads the latest
 * capability and service-status snapshots plus a stored opt-out flag. The show methods build a
 * Popup from the mapper's strings and send it. If the box passed to a positive click is ticked,
 * the opt-out is saved, and later shouldShowPopup calls return false.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.popup

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.ixtatia.mycar.carstatus.domain.capabilities.CapabilityManager
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.popup.PrecondPopupService.Popup
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class PrecondBr420PopupService(
    private val capabilityManager: CapabilityManager,
    private val serviceIdStatusManager: ServiceIdStatusManager,
    private val preferences: SharedPreferences,
    private val resourceViewMapper: PrecondPopupResourceViewMapper,
    private val mutableShowInfoDialogEvent: MutableLiveEvent<Popup> = MutableLiveEvent()
) : PrecondPopupService {

    override val showInfoDialogEvent: LiveData<LiveEvent<Popup>>
        get() = mutableShowInfoDialogEvent

    /**
     * Returns true only when the plugged-state feature is reported, the user has not opted out,
     * and BR420_SERVICE_ID is not among the activated ids. A null snapshot at any level counts as
     * false for both flow checks, so a missing capability snapshot suppresses the popup, while a
     * missing service status does not block it.
     */
    override fun shouldShowPopup(): Boolean {
        val showPluggedIn =
            capabilityManager.capabilitiesFlow.value?.features?.pluggedStateDependingPreEntryClimateControl == true
        val isPreconditioningRunning =
                serviceIdStatusManager.serviceStatusFlow.value?.activatedServiceIds?.contains(BR420_SERVICE_ID) == true

        return showPluggedIn &&
                !preferences.getBoolean(DO_NOT_SHOW_AGAIN, false) &&
                !isPreconditioningRunning
    }

    override fun showPopupBeforeActivate(onCancelClicked: () -> Unit, onPositiveClicked: () -> Unit) {
        mutableShowInfoDialogEvent.sendEvent(
            createPopupBeforeActivate(onCancelClicked, onPositiveClicked)
        )
    }

    /**
     * The entry variant has a single OK button and no negative button; the tick state is used only
     * to persist the opt-out.
     */
    override fun showLeafPageEntryPopup() {
        showPopup(
            positiveText = resourceViewMapper.okText,
            onPositiveClicked = { doNotShowAgain: Boolean ->
                if (doNotShowAgain) {
                    setDoNotShowAgain()
                }
            }
        )
    }

    private fun showPopup(
        negativeText: String? = null,
        positiveText: String,
        onCancelClicked: () -> Unit = {},
        onPositiveClicked: (Boolean) -> Unit
    ) {
        mutableShowInfoDialogEvent.sendEvent(
            Popup(
                title = resourceViewMapper.title,
                message = resourceViewMapper.runtimeDeactivationMessage,
                negativeButtonText = negativeText,
                positiveButtonText = positiveText,
                onCancelClicked = onCancelClicked,
                onPositiveClicked = onPositiveClicked
            )
        )
    }

    /**
     * Wraps the caller's positive callback so the opt-out is saved first and the activation then
     * continues; cancel passes straight through and never saves the opt-out.
     */
    override fun createPopupBeforeActivate(
        onCancelClicked: () -> Unit,
        onPositiveClicked: () -> Unit
    ): Popup {
        return Popup(
            title = resourceViewMapper.title,
            message = resourceViewMapper.runtimeDeactivationMessage,
            negativeButtonText = resourceViewMapper.cancelText,
            positiveButtonText = resourceViewMapper.activateAnywayText,
            onCancelClicked = onCancelClicked,
            onPositiveClicked = { doNotShowAgain: Boolean ->
                if (doNotShowAgain) {
                    setDoNotShowAgain()
                }
                onPositiveClicked()
            }
        )
    }

    /**
     * apply writes to disk asynchronously, but the in-memory SharedPreferences value changes at
     * once, so a shouldShowPopup call right after this already sees true.
     */
    private fun setDoNotShowAgain() {
        preferences
            .edit()
            .putBoolean(DO_NOT_SHOW_AGAIN, true)
            .apply()
    }

    companion object {
        const val DO_NOT_SHOW_AGAIN = "DO_NOT_SHOW_AGAIN"
    }
}

private const val BR420_SERVICE_ID = 752
