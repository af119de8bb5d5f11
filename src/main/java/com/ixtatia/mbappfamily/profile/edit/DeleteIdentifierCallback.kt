package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * The host of the identifier deletion screen: told when the deletion starts, the user without the identifier once it
 * is done, and when it failed.
 */
interface DeleteIdentifierCallback {
    fun onDeletionStarted()
    fun onDeletionFinished(user: User)
    fun onDeletionFailed()
}
