/*
 * Groups login tracking events; the nested recovered-login-id object extends TrackingEvent
 * directly, with no values, its own tag and the action flag off.
 */
package com.ixtatia.mbmobilesdk.service.login.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

sealed class LoginTrackingEvent(value: Map<String, String>, tag: String? = null, isAction: Boolean = false) :
  TrackingEvent(value, tag, isAction) {
  object CurrentUserLoginIdRecoveredEvent :
    TrackingEvent(emptyMap(), TAG_CURRENT_USER_LOGIN_ID_RECOVERED, false) {}

  companion object {
    private const val TAG_CURRENT_USER_LOGIN_ID_RECOVERED = "sdk_current_user_login_id_recovered"
  }
}
