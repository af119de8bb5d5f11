package com.ixtatia.mycar.aftersales.utils.url

/**
 * Interface for helping with external url opening tasks
 */

interface ExternalUrlCoordinator {
    /**
     * Opens url on a browser
     */
    fun openBrowser(url: String)

    /**
     * Reports whether url is well formed; it does not check that the url is reachable.
     */
    fun isValidUrl(url: String): Boolean
}
