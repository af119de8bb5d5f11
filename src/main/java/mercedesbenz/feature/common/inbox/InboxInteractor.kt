package mercedesbenz.feature.common.inbox

import android.content.Context
import android.content.Intent

import com.ixtatia.mbuikit.menu.toolbar.MBAppFamilyToolbarIcon

/**
 * A interactor used to interact with inbox feature.
 */
interface InboxInteractor {

    /**
     * Returns a intent that should be used to launch the inbox screen.
     *
     * @param context
     * @return the inbox intent
     */
    fun inboxIntent(context: Context): Intent

    /**
     * Returns a inbox icon with exclamation mark to show it on the header menu.
     *
     * @param context we need the context to load the resource icon
     * @param unreadMessagesAvailable this determines if we need to show the exclamation mark or not
     * @return the inbox icon
     */
    fun provideInboxMessageIcon(context: Context, unreadMessagesAvailable: Boolean): MBAppFamilyToolbarIcon

    /**
     * Returns the number of unread messages.
     */
    suspend fun unreadMessageCount(): Int

    /**
     * This interface gives no contract for this method. What state it releases, and whether other
     * methods still work afterwards, is left to each implementation.
     */
    fun clear()
}
