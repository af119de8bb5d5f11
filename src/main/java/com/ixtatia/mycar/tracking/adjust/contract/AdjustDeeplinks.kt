package com.ixtatia.mycar.tracking.adjust.contract

import android.net.Uri

/**
 * Recognizes the attribution service's deep links and hands them to it.
 */
interface AdjustDeeplinks {
    fun isAdjustDeeplink(uri: Uri?): Boolean

    fun resolveAdjustDeeplink(uri: Uri)
}
