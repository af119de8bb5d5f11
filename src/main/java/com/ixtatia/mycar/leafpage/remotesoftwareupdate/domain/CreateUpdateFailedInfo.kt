/*
 * Turns a failed update state into the popup texts: it picks a title and message resource for each
 * failed state and adds a shared button text, the package id and the state itself.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

import android.content.Context
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus

/**
 * The texts of the popup for a failed update (error, failure or panic); null for any other state or without a
 * package.
 */
class CreateUpdateFailedInfo(private val context: Context) {

    fun execute(appRemoteUpdateState: AppRemoteUpdateState, carStatus: CarStatus): UpdateFailedInfo? {
        // Without a package in the vehicle's update start state the result is null, even for a
        // failed state.
        val packageId = carStatus.vehicleStatus.vehicleStatus.vehicle.remoteUpdateStartState.value?.packageId
            ?: return null
        // For example, FAILURE with package p1 gives the failure title and message, while a state
        // such as INSTALLING returns null from the whole function.
        val (title, message) = when (appRemoteUpdateState) {
            AppRemoteUpdateState.ERROR -> R.string.mystar_remote_software_update_error_popup_title to
                R.string.mystar_remote_software_update_error_popup_message
            AppRemoteUpdateState.FAILURE -> R.string.mystar_remote_software_update_failure_popup_title to
                R.string.mystar_remote_software_update_failure_popup_message
            AppRemoteUpdateState.PANIC -> R.string.mystar_remote_software_update_panic_popup_title to
                R.string.mystar_remote_software_update_panic_popup_message
            else -> return null
        }
        return UpdateFailedInfo(
            title = context.getString(title),
            message = context.getString(message),
            buttonText = context.getString(R.string.mystar_remote_software_update_failed_popup_button),
            packageId = packageId,
            remoteUpdateState = appRemoteUpdateState
        )
    }
}
