package com.ixtatia.mycar.tracking.adjust

import android.content.Context
import android.net.Uri
import com.adjust.sdk.Adjust
import com.ixtatia.mycar.tracking.adjust.contract.AdjustDeeplinks

/**
 * An Adjust deep link carries a non-blank tracker ("adj_t", as AdjustDeepLinkTrackingResolver reads it); it is
 * handed to the Adjust SDK for attribution.
 */
internal class AdjustDeeplinksImpl(private val context: Context) : AdjustDeeplinks {

    override fun isAdjustDeeplink(uri: Uri?): Boolean =
        !uri?.takeIf { it.isHierarchical }?.getQueryParameter(ADJUST_TRACKER).isNullOrBlank()

    override fun resolveAdjustDeeplink(uri: Uri) {
        Adjust.appWillOpenUrl(uri, context)
    }

    private companion object {
        const val ADJUST_TRACKER = "adj_t"
    }
}
