/*
 * Extracts the QR code from a deep link's qr query parameter and removes a leading 0x prefix.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

import com.ixtatia.mycar.shared.helper.UriWrapper

class DamagePictureQrParseHelper(
    private val uriWrapper: UriWrapper = UriWrapper()
) {

    companion object {
        const val QUERY_PARAM_QR = "qr"
        const val PREFIX_LONG_QR_CODE = "0x"
    }

    fun getQrCodeFromDeepLink(deepLink: String?): String? {
        // Any exception thrown while reading the link becomes null instead of propagating.
        val code = runCatching { uriWrapper.getQueryParameterFromDeeplink(deepLink, QUERY_PARAM_QR) }.getOrNull()
        return code?.let { stripCodeIfNeeded(it) }
    }

    /**
     * drop(2) removes exactly the two prefix characters: 0xABC gives ABC, while ABC comes back
     * unchanged.
     */
    private fun stripCodeIfNeeded(text: String) = if (text.startsWith(PREFIX_LONG_QR_CODE)) text.drop(2) else text
}
