package com.ixtatia.mycar.screen.main.inbox.toolbar

import android.content.Context
import android.content.Intent
import com.ixtatia.mbreachmekit.presentation.inbox.ui.InboxActivity
import kotlin.DeprecationLevel
import mercedesbenz.feature.legal.legal.MBLegalActivity

class ZalriDexInboxActivity : InboxActivity() {

    @Deprecated("", ReplaceWith("LegalOpener class"), DeprecationLevel.WARNING)
    override fun showLegalScreen() {
        MBLegalActivity.start(this)
    }

    companion object {
        fun openFromDeepLink(context: Context, deepLink: String?) {
            val intent = Intent(context, ZalriDexInboxActivity::class.java).apply {
                // NEW_TASK lets this start from a non-Activity context, such as the application
                // context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The link is passed through even when null.
                putExtra("inbox_deep_link_uri", deepLink)
            }
            context.startActivity(intent)
        }
    }
}
