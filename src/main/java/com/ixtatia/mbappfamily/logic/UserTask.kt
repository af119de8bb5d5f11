package com.ixtatia.mbappfamily.logic

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mercedesbenz.feature.common.logic.UserProvider
import mercedesbenz.feature.common.logic.UserProviderImpl

/**
 * Loads the signed-in user for callers outside coroutines: `UserTask().fetchUser().onComplete { }
 * .onFailure { }`. The user is read in the background; the callbacks run on the main thread,
 * after the caller has registered them. No user (signed out, failed fetch) is a failure.
 */
class UserTask(
    private val userProvider: UserProvider = UserProviderImpl(MBIngressKit)
) {

    private var completeCallback: ((UserTaskResult) -> Unit)? = null
    private var failureCallback: ((Throwable?) -> Unit)? = null

    fun fetchUser(): UserTask {
        CoroutineScope(Dispatchers.Main).launch {
            val result = runCatching { withContext(Dispatchers.IO) { userProvider.getUser() } }
            val user = result.getOrNull()
            if (user != null) {
                completeCallback?.invoke(UserTaskResult(user))
            } else {
                failureCallback?.invoke(result.exceptionOrNull())
            }
        }
        return this
    }

    fun onComplete(callback: (UserTaskResult) -> Unit): UserTask {
        completeCallback = callback
        return this
    }

    fun onFailure(callback: (Throwable?) -> Unit): UserTask {
        failureCallback = callback
        return this
    }
}

/** The user that [UserTask.fetchUser] loaded. */
data class UserTaskResult(val user: User)
