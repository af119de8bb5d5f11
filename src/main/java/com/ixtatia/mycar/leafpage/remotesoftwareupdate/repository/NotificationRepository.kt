package com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository

/**
 * Remembers per update package whether its snack bar was shown.
 */
interface NotificationRepository {

    fun alreadyDisplayedSnackBar(packageId: String): Boolean

    fun markSnackBarAsDisplayed(packageId: String)

    fun markSnackBarAsNotDisplayed(packageId: String)
}
