package com.ixtatia.mbappfamily.redirects

import android.content.Context
import android.net.Uri

/**
 * The URI an account provider sends the user back to once a linking is done (the app's package as scheme, the host
 * "redirects", the caller's path), and the reading of such a redirect: the vendor or the name of the account it
 * names, and whether the linking succeeded ("success=false" marks a failure).
 */
class AccountLinkageRedirectUriParser(context: Context, path: String) {

    data class Redirect(val vendorId: String?, val name: String?, val isSuccessful: Boolean)

    private val redirectUri: String = Uri.Builder()
        .scheme(context.packageName)
        .authority(REDIRECT_HOST)
        .path(path)
        .build()
        .toString()

    fun getRedirectUri(): String = redirectUri

    /** The redirect that [uri] is, null when it is no redirect of this parser (query aside). */
    fun parse(uri: String): Redirect? {
        val redirect = Uri.parse(uri)
        val expected = Uri.parse(redirectUri)
        if (redirect.scheme != expected.scheme || redirect.host != expected.host || redirect.path != expected.path) return null
        return Redirect(
            vendorId = redirect.getQueryParameter(PARAM_VENDOR_ID),
            name = redirect.getQueryParameter(PARAM_NAME),
            isSuccessful = redirect.getQueryParameter(PARAM_SUCCESS) != "false"
        )
    }

    private companion object {
        const val REDIRECT_HOST = "redirects"
        const val PARAM_VENDOR_ID = "vendorId"
        const val PARAM_NAME = "name"
        const val PARAM_SUCCESS = "success"
    }
}
