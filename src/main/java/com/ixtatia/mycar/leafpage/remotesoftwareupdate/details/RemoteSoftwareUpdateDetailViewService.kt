/*
 * Builds and updates the view state of the remote software update details screen from update info,
 * the remote update state and the car status. createInitialViewState makes the first state with
 * the update element and loader hidden. updateViewState then maps each remote update state to
 * visibility, loader, enabled flag and label, and recomputes the popup through createPopup.
 * createDurationPopupViewState swaps in an update confirmation dialog. All text comes from the
 * application context's resources, and durations are formatted by the DurationFormatter.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.details

import android.content.Context
import android.text.SpannableStringBuilder
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.AppRemoteUpdateState
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.CreateUpdateFailedInfo
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.ShouldShowUpdateFailedPopup
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithBold
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter

/**
 * Holds no mutable state of its own: each public method returns a new view state, either built
 * fresh or copied from the one passed in, so the caller must keep the result.
 */
class RemoteSoftwareUpdateDetailViewService(
    private val applicationContext: Context,
    private val durationFormatter: DurationFormatter,
    private val createUpdateFailedInfo: CreateUpdateFailedInfo,
    private val shouldShowUpdateFailedPopup: ShouldShowUpdateFailedPopup
) {
    companion object {
        private const val TAG = "RemoteUpdateDetailViewService"
    }

    // region createInitialViewState

    fun createInitialViewState(
        remoteSoftwareUpdateDetailsInfo: RemoteSoftwareUpdateDetailsInfo
    ): RemoteSoftwareUpdateDetailsViewState {
        MyStarLogger.v(
            "Creating initial view state for update info $remoteSoftwareUpdateDetailsInfo",
            TAG
        )
        // updateEnabled and popupState are not passed, so they take the view state's defaults;
        // displayTermsOfUse is true exactly when termsOfUse is non-null.
        return RemoteSoftwareUpdateDetailsViewState(
            title = remoteSoftwareUpdateDetailsInfo.title,
            subtitle = remoteSoftwareUpdateDetailsInfo.subtitle,
            description = remoteSoftwareUpdateDetailsInfo.description,
            termsOfUse = remoteSoftwareUpdateDetailsInfo.termsOfUse,
            displayTermsOfUse = remoteSoftwareUpdateDetailsInfo.termsOfUse != null,
            displayUpdateNowElement = false,
            displayUpdateLoader = false,
            updateElementTextRes = getDurationText(remoteSoftwareUpdateDetailsInfo)
        )
    }

    /**
     * Only a duration above zero uses the template with a duration; null, zero and negative values
     * all fall back to the plain text. For example, 0 gives the without-duration string, while 45
     * fills the with-duration template with the formatter's output for 45 minutes.
     */
    private fun getDurationText(
        remoteSoftwareUpdateDetailsInfo: RemoteSoftwareUpdateDetailsInfo
    ): String =
        if (remoteSoftwareUpdateDetailsInfo.durationInMinutes != null &&
            remoteSoftwareUpdateDetailsInfo.durationInMinutes > 0
        ) {
            applicationContext.getString(
                R.string.mystar_leafpage_vehicle_software_update_details_infoline_with_duration_text,
                durationFormatter.narrowedTimeString(
                    applicationContext.resources,
                    remoteSoftwareUpdateDetailsInfo.durationInMinutes,
                    skipMinutes = false,
                    skipHoursIfZero = false
                )
            )
        } else {
            applicationContext.getString(
                R.string.mystar_leafpage_vehicle_software_update_details_infoline_without_duration_text
            )
        }

    // endregion

    // region update status

    fun updateViewState(
        currentViewState: RemoteSoftwareUpdateDetailsViewState,
        appRemoteUpdateState: AppRemoteUpdateState,
        carStatus: CarStatus?
    ): RemoteSoftwareUpdateDetailsViewState {
        // Each call sets the update element, loader, enabled flag, label and popup from the new
        // state alone; the title, description and terms of use are carried over unchanged from
        // currentViewState.
        MyStarLogger.v("updateViewState appRemoteUpdateState: $appRemoteUpdateState", TAG)
        // The when below must cover every AppRemoteUpdateState so that each of these vals is
        // definitely assigned; a new enum value will not compile until it gets a branch.
        val showTriggerButtonViewIcon: Boolean
        val showProgressText: Boolean
        val showProgressBar: Boolean
        val buttonText: String
        val triggerButtonVisible: Boolean
        when (appRemoteUpdateState) {
            // States with nothing to install hide the update element and leave its label empty.
            AppRemoteUpdateState.UPDATE_NOT_STARTABLE, AppRemoteUpdateState.NO_UPDATES,
            AppRemoteUpdateState.UNKNOWN -> {
                showTriggerButtonViewIcon = true
                showProgressText = false
                showProgressBar = false
                buttonText = applicationContext.getString(R.string.empty_string)
                triggerButtonVisible = false
            }
            // This is the only branch that sets the enabled flag, and the button gets the update
            // label.
            AppRemoteUpdateState.READY_TO_INSTALL -> {
                showTriggerButtonViewIcon = false
                showProgressText = true
                showProgressBar = false
                buttonText = applicationContext.getString(
                    R.string.mystar_leafpage_vehicle_software_update_detail_button_update
                )
                triggerButtonVisible = true
            }
            // While starting, the element stays visible and the loader replaces the label.
            AppRemoteUpdateState.STARTING -> {
                showTriggerButtonViewIcon = false
                showProgressText = false
                showProgressBar = true
                buttonText = applicationContext.getString(R.string.empty_string)
                triggerButtonVisible = true
            }
            // Installing keeps the element visible but disabled, with the updating label.
            AppRemoteUpdateState.INSTALLING -> {
                showTriggerButtonViewIcon = false
                showProgressText = false
                showProgressBar = false
                buttonText = applicationContext.getString(
                    R.string.mystar_leafpage_vehicle_software_update_detail_button_updating
                )
                triggerButtonVisible = true
            }
            // Error states hide the element; any failure dialog is left to createPopup, which runs
            // for every state.
            AppRemoteUpdateState.ERROR, AppRemoteUpdateState.FAILURE, AppRemoteUpdateState.PANIC -> {
                showTriggerButtonViewIcon = false
                showProgressText = false
                showProgressBar = false
                buttonText = applicationContext.getString(R.string.empty_string)
                triggerButtonVisible = false
            }
        }
        // popupState is recomputed on every update, so a popup shown earlier is replaced or
        // removed each time the remote state changes. The view state's names: the update element shows the trigger button, its loader the
        // progress bar, and the button is enabled while its label is offered (ready to install).
        return currentViewState.copy(
            displayUpdateNowElement = triggerButtonVisible,
            displayUpdateLoader = showProgressBar,
            updateEnabled = showProgressText,
            updateElementTextRes = buttonText,
            popupState = createPopup(appRemoteUpdateState, carStatus)
        )
    }

    /**
     * Returns NoPopup unless the car status is present, the show-popup check passes and
     * createUpdateFailedInfo yields info for the state. For example, FAILURE with a null carStatus
     * logs a warning and returns NoPopup before either use case is called.
     */
    private fun createPopup(
        appRemoteUpdateState: AppRemoteUpdateState,
        carStatus: CarStatus?
    ): PopupState {
        if (carStatus == null) {
            MyStarLogger.w("Skipping create popup carStatus is null", TAG)
            return PopupState.NoPopup
        }

        // This check runs before createUpdateFailedInfo, so failure info is built only when the
        // popup may be shown at all.
        if (!shouldShowUpdateFailedPopup.shouldShowPopup(carStatus, "leafpage-remote-software-update-details")) {
            MyStarLogger.v("Conditions not met to show failed popup on details screen", TAG)
            return PopupState.NoPopup
        }

        val updateFailedInfo =
            createUpdateFailedInfo.execute(appRemoteUpdateState, carStatus)
        return if (updateFailedInfo != null) {
            // tag keeps its default TAG_UPDATE_FAILED, and every other field is copied one-to-one
            // from the failure info.
            PopupState.UpdateFailed(
                title = updateFailedInfo.title,
                message = updateFailedInfo.message,
                buttonText = updateFailedInfo.buttonText,
                packageId = updateFailedInfo.packageId,
                remoteUpdateState = updateFailedInfo.remoteUpdateState
            )
        } else {
            MyStarLogger.d("Skipping create popup updateFailedInfo is null", TAG)
            PopupState.NoPopup
        }
    }

    // endregion

    // region triggerButtonClick

    fun createDurationPopupViewState(
        remoteSoftwareUpdateDetailsInfo: RemoteSoftwareUpdateDetailsInfo,
        viewState: RemoteSoftwareUpdateDetailsViewState
    ) = viewState.copy(
        popupState = PopupState.UpdateConfirmation(
            title = applicationContext.getString(
                R.string
                    .mystar_leafpage_vehicle_software_update_details_trigger_confirmation_popup_title
            ),
            message = createUpdateConfirmationContent(
                remoteSoftwareUpdateDetailsInfo.durationInMinutes
            ),
            negativeButtonText = applicationContext.getString(
                R.string
                    .mystar_leafpage_vehicle_software_update_details_trigger_confirmation_popup_negative_button
            ),
            positiveButtonText = applicationContext.getString(
                R.string
                    .mystar_leafpage_vehicle_software_update_details_trigger_confirmation_popup_positive_button
            )
        )
    )

    /**
     * Builds the message for the confirmation that createDurationPopupViewState places into a copy
     * of the view state, leaving its other fields alone. The message is the duration sentence,
     * then the two newlines that make a blank line, then the bottom text added with
     * appendStringWithBold. It is returned as a CharSequence so the builder's spans reach
     * UpdateConfirmation.message intact.
     */
    private fun createUpdateConfirmationContent(durationInMinutes: Int?): CharSequence =
        SpannableStringBuilder().apply {
            append(
                createConfirmationContent(durationInMinutes)
            )
            append('\n')
            append('\n')
            appendStringWithBold(
                applicationContext.getString(
                    R.string
                        .mystar_leafpage_vehicle_software_update_details_trigger_confirmation_popup_content_bottom
                ),
                0
            )
        }

    /**
     * Uses the same duration rule as getDurationText but with the confirmation strings: null or 0
     * gives the without-duration text, and 30 gives the with-duration text holding the formatter's
     * output for 30 minutes. Because it is internal, other code in the module can call it
     * directly.
     */
    internal fun createConfirmationContent(durationInMinutes: Int?) =
        if (durationInMinutes != null && durationInMinutes > 0) {
            applicationContext.getString(
                R.string
                    .mystar_leafpage_vehicle_software_update_details_trigger_confirmation_popup_content_with_duration,
                durationFormatter.narrowedTimeString(
                    applicationContext.resources,
                    durationInMinutes,
                    skipMinutes = false,
                    skipHoursIfZero = false
                )
            )
        } else {
            applicationContext.getString(
                R.string
                    .mystar_leafpage_vehicle_software_update_details_trigger_confirmation_popup_content_without_duration
            )
        }

    // endregion
}
