package com.ixtatia.mbreachmekit.core.utils.listeners

import android.net.Uri

/**
 * Holds at most one callback; registering again replaces the previous one.
 */
object UrlOpener {

    /** stores the instance of [urlCallback] */
    private var urlCallback: UrlCallback? = null

    /**
     * Register url callback that receives the urls passed to [triggerUrl] via [UrlCallback.openUrl].
     * @param callback object which overrides [UrlCallback] interface
     */
    fun registerCallback(callback: UrlCallback) {
        urlCallback = callback
    }

    /**
     * Pass the url to the registered callback, if any
     * @param url the link
     */
    fun triggerUrl(url: Uri) {
        // Urls triggered while no callback is registered are dropped.
        urlCallback?.openUrl(url)
    }

    /**
     * Unregister the URL callback
     */
    fun unregisterCallback() {
        urlCallback = null
    }
}
