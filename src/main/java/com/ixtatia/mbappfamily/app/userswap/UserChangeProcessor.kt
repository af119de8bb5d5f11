package com.ixtatia.mbappfamily.app.userswap

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbappfamily.app.userswap.id.IngressUserIdProvider

/**
 * Added to the process lifecycle: when the app comes back to the foreground with another signed-in
 * user than the one it saw when it went to the background (another app of the family switched the
 * shared account), it calls onUserChanged.
 */
class UserChangeProcessor(
    @Suppress("unused") private val application: Application,
    private val userIdProvider: IngressUserIdProvider,
    private val onUserChanged: () -> Unit
) : DefaultLifecycleObserver {

    private var lastUserId: String? = null
    private var seen = false

    override fun onStart(owner: LifecycleOwner) {
        val current = userIdProvider.currentUserId()
        if (seen && lastUserId != null && current != lastUserId) onUserChanged()
        lastUserId = current
        seen = true
    }

    override fun onStop(owner: LifecycleOwner) {
        lastUserId = userIdProvider.currentUserId()
        seen = true
    }
}
