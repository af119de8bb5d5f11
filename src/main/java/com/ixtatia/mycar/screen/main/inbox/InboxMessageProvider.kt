package com.ixtatia.mycar.screen.main.inbox

import android.content.Context
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * The user's message inbox: started with the app, asked whether new messages wait, and opening a
 * message from its deep link.
 */
interface InboxMessageProvider {

    fun init()

    /** Whether there are unread messages. */
    suspend fun getInboxMessageCount(): MBResult<Boolean>

    fun resolveInboxDeeplink(context: Context, deepLink: String?)
}
