/*
 * Sends one named event for each user step through a private helper that every public method
 * calls.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * Tracks the user's steps on the remote software update pages.
 */
class RemoteSoftwareUpdateTrackingInteractor {

    fun trackShowInfoDialog() = track("remote_software_update_info_dialog_shown")

    fun trackToolTipClicked() = track("remote_software_update_tooltip_clicked")

    fun trackNavigationToExplanationDialog() = track("remote_software_update_explanation_opened")

    /**
     * The flag is sent as the text "true" or "false" because the values map holds only strings.
     */
    fun trackNavigationToDetailsDialog(updateInProgress: Boolean) =
        track("remote_software_update_details_opened", mapOf("update_in_progress" to updateInProgress.toString()))

    fun trackUpdateStartableOnces() = track("remote_software_update_startable_shown")

    fun trackOnUpdateStartClicked() = track("remote_software_update_start_clicked")

    fun trackUpdateStartConfirmed() = track("remote_software_update_start_confirmed")

    /**
     * Every event is built with true as its second argument and an empty values map unless a
     * caller passes one.
     */
    private fun track(tag: String, values: Map<String, String> = emptyMap()) {
        MyStarEvent(tag, true, values).trackEvent()
    }
}
