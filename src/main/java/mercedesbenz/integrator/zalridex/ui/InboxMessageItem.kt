/*
 * Toolbar inbox icon for the app family menu: a click opens ZalriDexInboxActivity, and the icon
 * shows a marked variant when there are unread messages. The unread flag is fixed at construction,
 * so changing the icon requires a new item.
 */
package mercedesbenz.integrator.zalridex.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.menu.toolbar.MBAppFamilyToolbarIcon

class InboxMessageItem(
    private val context: Context,
    private val unreadMessages: Boolean
) : MBAppFamilyToolbarIcon {
    override val id: Int = INBOX_ICON_VIEW_ID

    override fun onClick() {
        context.startActivity(Intent(context, ZalriDexInboxActivity::class.java))
    }

    override fun getDrawable(): Drawable {
        val drawableRes =
            if (unreadMessages) R.drawable.ic_notification_marked else R.drawable.ic_notification
        // If the resource cannot be loaded, an empty GradientDrawable is returned, so callers
        // never receive null.
        return ContextCompat.getDrawable(context, drawableRes) ?: GradientDrawable()
    }

    companion object {
        const val INBOX_ICON_VIEW_ID = 25
    }
}
