package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

/**
 * Marks the failure popup of an update package as shown, so that it is not shown again.
 */
class MarkUpdateFailureAsDisplayed(private val remoteSoftwareUpdatePreferences: RemoteSoftwareUpdatePreferences) {

    fun markUpdateFailureAsDisplayed(packageId: String) {
        remoteSoftwareUpdatePreferences.setUpdateFailureDisplayed(packageId, true)
    }
}
