/*
 * Defines the authentication tracking events: each subclass picks a tag from the companion and
 * passes values, tag and action flag on to TrackingEvent in that order, which differs from its own
 * constructor's order. Every event here is marked as an action. The three failure events store
 * their reason under one key, and a null reason becomes an empty string.
 */
package com.ixtatia.mbmobilesdk.service.login.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

sealed class IngressKitEvent(tag: String, isAction: Boolean = true, values: Map<String, String> = emptyMap()) :
  TrackingEvent(values, tag, action = isAction) {
  data object LoginSuccessful : IngressKitEvent(TAG_LOGIN_SUCCESSFUL)

  class LoginFailed(reason: String?) :
    IngressKitEvent(TAG_LOGIN_FAILED, true, mapOf(PARAM_REASON to (reason ?: "")))

  class TokenRefreshFailed(reason: String?) :
    IngressKitEvent(TAG_TOKEN_REFRESH_FAILED, values = mapOf(PARAM_REASON to (reason ?: "")))

  class LogoutFailed(reason: String?) :
    IngressKitEvent(TAG_LOGOUT_FAILED, values = mapOf(PARAM_REASON to (reason ?: "")))

  object LogoutSuccessful : IngressKitEvent(TAG_LOGOUT_SUCCESSFUL)

  private companion object {
    const val PARAM_REASON = "failure_reason"

    const val TAG_LOGIN_SUCCESSFUL = "sdk_auth_login_success"

    const val TAG_LOGIN_FAILED = "sdk_auth_login_failure"
    const val TAG_TOKEN_REFRESH_FAILED = "sdk_auth_token_refresh_failed"
    const val TAG_LOGOUT_FAILED = "sdk_auth_logout_failure"
    const val TAG_LOGOUT_SUCCESSFUL = "sdk_auth_logout_success"
  }
}
