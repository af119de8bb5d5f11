package com.ixtatia.mbreachmekit.core.utils.listeners

import android.net.Uri

/**
 * Opens the urls that the kit's messages link to; the app registers it with [UrlOpener].
 */
interface UrlCallback {
    fun openUrl(url: Uri)
}
