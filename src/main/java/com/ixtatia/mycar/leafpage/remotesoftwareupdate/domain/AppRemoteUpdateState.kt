package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

/**
 * The state of a remote software update as the app shows it (see GetRemoteUpdateStateInteractor).
 */
enum class AppRemoteUpdateState {
    UNKNOWN,
    NO_UPDATES,
    READY_TO_INSTALL,
    UPDATE_NOT_STARTABLE,
    STARTING,
    INSTALLING,
    ERROR,
    FAILURE,
    PANIC
}
