/*
 * Exposes the device language, as formatted by the shared LocaleHelper, to network callers.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network

import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper

class WashAndPayLocale(
    private val localeHelper: LocaleHelper,
) {
    fun getDeviceLanguage(): String =
        localeHelper.getFormattedDeviceLanguage()
}
