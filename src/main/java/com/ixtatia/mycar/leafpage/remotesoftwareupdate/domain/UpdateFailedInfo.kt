/*
 * Groups the title, message and button text for a failed package with its failing state.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

data class UpdateFailedInfo(
    val title: String,
    val message: CharSequence,
    val buttonText: String,
    val packageId: String,
    val remoteUpdateState: AppRemoteUpdateState
)
