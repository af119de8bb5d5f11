package com.ixtatia.ris.enterprise.mymap.coroutines

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Any failure resumes with null instead of throwing.
 */
internal suspend fun refreshTokenSync() = suspendCoroutine<String?> {
    MBIngressKit.refreshTokenIfRequired().onAlways { _, token, _ ->
        it.resume(token?.accessToken)
    }
}

/**
 * Resumes with null when no user is loaded.
 */
internal suspend fun getCiamIdSync(token: String) = suspendCoroutine<String?> {
    MBIngressKit.userService().loadUser(token).onAlways { _, user, _ ->
        it.resume(user?.ciamId)
    }
}
