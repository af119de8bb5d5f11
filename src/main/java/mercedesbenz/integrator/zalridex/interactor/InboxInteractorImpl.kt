/*
 * Adapts the shared inbox interface to MBZalriDexKit. The unread count suspends until one of the
 * kit's callbacks fires. The intent and icon point at this module's inbox activity and item, and
 * clear wipes the kit's user data.
 */
package mercedesbenz.integrator.zalridex.interactor

import android.content.Context
import android.content.Intent
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKit
import kotlinx.coroutines.suspendCancellableCoroutine
import mercedesbenz.feature.common.inbox.InboxInteractor
import mercedesbenz.integrator.zalridex.ui.InboxMessageItem
import mercedesbenz.integrator.zalridex.ui.ZalriDexInboxActivity
import kotlin.coroutines.resume

class InboxInteractorImpl : InboxInteractor {

    override suspend fun unreadMessageCount(): Int {
        // Both callbacks resume the coroutine, so a failed lookup reports 0 unread instead of
        // throwing.
        return suspendCancellableCoroutine { cont ->
            MBZalriDexKit.inboxService()
                .messageCount(
                    false,
                    { messageCount -> cont.resume(messageCount.count) },
                    { cont.resume(0) }
                )
        }
    }

    override fun inboxIntent(context: Context): Intent {
        return Intent(context, ZalriDexInboxActivity::class.java)
    }

    override fun provideInboxMessageIcon(context: Context, unreadMessagesAvailable: Boolean): InboxMessageItem {
        return InboxMessageItem(context, unreadMessagesAvailable)
    }

    override fun clear() {
        // Any exception from clearing is caught and dropped, so clear never passes a failure to
        // its caller.
        try {
            MBLoggerKit.d("Clearing MBZalriDexKit user data")
            MBZalriDexKit.clearUserData()
        } catch (e: Exception) {
        }
    }
}
