package com.ixtatia.mbmobilesdk.service.login.business

import android.content.Context
import net.openid.appauth.AuthorizationService

/**
 * The AppAuth authorization service of the web login.
 */
class RISAuthorizationService(context: Context) : AuthorizationService(context)
