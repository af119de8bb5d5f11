/*
 * Defines tracking events for failed edits of stored preferences: both are actions with no values
 * and differ only in their tag.
 */
package com.ixtatia.mbmobilesdk.service.login.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

sealed class SharedPreferencesEvent(tag: String, isAction: Boolean = true, values: Map<String, String> = emptyMap()) :
  TrackingEvent(values, tag, action = isAction) {
  /**
   * A class rather than an object, so each failure creates a new event instance.
   */
  class EditAuthStateFailed : SharedPreferencesEvent(TAG_EDIT_AUTHSTATE_PREFERENCES_FAILURE)
  class EditUserIdFailed : SharedPreferencesEvent(TAG_EDIT_USERID_PREFERENCES_FAILURE)

  private companion object {
    const val TAG_EDIT_AUTHSTATE_PREFERENCES_FAILURE = "sdk_edit_authstate_preferences_failure"
    const val TAG_EDIT_USERID_PREFERENCES_FAILURE = "sdk_edit_userid_preferences_failure"
  }
}
