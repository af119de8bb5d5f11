package com.ixtatia.mbmobilesdk.kit

/**
 * Run once after the kit was initialized: a logged-in user's data is refreshed from the backend.
 */
internal suspend fun MBIngressKit.runInitTask() {
    if (isLoggedIn()) {
        userDataRepository().refreshUser()
    }
}

/**
 * Deletes the stored user and profile pictures.
 */
internal suspend fun MBIngressKit.clearLocalCacheTask() {
    userLocalDataSource.delete()
    profilePictureLocalDataSource.deleteAll()
}
