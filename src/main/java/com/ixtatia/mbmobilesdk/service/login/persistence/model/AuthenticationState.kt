package com.ixtatia.mbmobilesdk.service.login.persistence.model

import com.ixtatia.mbmobilesdk.service.login.business.Token
import com.ixtatia.mbmobilesdk.service.login.domain.exception.AuthorizationException
import net.openid.appauth.AuthorizationResponse

/**
 * Authentication state holding the current [token].
 */
@Suppress("LongParameterList")
class AuthenticationState(
  var token: Token = Token(),
  @Deprecated(message = "Isn't used anymore, but remains for backwards compatibility")
  var authorizationResponse: AuthorizationResponse? = null,
  @Deprecated(message = "Isn't used anymore, but remains for backwards compatibility")
  var authorizationException: AuthorizationException? = null,
  @Deprecated(message = "Isn't used anymore, but remains for backwards compatibility")
  var tokenRefreshRequired: Boolean = false
)
