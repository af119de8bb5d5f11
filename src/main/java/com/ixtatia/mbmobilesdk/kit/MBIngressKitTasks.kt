package com.ixtatia.mbmobilesdk.kit

/**
 * Run once after the kit was initialized: a logged-in user's data is refreshed from the backend; then the kit's
 * initialization is completed (the force-update check waits for it).
 */
internal suspend fun MBIngressKit.runInitTask() {
    if (isLoggedIn()) {
        userDataRepository().refreshUser()
    }
    initializationCompleted.value = true
}

/**
 * Deletes the stored user and profile pictures.
 */
internal suspend fun MBIngressKit.clearLocalCacheTask() {
    userLocalDataSource.delete()
    profilePictureLocalDataSource.deleteAll()
}
