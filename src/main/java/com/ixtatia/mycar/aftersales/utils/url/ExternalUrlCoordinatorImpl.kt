/*
 * Opens web addresses in a Custom Tab whose URL bar can hide while scrolling, and checks addresses
 * with URLUtil; any failure while launching is caught and dropped.
 */
package com.ixtatia.mycar.aftersales.utils.url

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil

import androidx.browser.customtabs.CustomTabsIntent

/**
 * Implementation class. Opens urls in a custom tab.
 */
class ExternalUrlCoordinatorImpl(val context: Context) : ExternalUrlCoordinator{
    override fun openBrowser(url: String) {
        try {
            val builder = CustomTabsIntent.Builder().apply {
                this.setUrlBarHidingEnabled(true)
            }
            val customTabsIntent = builder.build()
            // The held context may be the application rather than an activity, and starting an
            // activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK throws.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.launchUrl(this.context, Uri.parse(url))
        } catch (e: Throwable) {
        }
    }

    override fun isValidUrl(url: String): Boolean {
        return URLUtil.isValidUrl(url)
    }
}
