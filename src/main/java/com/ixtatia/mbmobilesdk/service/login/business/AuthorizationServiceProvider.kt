package com.ixtatia.mbmobilesdk.service.login.business

import android.content.Context

/**
 * Creates a new authorization service for each web login; the caller disposes it.
 */
class AuthorizationServiceProvider(private val context: Context) {
    fun get(): RISAuthorizationService = RISAuthorizationService(context)
}
