package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.NotificationRepository

/**
 * Before an update package is started again, its failure popup and its snack bar may show again.
 */
class MarkUpdateFailureAsNotDisplayed(
    private val remoteSoftwareUpdatePreferences: RemoteSoftwareUpdatePreferences,
    private val notificationRepository: NotificationRepository
) {

    fun execute(packageId: String) {
        remoteSoftwareUpdatePreferences.setUpdateFailureDisplayed(packageId, false)
        notificationRepository.markSnackBarAsNotDisplayed(packageId)
    }
}
