/*
 * Defines a closed set of four singleton tracking events, each passing its own fixed tag to
 * TrackingEvent together with an empty map and false. The encrypted shared-preferences helper
 * sends the corrupted-preferences event when creating a store throws, then the success or failure
 * event depending on how its single retry ends.
 */
package com.ixtatia.mbmobilesdk.persistence.encryption

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

/**
 * This is a tracking event sent when we detect encrypted SharedPreferences getting corrupted.
 */
internal sealed class CorruptedDatabaseKeyTrackingEvent(tag: String) : TrackingEvent(emptyMap(), tag, false) {

    /**
     * The tags stay private, so senders choose one of the event objects instead of a raw string.
     */
    companion object {
        private const val TAG_SDK_CORRUPTED_ROOM_DATABASE_KEY = "sdk_corrupted_room_database_key"
        private const val TAG_SDK_CORRUPTED_ENCRYPTED_SHARED_PREFERENCES = "sdk_corrupted_encrypted_shared_preferences"
        private const val TAG_SDK_RECOVERY_ENCRYPTED_SHARED_PREFERENCES_SUCCESS =
            "sdk_recovery_encrypted_shared_preferences_success"
        private const val TAG_SDK_RECOVERY_ENCRYPTED_SHARED_PREFERENCES_FAILURE =
            "sdk_recovery_encrypted_shared_preferences_failure"
    }

    object CorruptedRoomDatabaseKeyEvent : CorruptedDatabaseKeyTrackingEvent(TAG_SDK_CORRUPTED_ROOM_DATABASE_KEY)

    object CorruptedSharedPreferencesEvent : CorruptedDatabaseKeyTrackingEvent(
        TAG_SDK_CORRUPTED_ENCRYPTED_SHARED_PREFERENCES
    )

    object RecoverySharedPreferencesSuccessEvent : CorruptedDatabaseKeyTrackingEvent(
        TAG_SDK_RECOVERY_ENCRYPTED_SHARED_PREFERENCES_SUCCESS
    )

    object RecoverySharedPreferencesFailureEvent : CorruptedDatabaseKeyTrackingEvent(
        TAG_SDK_RECOVERY_ENCRYPTED_SHARED_PREFERENCES_FAILURE
    )
}
