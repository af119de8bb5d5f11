package com.ixtatia.mbsupportkit.utils

import com.ixtatia.mbsupportkit.MBSupportKit

/**
 * The app session that the kit's messages and logs belong to: the session id of the kit's
 * configuration, empty before the kit is initialized.
 */
internal object SessionManager {
    val sessionId: String
        get() = runCatching { MBSupportKit.sessionId() }.getOrDefault("")
}
